// Stand-in for the Presage SDK: callbacks of an interstitial
package io.presage.interstitial;

public interface PresageInterstitialCallback {

    void onAdLoaded();

    void onAdError(int code);

    void onAdDisplayed();

    void onAdClosed();
}
