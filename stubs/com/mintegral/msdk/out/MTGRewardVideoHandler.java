// Stand-in for the Mintegral SDK: loads, caches and shows the reward video of a unit
package com.mintegral.msdk.out;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MTGRewardVideoHandler {
    private final String unitId;
    private RewardVideoListener listener;
    private boolean loaded;

    public MTGRewardVideoHandler(Activity activity, String unitId) {
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener rewardVideoListener) {
        listener = rewardVideoListener;
    }

    public void load() {
        if (unitId != null && !unitId.isEmpty()) {
            post(() -> {
                loaded = true;
                listener.onVideoLoadSuccess(unitId);
            });
        } else {
            post(() -> listener.onVideoLoadFail("No unit id"));
        }
    }

    public boolean isReady() {
        return loaded;
    }

    public void show(String showUnitId) {
        if (loaded) {
            post(() -> listener.onAdShow());
            // Close follows show at once and always claims a complete view; the SDK reports it
            // when the user closes, with the real completion.
            post(() -> listener.onAdClose(true));
        } else {
            post(() -> listener.onShowFail("No video loaded"));
        }
    }

    public void clearVideoCache() {
        loaded = false;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
