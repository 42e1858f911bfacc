/*
 * Wraps a VunglePub instance and a placement reference id in an AdWrapper. The wrapper plays the
 * placement on demand and forwards resume and pause to VunglePub. Two kinds of failure reach the
 * caller through the listener's onFailed callback: a placement that is not playable, and an
 * exception thrown while playing.
 */
package com.nordenor.android.sdk.networks.adapters.formats.interstitial;

import com.nordenor.android.sdk.listeners.VungleRewardListener;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdWrapper;
import com.vungle.publisher.VunglePub;

public class VungleAdFactory {
    public static AdWrapper getWrapper(final AbstractAdClientView adClientView, final VunglePub vunglePub, final VungleRewardListener listener, final String placementReferenceId) throws Exception {
        return new AdWrapper(listener) {
            @Override
            public void showAd() {
                // Any exception from showVideoAd is caught and turned into onFailed with the
                // exception's message, so showAd itself does not throw.
                try {
                    VungleAdFactory.showVideoAd(adClientView, vunglePub, listener, placementReferenceId);
                } catch (Exception e) {
                    listener.onFailed(adClientView, e.getMessage());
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
                // destroy removes the event listeners registered on VunglePub and does not call
                // super.destroy.
                vunglePub.clearEventListeners();
            }
        };
    }

    private static void showVideoAd(AbstractAdClientView adClientView, VunglePub vunglePub, VungleRewardListener listener, String placementReferenceId) throws Exception {
        // The placement plays with VunglePub's global ad config. If it is not playable yet, the
        // listener gets onFailed with a fixed message instead.
        if (vunglePub.isAdPlayable(placementReferenceId)) {
            vunglePub.playAd(placementReferenceId, vunglePub.getGlobalAdConfig());
        } else {
            listener.onFailed(adClientView, "Unable To Play Ad ");
        }
    }
}
