// Stand-in for the AppLovin SDK: the SDK instance of a key, with its ad, post-back and native-ad services.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.nativeAds.AppLovinNativeAdService;

import java.util.HashMap;
import java.util.Map;

public class AppLovinSdk {

    private static final Map<String, AppLovinSdk> instances = new HashMap<>();

    private final String sdkKey;
    private final AppLovinAdService adService = new AppLovinAdService(this);
    private final AppLovinPostbackService postbackService = new AppLovinPostbackService();
    private final AppLovinNativeAdService nativeAdService;

    private AppLovinSdk(String sdkKey) {
        this.sdkKey = sdkKey;
        nativeAdService = new AppLovinNativeAdService(this, sdkKey);
    }

    /** One instance a key, as the SDK keeps them. */
    public static synchronized AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        // Settings and context are ignored here; the SDK uses both to initialize the instance.
        AppLovinSdk sdk = instances.get(sdkKey);
        if (sdk == null) {
            sdk = new AppLovinSdk(sdkKey);
            instances.put(sdkKey, sdk);
        }
        return sdk;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }

    public AppLovinPostbackService getPostbackService() {
        return postbackService;
    }

    public AppLovinNativeAdService getNativeAdService() {
        return nativeAdService;
    }

    /** Posts the fill, or the failure when the SDK key is empty. */
    public void answer(Runnable filled, Runnable failed) {
        new Handler(Looper.getMainLooper()).post(sdkKey != null && !sdkKey.isEmpty() ? filled : failed);
    }
}
