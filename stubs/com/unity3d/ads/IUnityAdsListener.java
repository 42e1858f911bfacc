// Stand-in for the Unity Ads SDK: the app's listener of placement events
package com.unity3d.ads;

public interface IUnityAdsListener {
    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
