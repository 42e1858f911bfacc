/*
 * Holds MRAID layout properties for an ad view and updates them from a JSON string. The
 * constructor sets both the current and the maximum size to the screen's pixel size. parse copies
 * width, height, x and y, each scaled by display density, along with the flags. It then calls
 * fitToScreen, which shrinks the current size into the maximum while keeping its aspect ratio.
 * Setting useCustomClose to true also clears the close button's image.
 */
package com.nordenor.android.sdk.view.mraid;

import android.util.DisplayMetrics;

import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AdClientView;

import org.json.JSONException;
import org.json.JSONObject;

public class MraidProperties {

	private AdClientView adView;
	public boolean useCustomClose;
	
	private float density;
	
	private volatile int currentWidth;
	private volatile int currentHeight;
	
	private int maxWidth;
	private int maxHeight;
	
	public boolean ignoreSwipe;
	
	/** x position in pixels, scaled by the screen density */
	public int posX = 0;
	
	/** y position in pixels, scaled by the screen density */
	public int posY = 0;
	
	public boolean isModal = true;
	
	public MraidProperties(AdClientView adView) {
		DisplayMetrics metrics = adView.getContext().getResources().getDisplayMetrics();
		currentWidth = metrics.widthPixels;
		currentHeight = metrics.heightPixels;
		maxWidth = metrics.widthPixels;
		maxHeight = metrics.heightPixels;
		this.adView = adView;
		
		density = adView.getResources().getDisplayMetrics().density;
	}
	
	
	public void parse(String params) {
		JSONObject js;
		try {
			js = new JSONObject(params);
			if (js.has("width"))
				currentWidth  = (int) (js.getInt("width") * this.density);
			if (js.has("height"))
				currentHeight = (int) (js.getInt("height") * this.density);
			if (js.has("useCustomClose")) {
				useCustomClose = js.getBoolean("useCustomClose");
				if (useCustomClose && adView.getCloseButton() != null) {
					adView.postRunnable(new Runnable() {
						@Override
						public void run() {
							adView.getCloseButton().setImageDrawable(null);
						}
					});
				}
			}
			if (js.has("x"))
				posX = (int) (js.getInt("x") * this.density);
			if (js.has("y"))
				posY = (int) (js.getInt("y") * this.density);
			
			if (js.has("isModal"))
				isModal = js.getBoolean("isModal");

			if (js.has("ignoreSwipe")) {
				ignoreSwipe = js.getBoolean("ignoreSwipe");
			}
				
		} catch (JSONException e) {
			// A parse error keeps whatever fields this call already set, and fitToScreen still
			// runs below.
			AdClientLog.e("AdClientSDK", e.getMessage(), e);
		}
		fitToScreen();
	}
	
	public boolean isUseCustomClose() {
		return useCustomClose;
	}
	
	/** Shrinks the size to fit the screen, keeping the aspect ratio. */
	private void fitToScreen() {
		if (currentWidth > maxWidth || currentHeight > maxHeight) {
			float ratio = (float) currentHeight / currentWidth;
			// deltaW turns the width overflow into height units so the two overflows can be
			// compared; e.g. max 1080x1920 and size 2160x1080 give ratio 0.5, deltaW 540 and
			// deltaH -840, so the width becomes 1080 and the height 540.
			int deltaW = (int) ((currentWidth - maxWidth) * ratio);
			int deltaH = currentHeight - maxHeight;	
			if (deltaW > deltaH) {
				currentWidth = maxWidth;
				currentHeight = (int) (currentWidth * ratio);
			} else {
				currentHeight = maxHeight;
				currentWidth = (int) (currentHeight / ratio);
			}
		}
		
	}
}
