// Stand-in for the AdMob SDK: the start with the app id, the rewarded video ad, and the answer to loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    /**
     * Does nothing here; AdMob starts with it.
     */
    public static void initialize(Context context, String applicationId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }

    /** Posts the fill for a non-empty ad unit id, else the failure. */
    public static void answer(String adUnitId, Runnable filled, Runnable failed) {
        new Handler(Looper.getMainLooper()).post(adUnitId != null && !adUnitId.isEmpty() ? filled : failed);
    }
}
