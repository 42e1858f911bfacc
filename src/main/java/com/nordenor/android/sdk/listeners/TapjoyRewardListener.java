/*
 * Each Tapjoy placement callback maps to one fallback event for the stored view, and the
 * TJPlacement argument is ignored.
 */
package com.nordenor.android.sdk.listeners;

import com.nordenor.android.sdk.type.AdNetwork;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.FallbackAdListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;

/**
 * Turns a Tapjoy placement's callbacks into the view's events; a completed video rewards.
 */
public class TapjoyRewardListener extends FallbackAdListener implements TJPlacementListener, TJPlacementVideoListener {

    private final AbstractAdClientView view;

    public TapjoyRewardListener(AbstractAdClientView view) {
        super(AdNetwork.TAPJOY);
        this.view = view;
    }

    @Override
    public void onRequestFailure(TJPlacement placement, String error) {
        // The failure reason is Tapjoy's own error text.
        onFailedToReceiveAd(view, error);
    }

    @Override
    public void onContentReady(TJPlacement placement) {
        onReceivedAd(view);
    }

    @Override
    public void onContentShow(TJPlacement placement) {
        onShowAd(view);
    }

    @Override
    public void onContentDismiss(TJPlacement placement) {
        onClosedAd(view);
    }

    @Override
    public void onVideoComplete(TJPlacement placement) {
        // Unlike the myTarget interstitial and Vungle listeners, this reward does not check the
        // view's ad type, so any completed video on a placement using this listener reports a
        // reward.
        onRewarded(view);
    }
}
