/*
 * Creates an InMobi interstitial for a numeric placement and tags it with mediator extras when a
 * mediator is given. It starts the load, then starts the listener's timer. The returned wrapper
 * shows the ad when it is ready or reports a failure through the listener.
 */
package com.nordenor.android.sdk.networks.adapters.rewarded;

import android.app.Activity;
import android.content.Context;

import com.nordenor.android.sdk.listeners.InMobiListener;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.RewardedAdWrapper;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;
import java.util.Map;

public class InMobiRewardedLoader {
    public static RewardedAdWrapper getWrapper(final Context context, final AbstractAdClientView adClientView, final long placementId, final String mediator) throws Exception {
        final InMobiListener inMobiListener = new InMobiListener(adClientView);
        final InMobiInterstitial rewarded = getInterstitial(context, placementId, mediator, inMobiListener);
        // Unlike the other loaders, this wrapper is constructed with the ad object itself rather
        // than with the listener.
        return new RewardedAdWrapper(rewarded) {
            @Override
            public void showAd() {
                if (rewarded != null && rewarded.isReady()) {
                    rewarded.show();
                } else {
                    // This failure overload takes only the view and carries no message.
                    inMobiListener.onFailedToReceiveAd(adClientView);
                }
            }
        };
    }

    private static InMobiInterstitial getInterstitial(Context context, long placementId, String mediator, InMobiListener inMobiListener) throws Exception {
        // The context is cast to Activity, so a non-Activity context throws ClassCastException,
        // which getWrapper passes on through its throws clause.
        InMobiInterstitial interstitial = new InMobiInterstitial((Activity) context, placementId, inMobiListener);
        // With a null mediator no extras are set. Otherwise the mediator name and the InMobi SDK
        // version are stored under the two display-manager keys.
        if (mediator != null) {
            final Map<String, String> extras = new HashMap<>();
            extras.put("displaymanager", mediator);
            extras.put("displaymanagerver", InMobiSdk.getVersion());
            interstitial.setExtras(extras);
        }
        interstitial.load();
        // The listener's timer starts right after the load is requested.
        inMobiListener.startTimer();
        return interstitial;
    }
}
