/*
 * Creates an InLoco banner by translating the ad type through a fixed table to the library's own
 * ad type, building a request with the given app id and the owner view's targeting, and loading
 * it. The returned wrapper destroys, pauses and resumes the view around the base wrapper's own
 * handling. The context must be an Activity, because pause reads whether that activity is
 * finishing.
 */
package com.nordenor.android.sdk.networks.adapters.banner.wrapper;

import android.app.Activity;
import android.content.Context;

import com.nordenor.android.sdk.listeners.InLocoAdListener;
import com.nordenor.android.sdk.networks.adapters.targeting.InLocoMediaParams;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdViewWrapper;
import com.inlocomedia.android.ads.AdRequest;
import com.inlocomedia.android.ads.AdView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InLocoBannerFactory {

    /**
     * Maps each in-house banner type to the library's AdType; four banner formats are covered.
     */
    private static final Map<AdType, com.inlocomedia.android.ads.AdType> mappings = new ConcurrentHashMap<AdType, com.inlocomedia.android.ads.AdType>();

    static {
        mappings.put(AdType.BANNER_320X50, com.inlocomedia.android.ads.AdType.DISPLAY_BANNER_SMALL);
        mappings.put(AdType.BANNER_300X250, com.inlocomedia.android.ads.AdType.DISPLAY_BANNER_MEDIUM_RECTANGLE);
        mappings.put(AdType.BANNER_468X60, com.inlocomedia.android.ads.AdType.DISPLAY_BANNER_FULL_IAB);
        mappings.put(AdType.BANNER_728X90, com.inlocomedia.android.ads.AdType.DISPLAY_BANNER_TABLET);
    }

    public static AdViewWrapper getWrapper(final Context context, final AbstractAdClientView ownerView,
                                           AdType type, String appId) throws Exception {
        final AdView adView = new AdView(context);
        adView.setType(mappings.get(type));

        AdRequest adRequest = new AdRequest();
        adRequest.setAdUnitId(appId);
        // Targeting parameters from the owner view's parser are copied into the request before it
        // is sent.
        InLocoMediaParams.setUpCustomParams(context, ownerView.getParamParser().getTargetingParams(), adRequest);
        adView.setAdListener(new InLocoAdListener(ownerView));
        adView.setLoadOnAttach(true);

        // Loading starts here, before the wrapper exists, with the listener already attached.
        adView.loadAd(adRequest);

        return new AdViewWrapper(adView) {
            @Override
            public void destroy() {
                if (adView != null)
                    adView.destroy();
                super.destroy();
            }

            @Override
            public void pause() {
                // The cast needs context to be an Activity; any other Context throws
                // ClassCastException when the wrapper is paused.
                if (adView != null)
                    adView.pause(((Activity) context).isFinishing());
                // The view is paused before the base pause, and in resume the base runs before the
                // view, so the two steps unwind in opposite order.
                super.pause();
            }

            @Override
            public void resume() {
                super.resume();
                if (adView != null)
                    adView.resume();
            }


        };
    }
}
