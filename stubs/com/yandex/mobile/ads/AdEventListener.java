// Stand-in for the Yandex SDK: hears a banner load, fail and the links a click opens
package com.yandex.mobile.ads;

public interface AdEventListener {
    void onAdLoaded();

    void onAdFailedToLoad(String error);

    /** A click opened the link in the app. */
    void onAdOpened();

    /** A click opened the link outside the app. */
    void onAdLeftApplication();
}
