/*
 * Wraps an existing Tapjoy placement in an AdWrapper so the caller can show it later and pass
 * activity lifecycle events to the Tapjoy SDK. showAd hands off to the private show helper. That
 * helper plays the placement only when its content is ready and otherwise reports a failure
 * through the reward listener. pause and resume map to Tapjoy's activity stop and start.
 */
package com.nordenor.android.sdk.networks.adapters.formats.interstitial;

import android.app.Activity;
import android.content.Context;

import com.nordenor.android.sdk.listeners.TapjoyRewardListener;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdWrapper;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

public class TapjoyAdFactory {
    private static void show(AbstractAdClientView adClientView, TapjoyRewardListener listener, TJPlacement tjPlacement) {
        // A null placement, or one whose content is not ready yet, goes to the listener's failure
        // callback instead of throwing, so a showAd call made too early reports an error.
        if (tjPlacement != null && tjPlacement.isContentReady()) {
            tjPlacement.showContent();
        } else {
            listener.onFailedToReceiveAd(adClientView, "Error displaying rewarded ad");
        }
    }

    public static AdWrapper getWrapper(final Context context, final AbstractAdClientView adClientView, final TapjoyRewardListener listener, final TJPlacement tjPlacement) throws Exception {
        return new AdWrapper(listener) {
            @Override
            public void showAd() {
                TapjoyAdFactory.show(adClientView, listener, tjPlacement);

            }

            @Override
            public void pause() {
                // This cast requires the context passed to getWrapper to be an Activity; any other
                // Context makes pause and resume throw ClassCastException.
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
}
