// Stand-in for the AdColony SDK: requests interstitials for a zone, keeps the reward listener
package com.adcolony.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdColony {

    static AdColonyRewardListener rewardListener;

    public static void setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
    }

    /**
     * Returns nothing here, unlike AdColony, whose requestInterstitial returns a boolean telling
     * whether the request was made.
     */
    public static void requestInterstitial(final String zoneId, final AdColonyInterstitialListener listener, AdColonyAdOptions options) {
        AdColonyUserMetadata m = options.userMetadata;
        Log.d("AdColony", "request " + zoneId + ": " + (m == null ? "no metadata"
                : (m.location == null ? null : m.location.getProvider()) + ", " + m.gender + ", " + m.interests + ", " + m.age));
        post(() -> {
            if (zoneId != null && !zoneId.isEmpty()) {
                listener.onRequestFilled(new AdColonyInterstitial(listener));
            } else {
                listener.onRequestNotFilled(zoneId);
            }
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
