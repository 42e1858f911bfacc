/*
 * Loads a myTarget interstitial for an integer slot id with one listener. Returns a wrapper that
 * shows the ad and, on destroy, releases the ad before running the base cleanup.
 */
package com.nordenor.android.sdk.networks.adapters.rewarded;

import android.content.Context;

import com.nordenor.android.sdk.listeners.MyTargetListener;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.RewardedAdWrapper;
import com.my.target.ads.InterstitialAd;

public class MyTargetRewardedLoader {

    public static RewardedAdWrapper getWrapper(final Context context, final AbstractAdClientView adClientView, int slotId) throws Exception {
        final MyTargetListener listener = new MyTargetListener(adClientView);
        final InterstitialAd rewarded = new InterstitialAd(slotId, context);
        rewarded.setListener(listener);
        rewarded.load();
        return new RewardedAdWrapper(listener) {
            @Override
            public void showAd() {
                if (rewarded != null) {
                    // show is called without first checking whether the load has completed.
                    rewarded.show();
                } else {
                    listener.onFailedToReceiveAd(adClientView, "Error displaying rewarded ad");
                }
            }

            @Override
            public void destroy() {
                if (rewarded != null) {
                    rewarded.destroy();
                }
                // The base destroy runs after the ad's own destroy, so the wrapper's shared
                // cleanup comes last.
                super.destroy();
            }
        };
    }
}
