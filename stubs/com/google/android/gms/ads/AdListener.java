// Stand-in for the AdMob SDK: a listener of ad events that overrides only what it needs.
package com.google.android.gms.ads;

public abstract class AdListener implements AdEventListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
