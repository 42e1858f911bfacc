/*
 * Loads an AdMob rewarded video through the RewardedVideoAd instance obtained from the context.
 * Returns a wrapper that shows the video only once it is loaded and forwards resume, pause and
 * destroy to that instance with the same context. Load events and display failures all reach the
 * one listener.
 */
package com.nordenor.android.sdk.networks.adapters.rewarded;

import android.content.Context;

import com.nordenor.android.sdk.listeners.AdMobRewardListener;
import com.nordenor.android.sdk.networks.adapters.targeting.AdMobRequestBuilder;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.RewardedAdWrapper;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class AdMobRewardedLoader {

    public static RewardedAdWrapper getWrapper(final Context context, final AbstractAdClientView adClientView, String placementId) throws Exception {
        final RewardedVideoAd rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        final AdMobRewardListener listener = new AdMobRewardListener(adClientView);
        // The listener is attached before loadAd so that events raised by the load are delivered
        // to it.
        rewardedVideoAd.setRewardedVideoAdListener(listener);
        rewardedVideoAd.loadAd(placementId, AdMobRequestBuilder.initAdRequestBuilder(context, adClientView).build());
        return new RewardedAdWrapper(listener) {
            @Override
            public void showAd() {
                // A show attempt made before loading has finished is turned into a failure
                // callback on the listener rather than being ignored.
                if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
                    rewardedVideoAd.show();
                } else {
                    listener.onFailedToReceiveAd(adClientView, "Error displaying rewarded ad");
                }
            }

            @Override
            public void resume() {
                if (rewardedVideoAd != null) {
                    // The context used to obtain the instance is the one passed to every lifecycle
                    // call.
                    rewardedVideoAd.resume(context);
                }
            }

            @Override
            public void pause() {
                if (rewardedVideoAd != null) {
                    rewardedVideoAd.pause(context);
                }

            }

            @Override
            public void destroy() {
                if (rewardedVideoAd != null) {
                    rewardedVideoAd.destroy(context);
                }
            }
        };
    }

}
