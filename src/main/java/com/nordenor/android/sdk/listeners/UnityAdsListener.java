/*
 * Unity Ads reports through a single listener, so its start, finish and error events are mapped
 * onto show, close and failure for the stored view. UnityRewardListener extends this class and
 * reads the protected view.
 */
package com.nordenor.android.sdk.listeners;

import com.nordenor.android.sdk.type.AdNetwork;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.FallbackAdListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Turns the Unity Ads events of an interstitial into the view's events.
 */
public class UnityAdsListener extends FallbackAdListener implements IUnityAdsListener {
    protected final AbstractAdClientView view;

    public UnityAdsListener(AbstractAdClientView view) {
        super(AdNetwork.UNITY_ADS);
        this.view = view;
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        onShowAd(view);
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
        // A finish in the ERROR state is a playback failure rather than a close, and the message
        // names the placement; any other finish state closes the ad.
        if (result == UnityAds.FinishState.ERROR) {
            onFailedToReceiveAd(view, "Error playing placement " + placementId);
        } else {
            onClosedAd(view);
        }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        // The message joins the error's enum name and Unity's text with a colon.
        onFailedToReceiveAd(view, error + ": " + message);
    }
}
