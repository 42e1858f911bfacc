package com.nordenor.android.sdk.networks.adapters.rewarded;

import android.content.Context;

import com.nordenor.android.sdk.listeners.AppLovinListener;
import com.nordenor.android.sdk.networks.adapters.applovin.AppLovinSdkListener;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdWrapper2;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinRewardedLoader {

    public static AdWrapper2 getWrapper(final Context context, final AbstractAdClientView adClientView, final String placementId) throws Exception {
        final AppLovinIncentivizedInterstitial incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(AppLovinSdk.getInstance(placementId, new AppLovinSdkListener(context), context));
        final AppLovinListener listener = new AppLovinListener(adClientView);
        incentivizedInterstitial.preload(listener);
        return new AdWrapper2(listener) {

            @Override
            public void showAd() {
                if (incentivizedInterstitial != null && incentivizedInterstitial.isAdReadyToDisplay()) {
                    incentivizedInterstitial.show(context, listener, listener, listener, listener);
                } else {
                    listener.onFailedToReceiveAd(adClientView, "Error displaying rewarded ad");
                }
            }
        };
    }
}
