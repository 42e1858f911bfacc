// Stand-in for the Unity Ads SDK: starts the SDK with the app's listener and shows placements
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { INITIALIZE_FAILED, SHOW_ERROR }

    private static IUnityAdsListener listener;
    private static boolean initialized;

    public static void initialize(Activity activity, String gameId, final IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
        initialized = gameId != null && !gameId.isEmpty();
        if (!initialized) {
            post(() -> unityAdsListener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "No game id"));
        }
    }

    /**
     * Any non-empty placement counts as ready once started, with no ad fetched.
     */
    public static boolean isReady(String placementId) {
        return initialized && placementId != null && !placementId.isEmpty();
    }

    public static void show(Activity activity, final String placementId) {
        final IUnityAdsListener l = listener;
        if (!isReady(placementId)) {
            post(() -> l.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement not ready: " + placementId));
            return;
        }
        // Displays nothing; start and a completed finish follow at once.
        post(() -> l.onUnityAdsStart(placementId));
        post(() -> l.onUnityAdsFinish(placementId, FinishState.COMPLETED));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
