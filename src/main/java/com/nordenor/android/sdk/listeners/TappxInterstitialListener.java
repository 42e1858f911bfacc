/*
 * Passes Tappx interstitial load, failure, show and dismiss callbacks to the fallback events of
 * one client view, using Tappx's error string as the failure reason.
 */
package com.nordenor.android.sdk.listeners;

import com.nordenor.android.sdk.type.AdNetwork;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.FallbackAdListener;
import com.tappx.sdk.android.TappxInterstitial;

/**
 * The Tappx interface is written with its full name because this class has the same simple name,
 * TappxInterstitialListener, and would otherwise shadow it.
 */
public class TappxInterstitialListener extends FallbackAdListener
        implements com.tappx.sdk.android.TappxInterstitialListener {

    private final AbstractAdClientView adClientView;

    public TappxInterstitialListener(AbstractAdClientView adClientView) {
        super(AdNetwork.TAPPX);
        this.adClientView = adClientView;
    }

    @Override
    public void onInterstitialLoaded(TappxInterstitial interstitial) {
        onReceivedAd(adClientView);
    }

    @Override
    public void onInterstitialLoadFailed(TappxInterstitial interstitial, String error) {
        onFailedToReceiveAd(adClientView, error);
    }

    @Override
    public void onInterstitialShown(TappxInterstitial interstitial) {
        onShowAd(adClientView);
    }

    @Override
    public void onInterstitialDismissed(TappxInterstitial interstitial) {
        onClosedAd(adClientView);
    }
}
