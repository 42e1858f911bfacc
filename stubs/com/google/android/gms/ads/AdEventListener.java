// Stand-in for the AdMob SDK: the ad events, the type banner and interstitial take their listener as.
package com.google.android.gms.ads;

public interface AdEventListener {

    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdOpened();

    void onAdClosed();

    void onAdLeftApplication();
}
