/*
 * Passes Tappx banner load, failure and click callbacks to the fallback events of one client view,
 * using Tappx's error string as the failure reason.
 */
package com.nordenor.android.sdk.listeners;

import com.nordenor.android.sdk.type.AdNetwork;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.FallbackAdListener;
import com.tappx.sdk.android.TappxBanner;
import com.tappx.sdk.android.TappxBannerListener;

public class TappxAdListener extends FallbackAdListener implements TappxBannerListener {

    /**
     * The view that all events are reported for; the TappxBanner argument is not used.
     */
    private final AbstractAdClientView adClientView;

    public TappxAdListener(AbstractAdClientView adClientView) {
        super(AdNetwork.TAPPX);
        this.adClientView = adClientView;
    }

    @Override
    public void onBannerLoaded(TappxBanner banner) {
        onReceivedAd(adClientView);
    }

    @Override
    public void onBannerLoadFailed(TappxBanner banner, String error) {
        onFailedToReceiveAd(adClientView, error);
    }

    @Override
    public void onBannerClicked(TappxBanner banner) {
        onClickedAd(adClientView);
    }
}
