/*
 * Creates a Tappx banner for the 320x50 and 728x90 ad types, and logs and returns null for any
 * other type. The banner gets the key and the mapped size, has auto refresh turned off, and
 * reports through a listener bound to the owner view. It starts loading before being wrapped, and
 * the wrapper forwards only destroy to it.
 */
package com.nordenor.android.sdk.networks.adapters.banner.wrapper;

import android.content.Context;

import com.nordenor.android.sdk.listeners.TappxAdListener;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdViewWrapper;
import com.tappx.sdk.android.TappxBanner;
import com.tappx.sdk.android.TappxBanner.AdSize;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TappxBannerFactory {

    /**
     * Only two formats are mapped; BANNER_300X250, BANNER_468X60 and BANNER_120X600 look up null.
     */
    private static final Map<AdType, AdSize> mappings = new ConcurrentHashMap<AdType, AdSize>();

    static {
        mappings.put(AdType.BANNER_320X50, AdSize.BANNER_320x50);
        mappings.put(AdType.BANNER_728X90, AdSize.BANNER_728x90);
    }

    public static AdViewWrapper getWrapper(Context context, AbstractAdClientView ownerView, AdType adType, String key) throws Exception {
        AdSize size = mappings.get(adType);
        if (size == null) {
            AdClientLog.e("AdClientSDK", "Tappx doesn't support specified format", null);
            return null;
        }
        final TappxBanner banner = new TappxBanner(context, key);
        banner.setAdSize(size);
        // Auto refresh is off, so the banner shows only what this loadAd call fetches.
        banner.setEnableAutoRefresh(false);
        banner.setListener(new TappxAdListener(ownerView));
        banner.loadAd();
        return new AdViewWrapper(banner) {
            @Override
            public void destroy() {
                // Only destroy is forwarded; pause and resume keep the base wrapper's behaviour.
                if (banner != null) {
                    banner.destroy();
                }
            }
        };
    }
}
