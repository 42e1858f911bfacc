/*
 * Maps the four Smaato interstitial callbacks (ready, failed, will show, will close) onto the
 * fallback received, failed, shown and closed events of one client view. SmaatoVideoListener
 * reuses these mappings.
 */
package com.nordenor.android.sdk.listeners;

import com.nordenor.android.sdk.type.AdNetwork;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.FallbackAdListener;
import com.smaato.soma.interstitial.InterstitialAdListener;

public class SmaatoInterstitialListener extends FallbackAdListener implements InterstitialAdListener {

    private final AbstractAdClientView adClientView;

    public SmaatoInterstitialListener(AbstractAdClientView adClientView) {
        super(AdNetwork.SMAATO);
        this.adClientView = adClientView;
    }

    @Override
    public void onReadyToShow() {
        onReceivedAd(adClientView);
    }

    @Override
    public void onFailedToLoadAd() {
        // Smaato gives no reason here, so the one-argument failure overload is used.
        onFailedToReceiveAd(adClientView);
    }

    @Override
    public void onWillShow() {
        onShowAd(adClientView);
    }

    @Override
    public void onWillClose() {
        onClosedAd(adClientView);
    }
}
