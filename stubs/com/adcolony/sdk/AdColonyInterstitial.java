// Stand-in for the AdColony SDK: a filled interstitial, shown on demand
package com.adcolony.sdk;

public class AdColonyInterstitial {

    private final AdColonyInterstitialListener listener;

    AdColonyInterstitial(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Returns nothing here; AdColony's show returns a boolean.
     */
    public void show() {
        final AdColonyRewardListener rewardListener = AdColony.rewardListener;
        AdColony.post(() -> listener.onOpened(this));
        if (rewardListener != null) {
            AdColony.post(() -> rewardListener.onReward(new AdColonyReward()));
        }
        AdColony.post(() -> listener.onClosed(this));
    }
}
