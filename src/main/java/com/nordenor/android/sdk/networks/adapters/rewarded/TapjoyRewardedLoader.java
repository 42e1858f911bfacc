/*
 * Wraps a Tapjoy placement and reward listener that the caller has already created; nothing is
 * requested here. Showing displays the placement's content only when it is ready. Pause and resume
 * forward an activity stop and start to Tapjoy.
 */
package com.nordenor.android.sdk.networks.adapters.rewarded;

import android.app.Activity;
import android.content.Context;

import com.nordenor.android.sdk.listeners.TapjoyRewardListener;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.RewardedAdWrapper;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

public class TapjoyRewardedLoader {

    /**
     * Content must be requested elsewhere. Until it is ready, showAd only reports a failure to the
     * supplied listener.
     */
    public static RewardedAdWrapper getWrapper(final Context context, final AbstractAdClientView adClientView, final TapjoyRewardListener tapjoyRewardListener, final TJPlacement tjPlacement) throws Exception {
        return new RewardedAdWrapper(tapjoyRewardListener) {
            @Override
            public void showAd() {
                show(adClientView, tapjoyRewardListener, tjPlacement);
            }

            @Override
            public void pause() {
                // The context is cast to Activity in both pause and resume, so a non-Activity
                // context throws ClassCastException at that point.
                Tapjoy.onActivityStop((Activity) context);
            }

            @Override
            public void resume() {
                Tapjoy.onActivityStart((Activity) context);
            }

            @Override
            public void destroy() {
                super.destroy();
            }
        };
    }

    private static void show(AbstractAdClientView view, TapjoyRewardListener tapjoyListener, TJPlacement rewardTJP) {
        // A null placement or content that is not ready both lead to the same failure callback
        // with a fixed message.
        if (rewardTJP != null && rewardTJP.isContentReady()) {
            rewardTJP.showContent();
        } else {
            tapjoyListener.onFailedToReceiveAd(view, "Error displaying rewarded ad");
        }
    }
}
