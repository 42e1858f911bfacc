// Stand-in for the Flurry SDK: a native ad, its assets built from the ad space (the rating is what follows '@' in it).
package com.flurry.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class FlurryAdNative {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adSpace;
    private FlurryAdNativeListener listener;
    private View trackingView;

    public FlurryAdNative(Context context, String adSpace) {
        this.adSpace = adSpace;
    }

    /**
     * Targeting is ignored here; the SDK applies it to the ad request.
     */
    public void setTargeting(FlurryAdTargeting targeting) {
    }

    public void setListener(FlurryAdNativeListener listener) {
        this.listener = listener;
    }

    public void fetchAd() {
        handler.post(adSpace != null && !adSpace.isEmpty()
                ? () -> listener.onFetched(this) : () -> listener.onError(this, FlurryAdErrorType.FETCH, 0));
    }

    /** Texts are "name adSpace", images urls named after the asset; "appRating" only when the ad space has '@'. */
    public FlurryAdNativeAsset getAsset(String name) {
        if (name.equals("appRating")) {
            int at = adSpace.indexOf('@');
            return at < 0 ? null : new FlurryAdNativeAsset(adSpace.substring(at + 1));
        }
        return new FlurryAdNativeAsset(name.startsWith("sec")
                ? "https://ads.flurry.test/" + adSpace + "/" + name + ".png" : name + " " + adSpace);
    }

    /** Logs the impression of the view; a click on it reports a click. */
    public void setTrackingView(View view) {
        trackingView = view;
        view.setOnClickListener(clicked -> handler.post(() -> listener.onClicked(this)));
        // Logs the impression at once here; the SDK waits until the view is on screen.
        handler.post(() -> listener.onImpressionLogged(this));
    }

    public void removeTrackingView() {
        if (trackingView != null) {
            trackingView.setOnClickListener(null);
            trackingView = null;
        }
    }

    public void destroy() {
    }
}
