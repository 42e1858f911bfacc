// Stand-in for the Smaato SDK: hears an interstitial load, show and close
package com.smaato.soma.interstitial;

public interface InterstitialAdListener {
    void onReadyToShow();

    void onFailedToLoadAd();

    void onWillShow();

    void onWillClose();
}
