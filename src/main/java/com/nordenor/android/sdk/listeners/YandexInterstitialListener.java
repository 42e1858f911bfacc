package com.nordenor.android.sdk.listeners;

import com.nordenor.android.sdk.type.AdNetwork;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.FallbackAdListener;
import com.yandex.mobile.ads.InterstitialEventListener;

public class YandexInterstitialListener extends FallbackAdListener implements InterstitialEventListener {

    private final AbstractAdClientView adClientView;
    /** Whether a click opens its link in the app (onAdOpened) or outside it (onAdLeftApplication). */
    private final boolean openLinksInApp;

    public YandexInterstitialListener(AbstractAdClientView adClientView, boolean openLinksInApp) {
        super(AdNetwork.YANDEX);
        this.adClientView = adClientView;
        this.openLinksInApp = openLinksInApp;
    }

    @Override
    public void onInterstitialLoaded() {
        onReceivedAd(adClientView);
    }

    @Override
    public void onInterstitialFailedToLoad(String error) {
        onFailedToReceiveAd(adClientView, error);
    }

    @Override
    public void onInterstitialShown() {
        onShowAd(adClientView);
    }

    @Override
    public void onInterstitialDismissed() {
        onClosedAd(adClientView);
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
