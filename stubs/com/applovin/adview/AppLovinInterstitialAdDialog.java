// Stand-in for the AppLovin SDK: shows the interstitial its SDK instance loaded.
package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAdDialog {

    private final AppLovinSdk sdk;
    private AppLovinAdDisplayListener displayListener;

    AppLovinInterstitialAdDialog(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    /**
     * The load, click and video listeners are ignored here; the AppLovin SDK calls them.
     */
    public void setAdLoadListener(AppLovinAdLoadListener listener) {
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
    }

    public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener listener) {
    }

    public boolean isAdReadyToDisplay() {
        return sdk.getAdService().getLoadedAd() != null;
    }

    public void show() {
        final AppLovinAd ad = sdk.getAdService().getLoadedAd();
        // Shows nothing: reports displayed then hidden at once, while AppLovin shows the ad until
        // closed.
        new Handler(Looper.getMainLooper()).post(() -> {
            displayListener.adDisplayed(ad);
            displayListener.adHidden(ad);
        });
    }
}
