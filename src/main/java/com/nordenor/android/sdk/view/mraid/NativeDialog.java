/*
 * Shows a native alert dialog for a WebView and reports the pressed button back to the page's
 * JavaScript. show reads up to three button labels from a JSON object and builds a dialog that
 * cannot be cancelled. Each button's click calls notifyJs with its label and then dismisses the
 * dialog. notifyJs posts a call to mraid.nativeDialogCallback onto the WebView.
 */
package com.nordenor.android.sdk.view.mraid;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.webkit.WebView;

import com.nordenor.android.sdk.util.AdClientLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeDialog {

	WebView webView;
	
	/**
	 * Labels for buttons.
	 */
	String[] buttonLabels = {null, null, null};
	
	public NativeDialog(WebView webView) {
		this.webView = webView;
	}
	
	public void show(String title, String params) {
		AdClientLog.d("AdClientSDK", "showDialog : " +title + ",   "+params);
		JSONObject json;

		try {
			json = new JSONObject(params);
			
			JSONArray jsonArray = json.names();
			// Only the first three keys are used: for {"a":"Yes","b":"No","c":"Later","d":"X"}
			// count is 3, and the labels are filled in the order names() lists the keys. An empty
			// object makes names() null, so count is 0.
			int count = jsonArray == null ? 0 : Math.min(jsonArray.length(), buttonLabels.length);
			// buttonLabels is not reset between calls, so slots past this call's count keep labels
			// from an earlier show.
			for (int i = 0; i < count; i++)
				buttonLabels[i] = getJsonString(json, jsonArray.getString(i));
		} catch (JSONException e) {
			AdClientLog.d("AdClientSDK", e.getMessage(), e);
			// Malformed params are logged, and no dialog is built.
			return;
		}
	        
        AlertDialog dialog = new AlertDialog.Builder(webView.getContext()).setTitle(null).create();
        if (title!= null)
        	dialog.setMessage(title);
        
        // Slot 0 becomes the positive button, slot 1 the negative and slot 2 the neutral; a null
        // slot adds no button.
        if (buttonLabels[0] != null) {
        	dialog.setButton(DialogInterface.BUTTON_POSITIVE, buttonLabels[0], new DialogInterface.OnClickListener() 
	        {
	            @Override
	            public void onClick(DialogInterface dialog, int which) 
	            {
	            	notifyJs(buttonLabels[0]);
	                dialog.dismiss();        
	            }
	        });
        }
        if (buttonLabels[1] != null) {
        	dialog.setButton(DialogInterface.BUTTON_NEGATIVE, buttonLabels[1], new DialogInterface.OnClickListener() 
	        {
	            @Override
	            public void onClick(DialogInterface dialog, int which) 
	            {
	            	notifyJs(buttonLabels[1]);
	                dialog.dismiss();        
	            }
	        });

        }
        
        if (buttonLabels[2] != null) {
        	dialog.setButton(DialogInterface.BUTTON_NEUTRAL, buttonLabels[2], new DialogInterface.OnClickListener() 
	        {
	            @Override
	            public void onClick(DialogInterface dialog, int which) 
	            {
	            	notifyJs(buttonLabels[2]);
	                dialog.dismiss();        
	            }
	        });
        }
        // With both kinds of cancel disabled, the dialog closes only through a button, so every
        // close sends a label to the page.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
	}
	
	private String getJsonString(JSONObject json, String key) {
		String result = null;
		try {
			result = json.getString(key);
		} catch (JSONException e) {
			AdClientLog.d("AdClientSDK", e.getMessage(), e);
		}
		
		return result;
	}
	
	private void notifyJs(final String label) {
		// quote the label so it stays a single JS string literal
		final String quotedLabel = JSONObject.quote(label);
		// post runs the JavaScript call on the WebView's UI thread rather than on the click
		// handler's call stack.
		webView.post(new Runnable() {
			
			@Override
			public void run() {
				// evaluateJavascript exists from KITKAT on; older versions run the same call
				// through a javascript: URL.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					webView.evaluateJavascript("mraid.nativeDialogCallback("+quotedLabel+");", null);
				} else {
					webView.loadUrl("javascript:mraid.nativeDialogCallback("+quotedLabel+");");
				}
			}
		});	
	}
}
