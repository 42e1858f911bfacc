/*
 * Builds a Yandex banner view for one of three supported banner sizes, starts loading it at once,
 * and returns it inside an AdViewWrapper. The size table is filled once in a static block and only
 * read after that. Ad events go to a YandexAdListener bound to the client view. Request targeting
 * comes from the client view's parameters plus the last known location, when a location watcher
 * exists. The returned wrapper forwards resume and pause to the ad view after the base handling,
 * and destroys the ad view before the base cleanup.
 */
package com.nordenor.android.sdk.networks.adapters.banner.wrapper;

import android.content.Context;
import android.location.Location;

import com.nordenor.android.sdk.listeners.YandexAdListener;
import com.nordenor.android.sdk.networks.adapters.targeting.YandexRequestBuilder;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdViewWrapper;
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdSize;
import com.yandex.mobile.ads.AdView;

import java.util.HashMap;
import java.util.Map;

/**
 * Wrapper for Yandex banner ads
 *
 */
public class YandexBannerWrapper {

    /**
     * Maps SDK ad types to Yandex sizes; getWrapper treats any AdType without an entry here as
     * unsupported.
     */
    private static final Map<AdType, AdSize> mappings;

    static {
        mappings = new HashMap<>();
        mappings.put(AdType.BANNER_320X50, AdSize.BANNER_320x50);
        mappings.put(AdType.BANNER_300X250, AdSize.BANNER_300x250);
        mappings.put(AdType.BANNER_728X90, AdSize.BANNER_728x90);
    }

    public static AdViewWrapper getWrapper(
            Context context,
            AbstractAdClientView adClientView,
            AdType adType,
            String blockId,
            boolean openLinksInApp)
            throws Exception {
        AdSize size = mappings.get(adType);
        // An unsupported format, such as an AdType with no entry, logs an error and returns null
        // instead of throwing, so callers must handle a null wrapper.
        if (size == null) {
            AdClientLog.e("AdClientSDK", "Network doesn't support specified format", null);
            return null;
        }

        final AdView adView = new AdView(context);
        adView.setBlockId(blockId);
        adView.setAdSize(size);
        adView.shouldOpenLinksInApp(openLinksInApp);

        // The listener is set before loadAd so that load results reach the client view.
        adView.setAdEventListener(new YandexAdListener(adClientView, openLinksInApp));

        // Location stays null when the client view has no location watcher, and the request
        // builder receives that null as it is.
        Location location = null;
        if (adClientView.getLocationWatcher() != null) {
            location = adClientView.getLocationWatcher().getLocation();
        }

        AdRequest adRequest = YandexRequestBuilder.buildRequest(
                context, adClientView.getParamParser().getParams(), location
        );

        adView.loadAd(adRequest);

        return new AdViewWrapper(adView) {
            @Override
            public void resume() {
                super.resume();
                if (getView() != null) {
                    if (getView() instanceof AdView) {
                        ((AdView) getView()).resume();
                    }
                }
            }

            @Override
            public void pause() {
                super.pause();
                if (getView() != null) {
                    if (getView() instanceof AdView) {
                        ((AdView) getView()).pause();
                    }
                }
            }

            @Override
            public void destroy() {
                // The ad view is destroyed before super.destroy(), the reverse of resume and
                // pause, which call the base method first.
                if (getView() != null) {
                    if (getView() instanceof AdView) {
                        ((AdView) getView()).destroy();
                    }
                }
                super.destroy();
            }
        };
    }
}
