/*
 * Creates a myTarget interstitial for an integer slot, attaches a MyTargetListener, and starts
 * loading. The returned wrapper is built on the listener and reaches the ad through the captured
 * interstitialAd. Its showAd shows that ad, and its destroy releases it before the base cleanup.
 */
package com.nordenor.android.sdk.networks.adapters.formats.interstitial;

import android.content.Context;

import com.nordenor.android.sdk.listeners.MyTargetListener;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdWrapper;
import com.my.target.ads.InterstitialAd;

/**
 * Wrapper for interstitial MyTarget
 *
 */
public class MyTargetInterstitial {
    public static AdWrapper getWrapper(
            final Context context,
            final AbstractAdClientView adClientView,
            final int slotId
    ) throws Exception {
        final InterstitialAd interstitialAd = new InterstitialAd(slotId, context);
        final MyTargetListener listener = new MyTargetListener(adClientView);
        // The listener is set before load so the load outcome reaches the client view.
        interstitialAd.setListener(listener);
        interstitialAd.load();

        return new AdWrapper(listener) {
            @Override
            public void showAd() {
                if (interstitialAd != null) {
                    interstitialAd.show();
                } else {
                    listener.onFailedToReceiveAd(adClientView, "Error displaying rewarded ad");
                }
            }

            @Override
            public void destroy() {
                // The SDK ad is destroyed first, then super.destroy() runs the base cleanup.
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                }
                super.destroy();
            }
        };
    }
}
