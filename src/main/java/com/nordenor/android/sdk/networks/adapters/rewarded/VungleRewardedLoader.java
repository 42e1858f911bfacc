/*
 * Wraps a caller-supplied VunglePub instance for one placement reference. Showing plays the
 * placement with the global ad config when it is playable. The wrapper forwards resume and pause
 * to the instance and clears its event listeners on destroy.
 */
package com.nordenor.android.sdk.networks.adapters.rewarded;

import com.nordenor.android.sdk.listeners.VungleRewardListener;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.RewardedAdWrapper;
import com.vungle.publisher.VunglePub;

public class VungleRewardedLoader {

    public static RewardedAdWrapper getWrapper(final AbstractAdClientView adClientView, final VunglePub vunglePub, final VungleRewardListener vungleRewardListener, final String placementReferenceId) throws Exception {
        return new RewardedAdWrapper(vungleRewardListener) {
            @Override
            public void showAd() {
                // An exception thrown while checking or playing becomes an onFailed call with the
                // exception's message, so such errors do not propagate out of showAd.
                try {
                    showVideoAd(adClientView, vunglePub, vungleRewardListener, placementReferenceId);
                } catch (Exception e) {
                    vungleRewardListener.onFailed(adClientView, e.getMessage());
                }
            }

            @Override
            public void resume() {
                vunglePub.onResume();
            }

            @Override
            public void pause() {
                vunglePub.onPause();
            }

            @Override
            public void destroy() {
                // Unlike the myTarget and Tapjoy wrappers, this destroy does not call the base
                // implementation.
                vunglePub.clearEventListeners();
            }
        };
    }

    private static void showVideoAd(AbstractAdClientView view, VunglePub vunglePub, VungleRewardListener vungleRewardListener, String placementReferenceId) throws Exception {
        if (vunglePub.isAdPlayable(placementReferenceId)) {
            vunglePub.playAd(placementReferenceId, vunglePub.getGlobalAdConfig());
        } else {
            // A placement that cannot be played is reported through the same onFailed callback as
            // the exception path, so callers see one failure route.
            vungleRewardListener.onFailed(view, "Unable To Play Ad ");
        }
    }
}
