/*
 * Returns a wrapper for a Unity Ads placement that does no loading itself. On show, it asks the
 * SDK whether the placement is ready and either shows it on the activity or reports a failure to
 * the given listener.
 */
package com.nordenor.android.sdk.networks.adapters.rewarded;

import android.app.Activity;
import android.content.Context;

import com.nordenor.android.sdk.listeners.UnityRewardListener;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.RewardedAdWrapper;
import com.unity3d.ads.UnityAds;

public class UnityRewardedLoader {

    public static RewardedAdWrapper getWrapper(final Context context, final AbstractAdClientView adClientView, final UnityRewardListener unityRewardListener, final String placementId) throws Exception {
        return new RewardedAdWrapper(unityRewardListener) {
            @Override
            public void showAd() {
                // The placement id is captured by the wrapper and checked only when showAd runs,
                // not when the wrapper is built.
                show(context, adClientView, unityRewardListener, placementId);
            }
        };
    }

    private static void show(Context context, AbstractAdClientView view, UnityRewardListener unityListener, String placementId) {
        // Readiness is read from the static UnityAds API by placement id, so it depends on the
        // SDK's global state and not on any object the wrapper holds.
        if (UnityAds.isReady(placementId)) {
            UnityAds.show((Activity) context, placementId);
        } else {
            // The failure message is built from the view's ad type, as "Error displaying "
            // followed by that type's string and " ad".
            unityListener.onFailedToReceiveAd(view, "Error displaying " + view.getAdType().toString() + " ad");
        }
    }
}
