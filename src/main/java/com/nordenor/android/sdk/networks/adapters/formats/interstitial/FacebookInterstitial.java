/*
 * Creates a Facebook interstitial for a placement, attaches a FacebookListener bound to the client
 * view, and starts loading at once. The returned wrapper's showAd calls show on the interstitial.
 * Its destroy releases the interstitial and then runs the base cleanup.
 */
package com.nordenor.android.sdk.networks.adapters.formats.interstitial;

import android.content.Context;

import com.nordenor.android.sdk.listeners.FacebookListener;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdWrapper;

/**
 * Wrapper for interstitial Facebook
 *
 */
public class FacebookInterstitial {

    public static AdWrapper getWrapper(final Context context, final AbstractAdClientView adClientView, final String placementId) throws Exception {
        final com.facebook.ads.InterstitialAd interstitial = new com.facebook.ads.InterstitialAd(context, placementId);
        final FacebookListener listener = new FacebookListener(adClientView);
        // The listener is set before loadAd so that load success or failure reaches the client
        // view.
        interstitial.setAdListener(listener);
        interstitial.loadAd();
        return new AdWrapper(interstitial) {
            @Override
            public void showAd() {
                if (interstitial != null) {
                    interstitial.show();
                } else {
                    if (listener != null) {
                        listener.onFailedToReceiveAd(adClientView, "Error displaying interstitial ad");
                    }
                }
            }

            @Override
            public void destroy() {
                // Releases the SDK interstitial first, then lets the base wrapper run its own
                // cleanup.
                if (interstitial != null) {
                    interstitial.destroy();
                }
                super.destroy();
            }
        };
    }
}
