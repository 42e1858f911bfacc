/*
 * Gets the AppLovin SDK instance for the given key and creates an interstitial dialog on it. One
 * AppLovinListener is registered for load, display, click and video playback events. Loading goes
 * through the SDK's ad service rather than the dialog, and the same listener receives the loaded
 * ad. The returned wrapper shows the dialog only when it reports an ad ready; otherwise it reports
 * failure to the listener with a fixed message.
 */
package com.nordenor.android.sdk.networks.adapters.formats.interstitial;

import android.content.Context;

import com.nordenor.android.sdk.listeners.AppLovinListener;
import com.nordenor.android.sdk.networks.adapters.applovin.AppLovinSdkListener;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdWrapper;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

/**
 * Implementation of AppLovin interstitial
 */

public class AppLovinInterstitial {

    public static AdWrapper getWrapper(final Context context, final AbstractAdClientView adClientView, final String sdkKey) throws Exception {
        AppLovinSdk sdk = AppLovinSdk.getInstance(sdkKey, new AppLovinSdkListener(context), context);

        final AppLovinListener listener = new AppLovinListener(adClientView);

        final AppLovinInterstitialAdDialog interstitialAd = AppLovinInterstitialAd.create(sdk, context);
        interstitialAd.setAdLoadListener(listener);
        interstitialAd.setAdDisplayListener(listener);
        interstitialAd.setAdClickListener(listener);
        interstitialAd.setAdVideoPlaybackListener(listener);

        // Requests the next interstitial-sized ad; the result arrives later on the listener, so
        // the wrapper is returned before any ad is available.
        sdk.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, listener);

        return new AdWrapper(interstitialAd) {
            @Override
            public void showAd() {
                if (interstitialAd != null && interstitialAd.isAdReadyToDisplay()) {
                    interstitialAd.show();
                } else {
                    // Reached whenever the dialog has no ad ready, for example when showAd is
                    // called before the load completes.
                    listener.onFailedToReceiveAd(adClientView, "Error displaying interstitial ad");
                }
            }
        };
    }
}
