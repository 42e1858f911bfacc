/*
 * Relays a Pubnative large-layout ad's load, track and view callbacks to the fallback events of
 * one client view. The constructor registers this object as the layout's track and view listener;
 * it also implements LoadListener for the load callbacks.
 */
package com.nordenor.android.sdk.listeners;

import com.nordenor.android.sdk.type.AdNetwork;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.FallbackAdListener;

import net.pubnative.sdk.layouts.PNLargeLayout;
import net.pubnative.sdk.layouts.PNLayout;

public class PubnativeListener extends FallbackAdListener implements PNLayout.LoadListener, PNLayout.TrackListener, PNLargeLayout.ViewListener {

    private final AbstractAdClientView view;

    public PubnativeListener(AbstractAdClientView view, PNLargeLayout layout) {
        super(AdNetwork.PUBNATIVE_SDK);
        this.view = view;
        layout.setTrackListener(this);
        layout.setViewListener(this);
    }

    @Override
    public void onPNLayoutLoadFinish(PNLayout layout) {
        onReceivedAd(view);
    }

    @Override
    public void onPNLayoutLoadFail(PNLayout layout, Exception exception) {
        onFailedToReceiveAd(view, exception.getMessage());
    }

    @Override
    public void onPNLayoutViewShown(PNLayout layout) {
        onShowAd(view);
    }

    @Override
    public void onPNLayoutTrackClick(PNLayout layout) {
        onClickedAd(view);
    }

    @Override
    public void onPNLayoutViewHidden(PNLayout layout) {
        // The layout's view being hidden is treated as the ad closing.
        onClosedAd(view);
    }
}
