/*
 * Creates a Mintegral interstitial video handler for the ad unit id, attaches a listener bound to
 * the ad client view and starts loading. It returns an AdWrapper that shows the video on demand.
 */
package com.nordenor.android.sdk.networks.adapters.formats.interstitial.mintegral;

import com.nordenor.android.sdk.listeners.MintegralInterstitialVideoListener;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdWrapper;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;

public class MobvistaInterstitialVideoFactory {
    public static AdWrapper getWrapper(AbstractAdClientView adClientView, final MobvistaAdParams mobvistaAdParams)
            throws Exception {
        final MintegralInterstitialVideoListener listener = new MintegralInterstitialVideoListener(adClientView);
        final MTGInterstitialVideoHandler handler = new MTGInterstitialVideoHandler(mobvistaAdParams.getAdUnitId());
        // The listener is registered before load, so the handler's load results reach it.
        handler.setRewardVideoListener(listener);
        handler.load();

        return new AdWrapper(handler) {
            @Override
            public void showAd() {
                if (handler != null) {
                    handler.show();
                } else {
                    listener.onFailedToReceiveAd(adClientView, "Error displaying video interstitial ad");
                }
            }
        };
    }
}
