/*
 * Builds an AdMob banner for one ad type, reusing a wrapper from the owner view's pool when it was
 * made for the same ad unit id and ad type. Otherwise it creates a new view, wraps it and puts it
 * in the pool. Either way a fresh ad request, built from the owner view's targeting, is loaded on
 * every call, so reuse saves view creation but not loading. Unsupported ad types are logged and
 * return null before the pool is touched. The nested wrapper keeps the id and type for the match
 * test and forwards pause, resume and destroy to the view.
 */
package com.nordenor.android.sdk.networks.adapters.banner.wrapper;

import android.content.Context;

import com.nordenor.android.sdk.listeners.AdMobAdListener;
import com.nordenor.android.sdk.networks.adapters.targeting.AdMobRequestBuilder;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdViewWrapper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdMobBannerFactory {

    /**
     * Only these four banner formats have an AdMob size; any other AdType looks up null and is
     * rejected by getWrapper.
     */
    private static final Map<AdType, AdSize> mappings = new ConcurrentHashMap<AdType, AdSize>();

    static {
        mappings.put(AdType.BANNER_320X50, AdSize.BANNER);
        mappings.put(AdType.BANNER_300X250, AdSize.MEDIUM_RECTANGLE);
        mappings.put(AdType.BANNER_468X60, AdSize.FULL_BANNER);
        mappings.put(AdType.BANNER_728X90, AdSize.LEADERBOARD);
    }

    public static AdViewWrapper getWrapper(
            Context context,
            AbstractAdClientView ownerView,
            AdType adType,
            String publisherId) throws Exception {
        AdSize size = mappings.get(adType);
        // An unmapped type ends the call here, so no view is created or pooled for it.
        if (size == null) {
            AdClientLog.e("AdClientSDK", "ADMOB doesn't support specified format", null);
            return null;
        }

        AdMobViewWrapper viewWrapper = ownerView.getViewWrapperFromPool(AdMobViewWrapper.class);

        // A pooled wrapper made for the same id but BANNER_300X250, when BANNER_320X50 is asked
        // for, fails the match, so a new view is built and put in the pool under the same wrapper
        // class.
        if (viewWrapper == null || notMatch(viewWrapper, publisherId, adType)) {
            AdView adView = new AdView(context);
            adView.setAdUnitId(publisherId);
            adView.setAdSize(size);
            // The listener is bound to ownerView so ad events from this view are reported to the
            // owner.
            adView.setAdListener(new AdMobAdListener(ownerView));
            viewWrapper = new AdMobViewWrapper(adView, publisherId, adType);
            ownerView.putViewWrapperToPool(AdMobViewWrapper.class, viewWrapper);
        }

        // The request is rebuilt even for a reused wrapper, so current targeting applies to each
        // load.
        AdRequest.Builder builder = AdMobRequestBuilder.initAdRequestBuilder(context, ownerView);
        viewWrapper.getView().loadAd(builder.build());

        return viewWrapper;
    }

    private static boolean notMatch(AdMobViewWrapper ownerViewWrapper, String publisherId, AdType adType) {
        // The id is compared by equals and the type by identity, which works because AdType values
        // are compared as enum constants.
        return !ownerViewWrapper.publisherId.equals(publisherId) || ownerViewWrapper.adType != adType;
    }

    /**
     * Holds the id and ad type it was created with, so that getWrapper can decide whether a pooled
     * instance fits a new request.
     */
    private static class AdMobViewWrapper extends AdViewWrapper {

        private final String publisherId;
        private final AdType adType;

        AdMobViewWrapper(AdView view, String publisherId, AdType adType) {
            super(view);
            this.publisherId = publisherId;
            this.adType = adType;
        }

        @Override
        public AdView getView() {
            // The cast holds because the only constructor accepts an AdView.
            return (AdView) super.getView();
        }

        @Override
        public void pause() {
            getView().pause();
        }

        @Override
        public void resume() {
            getView().resume();
        }

        @Override
        public void destroy() {
            getView().destroy();
        }
    }
}
