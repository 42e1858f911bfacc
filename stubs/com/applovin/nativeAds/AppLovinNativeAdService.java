// Stand-in for the AppLovin SDK: loads native ads; every second ad of an SDK instance has no video.
package com.applovin.nativeAds;

import com.applovin.sdk.AppLovinSdk;

import java.util.ArrayList;
import java.util.List;

public class AppLovinNativeAdService {

    private final AppLovinSdk sdk;
    private final String sdkKey;
    private int served;

    public AppLovinNativeAdService(AppLovinSdk sdk, String sdkKey) {
        this.sdk = sdk;
        this.sdkKey = sdkKey;
    }

    public void loadNativeAds(final int count, final AppLovinNativeAdLoadListener listener) {
        sdk.answer(() -> {
            List<AppLovinNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new AppLovinNativeAd(sdkKey + "-" + served, served++ % 2 == 0));
            }
            listener.onNativeAdsLoaded(ads);
        }, () -> listener.onNativeAdsFailedToLoad(204));
    }
}
