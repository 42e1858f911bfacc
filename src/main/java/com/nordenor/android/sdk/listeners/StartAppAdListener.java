/*
 * Bridges StartApp banner callbacks to the fallback events of one client view, ignoring the banner
 * View that each callback passes.
 */
package com.nordenor.android.sdk.listeners;

import android.view.View;

import com.nordenor.android.sdk.type.AdNetwork;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.FallbackAdListener;
import com.startapp.android.publish.ads.banner.BannerListener;

public class StartAppAdListener extends FallbackAdListener implements BannerListener {

    private final AbstractAdClientView view;

    public StartAppAdListener(AbstractAdClientView view) {
        super(AdNetwork.START_APP);
        this.view = view;
    }

    @Override
    public void onReceiveAd(View banner) {
        onReceivedAd(view);
    }

    @Override
    public void onFailedToReceiveAd(View banner) {
        // This resolves to the inherited two-argument overload, not back to this method, because
        // the argument types differ; StartApp gives no reason, so a fixed message is used.
        onFailedToReceiveAd(view, "Banner not received");
    }

    @Override
    public void onClick(View banner) {
        onClickedAd(view);
    }
}
