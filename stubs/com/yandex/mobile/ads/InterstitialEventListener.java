// Stand-in for the Yandex SDK: hears an interstitial load, fail, show, dismiss and the links a click opens
package com.yandex.mobile.ads;

public interface InterstitialEventListener {
    void onInterstitialLoaded();

    void onInterstitialFailedToLoad(String error);

    void onInterstitialShown();

    void onInterstitialDismissed();

    /** A click opened the link in the app. */
    void onAdOpened();

    /** A click opened the link outside the app. */
    void onAdLeftApplication();
}
