// Stand-in for the StartApp SDK: what a native ad request asks for.
package com.startapp.android.publish.ads.nativead;

public class NativeAdPreferences {

    private int adsNumber = 1;

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        this.adsNumber = adsNumber;
        return this;
    }

    int getAdsNumber() {
        return adsNumber;
    }
}
