// Stand-in for the Facebook SDK: a full-screen ad for a placement.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Ad.answer(placementId, () -> {
            loaded = true;
            listener.onAdLoaded(this);
        }, () -> listener.onError(this, AdError.NO_PLACEMENT));
    }

    /** @return false, showing nothing, when no ad is loaded */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        // Shows nothing: reports displayed then dismissed at once, while Facebook shows the ad
        // until dismissed.
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        });
        return true;
    }

    public void destroy() {
    }
}
