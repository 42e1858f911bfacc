/*
 * Serves a Pubnative small-layout banner. The constructor registers this object as the layout's
 * track listener. When loading finishes, it hands the layout's rendered view to the banner
 * wrapper, starts impression tracking and then reports the ad as received. Load failures and
 * tracked clicks become the fallback failure and click events.
 */
package com.nordenor.android.sdk.listeners;

import com.nordenor.android.sdk.networks.adapters.banner.wrapper.PubnativeBannerFactory.PubnativeLayoutWrapper;
import com.nordenor.android.sdk.type.AdNetwork;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.FallbackAdListener;

import net.pubnative.sdk.layouts.PNLayout;
import net.pubnative.sdk.layouts.PNSmallLayout;

public class PubnativeAdListener extends FallbackAdListener implements PNLayout.LoadListener, PNLayout.TrackListener {

    private final AbstractAdClientView view;
    private final PNSmallLayout layout;
    private final PubnativeLayoutWrapper wrapper;

    public PubnativeAdListener(AbstractAdClientView view, PNSmallLayout layout, PubnativeLayoutWrapper wrapper) {
        super(AdNetwork.PUBNATIVE_SDK);
        this.view = view;
        this.layout = layout;
        this.wrapper = wrapper;
        layout.setTrackListener(this);
    }

    @Override
    public void onPNLayoutLoadFinish(PNLayout pnLayout) {
        // The view is set on the wrapper before onReceivedAd so that whatever reacts to the
        // received ad finds content to show; getView needs the client view's context.
        wrapper.setPNSmallLayoutView(layout.getView(view.getContext()));
        layout.startTrackingView();
        onReceivedAd(view);
    }

    @Override
    public void onPNLayoutLoadFail(PNLayout pnLayout, Exception exception) {
        // The failure reason is the exception's message, which can be null.
        onFailedToReceiveAd(view, exception.getMessage());
    }

    @Override
    public void onPNLayoutTrackClick(PNLayout pnLayout) {
        onClickedAd(view);
    }
}
