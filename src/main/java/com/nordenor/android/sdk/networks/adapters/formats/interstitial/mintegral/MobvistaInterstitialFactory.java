/*
 * Creates and preloads a Mintegral interstitial handler and returns an AdWrapper that shows it.
 * The handler's properties start as a copy of the SDK configuration map for the application id and
 * API key. The interstitial layout type and the ad unit id are then added. A
 * MintegralInterstitialListener bound to the view receives the handler's events.
 */
package com.nordenor.android.sdk.networks.adapters.formats.interstitial.mintegral;

import android.content.Context;

import com.nordenor.android.sdk.listeners.MintegralInterstitialListener;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdWrapper;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGInterstitialHandler;

import java.util.HashMap;
import java.util.Map;

public class MobvistaInterstitialFactory {
    public static AdWrapper getWrapper(Context context, AbstractAdClientView adClientView, final MobvistaAdParams mobvistaAdParams)
            throws Exception {
        Map<String, Object> properties = new HashMap<>();
        // The configuration map is requested from the SDK again for every key. Its entries are
        // copied into a mutable HashMap that the lines below extend.
        for(String key : MIntegralSDKFactory.getMIntegralSDK().getMTGConfigurationMap(mobvistaAdParams.getApplicationId(), mobvistaAdParams.getApiKey()).keySet()) {
            properties.put(key, MIntegralSDKFactory.getMIntegralSDK().getMTGConfigurationMap(mobvistaAdParams.getApplicationId(), mobvistaAdParams.getApiKey()).get(key));
        }
        // These two entries are written after the copy, so they replace any keys of the same name
        // that came from the configuration map.
        properties.put("layout_type", 2);
        properties.put("unit_id", mobvistaAdParams.getAdUnitId());

        final MintegralInterstitialListener listener = new MintegralInterstitialListener(adClientView);

        final MTGInterstitialHandler mtgInterstitialHandler = new MTGInterstitialHandler(context, properties);
        mtgInterstitialHandler.setInterstitialListener(listener);
        // preload starts fetching right away, so the ad can already be loaded by the time showAd
        // is called.
        mtgInterstitialHandler.preload();

        return new AdWrapper(mtgInterstitialHandler) {
            @Override
            public void showAd() {
                if (mtgInterstitialHandler != null) {
                    mtgInterstitialHandler.show();
                } else {
                    listener.onFailedToReceiveAd(adClientView, "Error displaying interstitial ad");
                }
            }
        };
    }
}
