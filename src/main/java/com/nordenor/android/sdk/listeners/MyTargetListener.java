/*
 * Bridges a myTarget interstitial's callbacks for load, no-ad, click, display, video completion
 * and dismissal to the fallback events of one AbstractAdClientView. Each callback ignores the
 * InterstitialAd it receives and reports for the stored view.
 */
package com.nordenor.android.sdk.listeners;

import com.nordenor.android.sdk.type.AdNetwork;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.FallbackAdListener;
import com.my.target.ads.InterstitialAd;

public class MyTargetListener extends FallbackAdListener implements InterstitialAd.InterstitialAdListener {

    private final AbstractAdClientView view;

    public MyTargetListener(AbstractAdClientView view) {
        super(AdNetwork.MY_TARGET);
        this.view = view;
    }

    @Override
    public void onLoad(InterstitialAd ad) {
        onReceivedAd(view);
    }

    @Override
    public void onNoAd(String reason, InterstitialAd ad) {
        onFailedToReceiveAd(view, reason);
    }

    @Override
    public void onClick(InterstitialAd ad) {
        onClickedAd(view);
    }

    @Override
    public void onDisplay(InterstitialAd ad) {
        onShowAd(view);
    }

    @Override
    public void onVideoCompleted(InterstitialAd ad) {
        // A completed video grants a reward only when the view was set up as REWARDED. For any
        // other ad type completion is ignored, so a plain interstitial never reports a reward
        // here.
        if (view.getAdType() == AdType.REWARDED) {
            onRewarded(view);
        }
    }

    @Override
    public void onDismiss(InterstitialAd ad) {
        onClosedAd(view);
    }
}
