/*
 * Creates an AppLovin incentivized interstitial from an SDK instance chosen by the placement id
 * and preloads it with one listener. The returned wrapper either displays the ad when it is ready
 * or reports a failure through the listener.
 */
package com.nordenor.android.sdk.networks.adapters.rewarded;

import android.content.Context;

import com.nordenor.android.sdk.listeners.AppLovinListener;
import com.nordenor.android.sdk.networks.adapters.applovin.AppLovinSdkListener;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.RewardedAdWrapper;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinRewardedLoader {

    public static RewardedAdWrapper getWrapper(final Context context, final AbstractAdClientView adClientView, final String placementId) throws Exception {
        // placementId is the first argument to AppLovinSdk.getInstance, so it selects the SDK
        // instance that the interstitial is created from. A new AppLovinSdkListener is built on
        // every call.
        final AppLovinIncentivizedInterstitial incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(AppLovinSdk.getInstance(placementId, new AppLovinSdkListener(context), context));
        final AppLovinListener listener = new AppLovinListener(adClientView);
        incentivizedInterstitial.preload(listener);
        return new RewardedAdWrapper(listener) {

            @Override
            public void showAd() {
                if (incentivizedInterstitial != null && incentivizedInterstitial.isAdReadyToDisplay()) {
                    // The same listener fills all four listener parameters of show, so a single
                    // object handles every kind of event during display.
                    incentivizedInterstitial.show(context, listener, listener, listener, listener);
                } else {
                    listener.onFailedToReceiveAd(adClientView, "Error displaying rewarded ad");
                }
            }
        };
    }
}
