// Stand-in for the AdColony SDK: callbacks of an interstitial request
package com.adcolony.sdk;

public interface AdColonyInterstitialListener {

    void onRequestFilled(AdColonyInterstitial ad);

    void onRequestNotFilled(String zoneId);

    void onOpened(AdColonyInterstitial ad);

    void onClosed(AdColonyInterstitial ad);
}
