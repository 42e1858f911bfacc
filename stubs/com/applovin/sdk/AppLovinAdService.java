// Stand-in for the AppLovin SDK: loads ads of a size; the last one loaded waits to be shown.
package com.applovin.sdk;

public class AppLovinAdService {

    private final AppLovinSdk sdk;
    private AppLovinAd loadedAd;

    AppLovinAdService(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    /**
     * The size is ignored here; the SDK loads an ad of that size.
     */
    public void loadNextAd(AppLovinAdSize size, final AppLovinAdLoadListener listener) {
        sdk.answer(() -> {
            loadedAd = new AppLovinAd();
            listener.adReceived(loadedAd);
        }, () -> listener.failedToReceiveAd(204));
    }

    /** The ad loaded last, or null. */
    public AppLovinAd getLoadedAd() {
        return loadedAd;
    }
}
