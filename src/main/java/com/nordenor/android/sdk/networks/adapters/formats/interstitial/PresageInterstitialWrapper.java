/*
 * Creates a Presage interstitial from an Activity context, routes its callbacks to a
 * PresageListener, and starts loading. The wrapper shows the ad only after it reports loaded.
 * Calling showAd earlier reports failure to the listener instead.
 */
package com.nordenor.android.sdk.networks.adapters.formats.interstitial;

import android.app.Activity;
import android.content.Context;

import com.nordenor.android.sdk.listeners.PresageListener;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdWrapper;

import io.presage.interstitial.PresageInterstitial;

/**
 * Wrapper for Presage interstitial ads
 *
 */
public class PresageInterstitialWrapper {
    public static AdWrapper getWrapper(
            Context context,
            final AbstractAdClientView adClientView
    ) throws Exception {
        // Requires an Activity context; a context of any other type throws ClassCastException
        // here.
        PresageInterstitial mInterstitial = new PresageInterstitial((Activity) context);
        final PresageListener listener = new PresageListener(adClientView);
        mInterstitial.setInterstitialCallback(listener);
        mInterstitial.load();

        return new AdWrapper(mInterstitial) {
            @Override
            public void showAd() {
                if (mInterstitial != null && mInterstitial.isLoaded()) {
                    mInterstitial.show();
                } else {
                    listener.onFailedToReceiveAd(adClientView);
                }
            }
        };
    }
}
