/*
 * Interstitial load events are delegated to the inherited banner handlers, while shown and
 * dismissed report directly for the shared client view.
 */
package com.nordenor.android.sdk.listeners;

import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.yandex.mobile.ads.InterstitialEventListener;

/**
 * Yandex interstitial events; loading and the click rule are those of the banner's YandexAdListener.
 */
public class YandexInterstitialListener extends YandexAdListener implements InterstitialEventListener {

    public YandexInterstitialListener(AbstractAdClientView adClientView, boolean openLinksInApp) {
        super(adClientView, openLinksInApp);
    }

    @Override
    public void onInterstitialLoaded() {
        // Going through onAdLoaded keeps one path for received ads, so a change there covers both
        // formats.
        onAdLoaded();
    }

    @Override
    public void onInterstitialFailedToLoad(String error) {
        onAdFailedToLoad(error);
    }

    @Override
    public void onInterstitialShown() {
        onShowAd(adClientView);
    }

    @Override
    public void onInterstitialDismissed() {
        onClosedAd(adClientView);
    }
}
