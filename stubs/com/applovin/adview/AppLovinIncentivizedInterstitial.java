// Stand-in for the AppLovin SDK: a rewarded video that preloads, then shows with its reward.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.Collections;

public class AppLovinIncentivizedInterstitial {

    private final AppLovinSdk sdk;
    private AppLovinAd ad;

    private AppLovinIncentivizedInterstitial(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public static AppLovinIncentivizedInterstitial create(AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial(sdk);
    }

    public void preload(final AppLovinAdLoadListener listener) {
        sdk.answer(() -> {
            ad = new AppLovinAd();
            listener.adReceived(ad);
        }, () -> listener.failedToReceiveAd(204));
    }

    public boolean isAdReadyToDisplay() {
        return ad != null;
    }

    /**
     * The context, playback and click listeners are ignored in this stub, unlike AppLovin, which
     * reports video start and end to the playback listener.
     */
    public void show(Context context, final AppLovinAdRewardListener rewardListener, AppLovinAdVideoPlaybackListener playbackListener,
                     final AppLovinAdDisplayListener displayListener, AppLovinAdClickListener clickListener) {
        final AppLovinAd shown = ad;
        ad = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            displayListener.adDisplayed(shown);
            rewardListener.userRewardVerified(shown, Collections.emptyMap());
            displayListener.adHidden(shown);
        });
    }
}
