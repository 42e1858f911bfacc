/*
 * Creates an AdMob interstitial for an ad unit and attaches an AdMobInterstitialListener that also
 * holds the interstitial. It starts loading with a request built from the context and the client
 * view. The returned wrapper shows the ad only once the interstitial reports that it is loaded.
 */
package com.nordenor.android.sdk.networks.adapters.formats.interstitial;

import android.content.Context;

import com.nordenor.android.sdk.listeners.AdMobInterstitialListener;
import com.nordenor.android.sdk.networks.adapters.targeting.AdMobRequestBuilder;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdWrapper;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Implementation of AdMob interstitial
 */

public class AdMobInterstitial {

    public static AdWrapper getWrapper(
            final Context context,
            final AbstractAdClientView adClientView,
            final String adUnitId
    ) throws Exception {
        final InterstitialAd interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(adUnitId);

        AdMobInterstitialListener listener = new AdMobInterstitialListener(adClientView, interstitial);
        // The listener is attached before loadAd so that the load outcome is delivered to it.
        interstitial.setAdListener(listener);
        interstitial.loadAd(AdMobRequestBuilder.initAdRequestBuilder(context, adClientView).build());

        return new AdWrapper(interstitial) {
            @Override
            public void showAd() {
                // Calling showAd before loading finishes, or after a failed load, shows nothing
                // and reports failure through the listener's onAdFailed instead.
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    listener.onAdFailed();
                }
            }
        };

    }
}
