/*
 * Translates Smaato banner callbacks into the fallback events of one client view. A received
 * banner counts as an ad only when its status is SUCCESS. The landing page opening and closing are
 * reported as the ad's click and close.
 */
package com.nordenor.android.sdk.listeners;

import com.nordenor.android.sdk.type.AdNetwork;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.FallbackAdListener;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.BannerStateListener;
import com.smaato.soma.BannerStatus;
import com.smaato.soma.BannerView;

public class SmaatoAdListener extends FallbackAdListener implements AdListenerInterface, BannerStateListener {

    private final AbstractAdClientView adClientView;

    public SmaatoAdListener(AbstractAdClientView adClientView) {
        super(AdNetwork.SMAATO);
        this.adClientView = adClientView;
    }

    @Override
    public void onReceiveAd(BannerView sender, BannerStatus status) {
        if (status == BannerStatus.SUCCESS) {
            onReceivedAd(adClientView);
        } else {
            // Any other status is a failure, with the status's string form appended to "banner
            // status ".
            onFailedToReceiveAd(adClientView, "banner status " + status);
        }
    }

    @Override
    public void onWillOpenLandingPage(BannerView sender) {
        onClickedAd(adClientView);
    }

    @Override
    public void onWillCloseLandingPage(BannerView sender) {
        onClosedAd(adClientView);
    }
}
