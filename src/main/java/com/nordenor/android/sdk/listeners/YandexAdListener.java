/*
 * Relays Yandex banner events to the fallback events of one client view. Load and load failure map
 * directly. A click is counted from exactly one of onAdOpened or onAdLeftApplication, chosen by
 * openLinksInApp, so a click that triggers both callbacks is reported once.
 */
package com.nordenor.android.sdk.listeners;

import com.nordenor.android.sdk.type.AdNetwork;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.FallbackAdListener;
import com.yandex.mobile.ads.AdEventListener;

public class YandexAdListener extends FallbackAdListener implements AdEventListener {

    /**
     * Protected so that YandexInterstitialListener can report show and close for the same view.
     */
    protected final AbstractAdClientView adClientView;
    /** Whether a click opens its link in the app (onAdOpened) or outside it (onAdLeftApplication). */
    private final boolean openLinksInApp;

    public YandexAdListener(AbstractAdClientView adClientView, boolean openLinksInApp) {
        super(AdNetwork.YANDEX);
        this.adClientView = adClientView;
        this.openLinksInApp = openLinksInApp;
    }

    @Override
    public void onAdLoaded() {
        onReceivedAd(adClientView);
    }

    @Override
    public void onAdFailedToLoad(String error) {
        onFailedToReceiveAd(adClientView, error);
    }

    @Override
    public void onAdOpened() {
        if (openLinksInApp) {
            onClickedAd(adClientView);
        }
    }

    @Override
    public void onAdLeftApplication() {
        if (!openLinksInApp) {
            onClickedAd(adClientView);
        }
    }
}
