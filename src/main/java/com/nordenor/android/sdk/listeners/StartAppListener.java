/*
 * Serves a StartApp interstitial as both its load listener (AdEventListener) and its display
 * listener (AdDisplayListener), reporting each callback as a fallback event of the stored client
 * view.
 */
package com.nordenor.android.sdk.listeners;

import com.nordenor.android.sdk.type.AdNetwork;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.FallbackAdListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppListener extends FallbackAdListener implements AdEventListener, AdDisplayListener {

    private final AbstractAdClientView view;

    public StartAppListener(AbstractAdClientView view) {
        super(AdNetwork.START_APP);
        this.view = view;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        onReceivedAd(view);
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        // Resolves to the inherited two-argument onFailedToReceiveAd; the Ad-typed overload
        // declared here is StartApp's callback.
        onFailedToReceiveAd(view, "Interstitial not received");
    }

    @Override
    public void adDisplayed(Ad ad) {
        onShowAd(view);
    }

    @Override
    public void adClicked(Ad ad) {
        onClickedAd(view);
    }

    @Override
    public void adHidden(Ad ad) {
        onClosedAd(view);
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        // An ad that fails to display is also reported as a failure, with its own message so the
        // two cases can be told apart.
        onFailedToReceiveAd(view, "Interstitial not displayed");
    }
}
