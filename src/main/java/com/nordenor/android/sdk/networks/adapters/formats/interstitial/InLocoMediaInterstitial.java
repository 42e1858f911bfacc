/*
 * Creates an InLocoMedia interstitial, attaches an InLocoMediaListener, and passes 3 as its
 * request timeout. It starts loading with a request that carries the ad unit id and custom
 * targeting parameters from the client view. The returned wrapper calls show on the interstitial.
 * Its fallback branch reports failure through an anonymous FallbackAdListener tagged with the
 * IN_LOCO_MEDIA network.
 */
package com.nordenor.android.sdk.networks.adapters.formats.interstitial;

import android.content.Context;

import com.nordenor.android.sdk.listeners.InLocoMediaListener;
import com.nordenor.android.sdk.networks.adapters.targeting.InLocoMediaParams;
import com.nordenor.android.sdk.type.AdNetwork;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdWrapper;
import com.nordenor.android.sdk.view.FallbackAdListener;
import com.inlocomedia.android.ads.AdRequest;
import com.inlocomedia.android.ads.interstitial.InterstitialAd;

/**
 * Implementation of InLocoMedia interstitial
 *
 */

public class InLocoMediaInterstitial {

    public static AdWrapper getWrapper(
            final Context context,
            final AbstractAdClientView adClientView,
            final String adUnitId
    ) throws Exception {
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setInterstitialAdListener(new InLocoMediaListener(adClientView));
        interstitialAd.setRequestTimeout(3);

        final AdRequest adRequest = new AdRequest();
        adRequest.setAdUnitId(adUnitId);
        // Targeting values from the client view's parameter parser are copied onto the request
        // before loadAd, so they apply to this load.
        InLocoMediaParams.setUpCustomParams(context, adClientView.getParamParser().getTargetingParams(), adRequest);
        interstitialAd.loadAd(adRequest);

        return new AdWrapper(interstitialAd) {
            @Override
            public void showAd() {
                if (interstitialAd != null) {
                    interstitialAd.show();
                } else {
                    new FallbackAdListener(AdNetwork.IN_LOCO_MEDIA) {
                    }.onFailedToReceiveAd(adClientView);
                }
            }
        };

    }

}
