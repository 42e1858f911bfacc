/*
 * Maps four Presage interstitial callbacks onto the fallback events of a single stored client
 * view.
 */
package com.nordenor.android.sdk.listeners;

import com.nordenor.android.sdk.type.AdNetwork;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.FallbackAdListener;

import io.presage.interstitial.PresageInterstitialCallback;

/**
 * Turns the callbacks of a Presage interstitial into the view's events.
 */
public class PresageListener extends FallbackAdListener implements PresageInterstitialCallback {

    private final AbstractAdClientView view;

    public PresageListener(AbstractAdClientView view) {
        super(AdNetwork.PRESAGE);
        this.view = view;
    }

    @Override
    public void onAdLoaded() {
        onReceivedAd(view);
    }

    @Override
    public void onAdError(int code) {
        // The network gives only a numeric code, so the failure message is built from it; for
        // example, code 5 gives "Error 5".
        onFailedToReceiveAd(view, "Error " + code);
    }

    @Override
    public void onAdDisplayed() {
        onShowAd(view);
    }

    @Override
    public void onAdClosed() {
        onClosedAd(view);
    }
}
