// Stand-in for the Mintegral SDK: loads and shows the interstitial video of a unit
package com.mintegral.msdk.interstitialvideo.out;

import android.os.Handler;
import android.os.Looper;

public class MTGInterstitialVideoHandler {
    private final String unitId;
    private InterstitialVideoListener listener;
    private boolean loaded;

    public MTGInterstitialVideoHandler(String unitId) {
        this.unitId = unitId;
    }

    public void setRewardVideoListener(InterstitialVideoListener interstitialVideoListener) {
        listener = interstitialVideoListener;
    }

    public void load() {
        if (unitId != null && !unitId.isEmpty()) {
            post(() -> {
                loaded = true;
                listener.onVideoLoadSuccess(unitId);
            });
        } else {
            post(() -> listener.onVideoLoadFail("No unit id"));
        }
    }

    public void show() {
        if (loaded) {
            // Show and close are posted back to back, where the SDK reports close only when the
            // user dismisses the video.
            post(() -> listener.onAdShow());
            post(() -> listener.onAdClose());
        } else {
            post(() -> listener.onShowFail("No video loaded"));
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
