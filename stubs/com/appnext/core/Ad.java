// Stand-in for the Appnext SDK: a full-screen ad of a placement, loaded and shown
package com.appnext.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

public class Ad {

    private final String placementId;
    private String categories;
    private boolean loaded;
    private OnAdLoaded onAdLoaded;
    private OnAdError onAdError;
    private OnAdClicked onAdClicked;
    private OnAdOpened onAdOpened;
    private OnAdClosed onAdClosed;

    public Ad(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        onAdLoaded = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        onAdError = callback;
    }

    public void setOnAdClickedCallback(OnAdClicked callback) {
        onAdClicked = callback;
    }

    public void setOnAdOpenedCallback(OnAdOpened callback) {
        onAdOpened = callback;
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        onAdClosed = callback;
    }

    public void loadAd() {
        Log.d("Appnext", "loadAd " + placementId + ", categories: " + categories);
        post(() -> {
            // Any non-empty placement id loads, with no request to Appnext.
            if (placementId != null && !placementId.isEmpty()) {
                loaded = true;
                onAdLoaded.adLoaded(placementId);
            } else {
                onAdError.adError("No ads");
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void showAd() {
        if (!loaded) {
            post(() -> onAdError.adError("Ad not loaded"));
            return;
        }
        // Shows nothing: posts opened and closed at once, where Appnext shows the ad until the
        // user closes it.
        post(() -> onAdOpened.adOpened());
        played();
        post(() -> onAdClosed.adClosed());
    }

    /** Called by show between opened and closed. */
    protected void played() {
    }

    protected void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void destroy() {
        loaded = false;
    }
}
