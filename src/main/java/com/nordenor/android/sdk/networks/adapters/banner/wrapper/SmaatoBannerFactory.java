/*
 * Creates a Smaato banner for five ad types, chosen through a fixed dimension table, and logs and
 * returns null for any other type. The view gets the table's dimension, or an explicit width and
 * height when the table says NOT_SET. It is also given centred pixel layout params, publisher and
 * adspace ids, a background color taken from the owner's params, auto reload turned off, and
 * targeting that includes the watcher's location. Loading runs asynchronously with one listener in
 * two roles, and the returned wrapper destroys the view.
 */
package com.nordenor.android.sdk.networks.adapters.banner.wrapper;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.widget.RelativeLayout;

import com.nordenor.android.sdk.listeners.SmaatoAdListener;
import com.nordenor.android.sdk.networks.adapters.targeting.SmaatoParams;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdViewWrapper;
import com.smaato.soma.AdDimension;
import com.smaato.soma.BannerView;

import java.util.HashMap;
import java.util.Map;

public class SmaatoBannerFactory {

    /**
     * A plain HashMap is enough because it is only written in the static initializer and only read
     * after that. BANNER_468X60 maps to NOT_SET, which getWrapper handles by giving an explicit
     * size.
     */
    private static final Map<AdType, AdDimension>
            smaatoMappings = new HashMap<AdType, AdDimension>();

    static {
        smaatoMappings.put(AdType.BANNER_320X50, AdDimension.DEFAULT);
        smaatoMappings.put(AdType.BANNER_300X250, AdDimension.MEDIUMRECTANGLE);
        smaatoMappings.put(AdType.BANNER_468X60, AdDimension.NOT_SET);
        smaatoMappings.put(AdType.BANNER_728X90, AdDimension.LEADERBOARD);
        smaatoMappings.put(AdType.BANNER_120X600, AdDimension.SKYSCRAPER);
    }

    public static AdViewWrapper getWrapper(
            Context context,
            AbstractAdClientView ownerView,
            AdType adType, int publisherId, int adspaceId) throws Exception {

        AdDimension size = smaatoMappings.get(adType);
        // Types missing from the table end here, before any view is created.
        if (size == null) {
            AdClientLog.e("AdClientSDK", "Smaato doesn't support specified format.", null);
            return null;
        } else {
            final BannerView bannerView = new BannerView(context);
            bannerView.getAdSettings().setAdDimension(size);

            // For BANNER_468X60 the ad type's own width and height are set directly, since the
            // dimension enum gives no size for it.
            if (size == AdDimension.NOT_SET) {
                bannerView.getAdSettings().setBannerHeight(adType.getHeight());
                bannerView.getAdSettings().setBannerWidth(adType.getWidth());
            }

            // The layout uses the ad type's pixel size and centres the banner inside its parent.
            final RelativeLayout.LayoutParams blp = new RelativeLayout.LayoutParams(
                    adType.getPxWidth(ownerView),
                    adType.getPxHeight(ownerView));
            blp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            bannerView.setLayoutParams(blp);

            bannerView.getAdSettings().setPublisherId(publisherId);
            bannerView.getAdSettings().setAdspaceId(adspaceId);
            bannerView.getAdSettings().setAdType(com.smaato.soma.AdType.ALL);
            bannerView.setBackgroundColor(getBackgroundColor(ownerView.getParamParser().getParams()));
            bannerView.setAutoReloadEnabled(false);
            // Without a location watcher the location is null, and targeting is set up without it.
            Location location = ownerView.getLocationWatcher() != null ? ownerView.getLocationWatcher().getLocation() : null;
            SmaatoParams.setUpCustomParams(context, bannerView.getUserSettings(), ownerView.getParamParser().getTargetingParams(), location);

            // One listener gets both ad events and banner state changes.
            SmaatoAdListener listener = new SmaatoAdListener(ownerView);
            bannerView.addAdListener(listener);
            bannerView.setBannerStateListener(listener);

            // The load runs asynchronously, so the wrapper is returned before any ad has arrived.
            bannerView.asyncLoadNewBanner();

            return new AdViewWrapper(bannerView) {
                @Override
                public void destroy() {
                    if (bannerView != null) {
                        bannerView.destroy();
                    }
                }
            };
        }
    }

    /**
     * Returns the VIEW_BACKGROUND param as a color, and Color.BLACK when the key is missing or
     * null. A non-Integer value or a null map throws inside the try, is swallowed, and so also
     * gives black.
     */
    private static int getBackgroundColor(Map<ParamsType, Object> params) {
        Integer color = null;
        try {
            color = (Integer) params.get(ParamsType.VIEW_BACKGROUND);
        } catch (Exception e) {
        }
        return color == null ? Color.BLACK : color;
    }
}
