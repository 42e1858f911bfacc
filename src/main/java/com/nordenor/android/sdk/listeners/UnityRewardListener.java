package com.nordenor.android.sdk.listeners;

import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.unity3d.ads.UnityAds;

/**
 * Turns the Unity Ads events of a rewarded ad into the view's events; only a completed view rewards.
 */
public class UnityRewardListener extends UnityAdsListener {

    public UnityRewardListener(AbstractAdClientView view) {
        super(view);
    }

    /**
     * The reward is sent before the close that super reports, so the app hears of it first. A
     * skipped or failed play gives no reward.
     */
    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
        if (result == UnityAds.FinishState.COMPLETED) {
            onRewarded(view);
        }
        super.onUnityAdsFinish(placementId, result);
    }
}
