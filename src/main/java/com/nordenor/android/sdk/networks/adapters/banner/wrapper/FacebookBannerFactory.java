/*
 * Creates an Audience Network banner for the three ad types that have a size in the table, and
 * logs and returns null for any other type. The view is built with the placement id and size,
 * given a listener bound to the owner view and told to load. The returned wrapper then destroys
 * the view when it is itself destroyed.
 */
package com.nordenor.android.sdk.networks.adapters.banner.wrapper;

import android.content.Context;

import com.nordenor.android.sdk.listeners.FacebookAdListener;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdViewWrapper;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FacebookBannerFactory {

    /**
     * BANNER_468X60 and BANNER_120X600 have no entry here, so getWrapper rejects them.
     */
    private static Map<AdType, AdSize> mappings = new ConcurrentHashMap<AdType, AdSize>();

    static {
        mappings.put(AdType.BANNER_320X50, AdSize.BANNER_HEIGHT_50);
        mappings.put(AdType.BANNER_300X250, AdSize.RECTANGLE_HEIGHT_250);
        mappings.put(AdType.BANNER_728X90, AdSize.BANNER_HEIGHT_90);
    }

    public static AdViewWrapper getWrapper(
            Context context,
            AbstractAdClientView ownerView,
            AdType adType,
            String placementId) {
        AdSize size = mappings.get(adType);
        if (size == null) {
            AdClientLog.e("AdClientSDK", "Facebook doesn't support specified format", null);
        } else {
            final AdView adView = new AdView(context, placementId, size);
            adView.setAdListener(new FacebookAdListener(ownerView));
            adView.loadAd();
            // Only destroy is overridden, so pause and resume keep the base wrapper's behaviour.
            return new AdViewWrapper(adView) {
                @Override
                public void destroy() {
                    if (adView != null) {
                        adView.destroy();
                    }
                    // The view is destroyed first and only then is the base cleanup run.
                    super.destroy();
                }
            };
        }
        return null;
    }
}
