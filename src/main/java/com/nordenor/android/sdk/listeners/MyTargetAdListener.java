/*
 * Adapts the myTarget banner view's callbacks to the fallback events of one AbstractAdClientView:
 * a load becomes a received ad, no-ad becomes a failure carrying the network's reason, and a click
 * becomes a clicked ad.
 */
package com.nordenor.android.sdk.listeners;

import com.nordenor.android.sdk.type.AdNetwork;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.FallbackAdListener;
import com.my.target.ads.MyTargetView;

public class MyTargetAdListener extends FallbackAdListener implements MyTargetView.MyTargetViewListener {

    /**
     * The client view that every event is reported for; the MyTargetView argument passed to each
     * callback is ignored.
     */
    private final AbstractAdClientView view;

    public MyTargetAdListener(AbstractAdClientView view) {
        super(AdNetwork.MY_TARGET);
        this.view = view;
    }

    @Override
    public void onLoad(MyTargetView myTargetView) {
        onReceivedAd(view);
    }

    @Override
    public void onNoAd(String reason, MyTargetView myTargetView) {
        onFailedToReceiveAd(view, reason);
    }

    @Override
    public void onClick(MyTargetView myTargetView) {
        onClickedAd(view);
    }
}
