/*
 * Creates a StartApp banner for every ad type except 120x600 and 300x250, which are logged and
 * return null. The banner gets a listener bound to the owner view and a pixel size rounded from
 * the ad type's dp size. A separate StartAppAd object made from the same context receives the
 * wrapper's pause and resume calls.
 */
package com.nordenor.android.sdk.networks.adapters.banner.wrapper;

import android.content.Context;
import android.view.ViewGroup;

import com.nordenor.android.sdk.listeners.StartAppAdListener;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdViewWrapper;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class StartAppBannerFactory {

    public static AdViewWrapper getWrapper(
            final Context context,
            AbstractAdClientView ownerView,
            AdType adType) throws Exception {

        // Only these two types are rejected, so every other AdType goes on to build a banner.
        if (adType == AdType.BANNER_120X600 || adType == AdType.BANNER_300X250) {
            AdClientLog.e("AdClientSDK", "StartApp doesn't support specified format", null);
        } else {
            // This object is used only by the wrapper's pause and resume.
            final StartAppAd startAppAd = new StartAppAd(context);
            Banner startAppBanner = new Banner(context, new StartAppAdListener(ownerView));
            startAppBanner.setLayoutParams(new ViewGroup.LayoutParams(
                    dpToPx(adType.getWidth(), context),
                    dpToPx(adType.getHeight(), context)));

            return new AdViewWrapper(startAppBanner) {
                @Override
                public void pause() {
                    startAppAd.onPause();
                }

                @Override
                public void resume() {
                    startAppAd.onResume();
                }
            };
        }

        return null;
    }

    /**
     * Converts dp to pixels and rounds to nearest for non-negative input by adding 0.5 before
     * truncation: 50 dp at density 1.33 gives 66.5 plus 0.5, which is 67, where plain truncation
     * would give 66.
     */
    private static int dpToPx(int dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
