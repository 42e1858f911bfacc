// Stand-in for the Flurry SDK: the targeting of an ad request.
package com.flurry.android.ads;

public class FlurryAdTargeting {

    /**
     * Ignored here; the SDK then serves test ads.
     */
    public void setEnableTestAds(boolean enableTestAds) {
    }
}
