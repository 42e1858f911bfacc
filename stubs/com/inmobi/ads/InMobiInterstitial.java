// Stand-in for the InMobi SDK: a full-screen ad (interstitial or rewarded) of a placement
package com.inmobi.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class InMobiInterstitial {

    public interface InterstitialAdListener {
        void onAdLoadSucceeded(InMobiInterstitial ad);

        void onAdLoadFailed(InMobiInterstitial ad, String error);

        void onAdDisplayed(InMobiInterstitial ad);

        void onRewardsUnlocked(InMobiInterstitial ad);

        void onAdDismissed(InMobiInterstitial ad);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long placementId;
    private final InterstitialAdListener listener;
    private boolean ready;

    public InMobiInterstitial(Activity activity, long placementId, InterstitialAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setExtras(Map<String, String> extras) {
    }

    public void load() {
        handler.post(() -> {
            ready = placementId != 0;
            if (ready) {
                listener.onAdLoadSucceeded(this);
            } else {
                listener.onAdLoadFailed(this, "No placement id");
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** The placement decides the format here: every shown ad unlocks its reward. */
    public void show() {
        ready = false;
        // Displayed and dismissed are posted together, where the SDK reports dismissal only when
        // the user closes the ad.
        handler.post(() -> {
            listener.onAdDisplayed(this);
            listener.onRewardsUnlocked(this);
            listener.onAdDismissed(this);
        });
    }
}
