/*
 * Builds an AdColony rewarded wrapper. A single listener is registered as the SDK's reward
 * listener and also passed with the interstitial request, which starts right away. Showing is
 * delegated to that listener.
 */
package com.nordenor.android.sdk.networks.adapters.rewarded;

import android.content.Context;

import com.nordenor.android.sdk.listeners.AdColonyRewardListener;
import com.nordenor.android.sdk.networks.adapters.targeting.AdColonyTargeting;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.RewardedAdWrapper;
import com.adcolony.sdk.AdColony;

public class AdColonyRewardedLoader {

    public static RewardedAdWrapper getWrapper(final Context context, final AbstractAdClientView adClientView, final String placementId) throws Exception {
        final AdColonyRewardListener adColonyListener = new AdColonyRewardListener(adClientView);
        // The reward listener is set before the request is made, so reward events and load events
        // both reach the same listener object.
        AdColony.setRewardListener(adColonyListener);
        AdColony.requestInterstitial(placementId, adColonyListener, AdColonyTargeting.getAdColonyAdOptions(context, adClientView));
        return new RewardedAdWrapper(adColonyListener) {
            @Override
            public void showAd() {
                if (adColonyListener != null) {
                    // The wrapper keeps no ad object of its own, so the listener that was handed
                    // to the request is the one asked to show.
                    adColonyListener.showAd();
                }
            }
        };
    }
}
