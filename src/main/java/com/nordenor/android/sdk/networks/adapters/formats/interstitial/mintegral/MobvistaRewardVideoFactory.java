/*
 * Creates a Mintegral reward video handler, starts loading it and returns a RewardedAdWrapper. The
 * wrapper shows the video for the same ad unit id once the handler reports it ready. The handler's
 * events go to a MintegralRewardVideoListener bound to the ad client view.
 */
package com.nordenor.android.sdk.networks.adapters.formats.interstitial.mintegral;

import android.app.Activity;
import android.content.Context;

import com.nordenor.android.sdk.listeners.MintegralRewardVideoListener;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.RewardedAdWrapper;
import com.mintegral.msdk.out.MTGRewardVideoHandler;

public class MobvistaRewardVideoFactory {
    public static RewardedAdWrapper getWrapper(Context context, AbstractAdClientView adClientView, final MobvistaAdParams mobvistaAdParams)
            throws Exception {
        // The handler takes an Activity, so the Context given to getWrapper must be one or this
        // cast throws ClassCastException.
        final MTGRewardVideoHandler videoHandler = new MTGRewardVideoHandler((Activity) context, mobvistaAdParams.getAdUnitId());
        final MintegralRewardVideoListener listener = new MintegralRewardVideoListener(adClientView);

        videoHandler.setRewardVideoListener(listener);
        videoHandler.load();

        return new RewardedAdWrapper(listener) {
            @Override
            public void showAd() {
                // Calling showAd before isReady is true reports a failure through the listener
                // instead of calling show.
                if (videoHandler != null && videoHandler.isReady()) {
                    videoHandler.show(mobvistaAdParams.getAdUnitId());
                } else {
                    listener.onFailedToReceiveAd(adClientView, "Error displaying rewarded ad");
                }
            }

            @Override
            public void destroy() {
                // destroy only clears the handler's video cache and does not call super.destroy.
                if (videoHandler != null) {
                    videoHandler.clearVideoCache();
                }
            }
        };
    }
}
