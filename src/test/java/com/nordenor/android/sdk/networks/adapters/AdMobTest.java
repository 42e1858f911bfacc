/*
 * Exercises the AdMob banner, interstitial, rewarded and native adapters and request targeting,
 * comparing the events list with expected sequences after idling the main looper. Banners are
 * expected for only four sizes, with one wrapper reused per view. An empty ad unit id is expected
 * to fail, and keywords are expected only while the feature manager allows targeting.
 */
package com.nordenor.android.sdk.networks.adapters;

import static com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder.ViewType.TITLE_TEXT_VIEW;
import static com.nordenor.android.sdk.nativeads.asset.AssetType.*;
import static com.nordenor.android.sdk.type.AdType.*;
import static org.junit.Assert.*;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.nordenor.android.sdk.managers.FeatureManager;
import com.nordenor.android.sdk.nativeads.*;
import com.nordenor.android.sdk.networks.adapters.banner.wrapper.AdMobBannerFactory;
import com.nordenor.android.sdk.networks.adapters.formats.AdMobNativeAdAdapter;
import com.nordenor.android.sdk.networks.adapters.formats.interstitial.AdMobInterstitial;
import com.nordenor.android.sdk.networks.adapters.rewarded.AdMobRewardedLoader;
import com.nordenor.android.sdk.networks.adapters.targeting.AdMobRequestBuilder;
import com.nordenor.android.sdk.type.*;
import com.nordenor.android.sdk.view.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class AdMobTest extends NetworkTestBase {

    @Test
    public void banner() throws Exception {
        for (AdType type : List.of(BANNER_320X50, BANNER_300X250, BANNER_468X60, BANNER_728X90)) {
            AdClientView view = adView(type);
            // Asking twice for one view and size must return the identical wrapper. Each call is
            // still expected to report received, which gives eight events for the four sizes.
            assertSame(AdMobBannerFactory.getWrapper(activity, view, type, "u"), AdMobBannerFactory.getWrapper(activity, view, type, "u"));
        }
        idle();
        assertEquals(Collections.nCopies(8, "received"), events);
        // A size outside the four yields no wrapper at all.
        assertNull(AdMobBannerFactory.getWrapper(activity, adView(BANNER_120X600), BANNER_120X600, "u"));
    }

    @Test
    public void interstitial() throws Exception {
        show(AdMobInterstitial.getWrapper(activity, adView(INTERSTITIAL), "u"));
        // An empty unit id is expected to fail at load and fail again when shown, which gives the
        // two trailing failed events.
        show(AdMobInterstitial.getWrapper(activity, adView(INTERSTITIAL), ""));
        assertEquals(List.of("received", "shown", "closed", "failed", "failed"), events);
    }

    @Test
    public void rewarded() throws Exception {
        show(AdMobRewardedLoader.getWrapper(activity, adView(REWARDED), "u"));
        assertEquals(List.of("received", "shown", "rewarded", "closed"), events);
    }

    @Test
    public void nativeAds() throws Exception {
        LinearLayout layout = new LinearLayout(activity);
        TextView title = add(layout, new TextView(activity));
        AdClientNativeAd ad = nativeAd();
        ad.setRenderer(new AdClientNativeAdRenderer(new AdClientNativeAdBinder(layout).bind(TITLE_TEXT_VIEW, title.getId())));
        // The expected texts end with the unit passed here; for example, unit u gives Headline u,
        // Body u and Install u.
        ad.load(new AdMobNativeAdAdapter(activity, ad, "app", "u"));
        awaitEvent();
        ad.renderView(layout);
        title.performClick();
        assertEquals("Headline u,Body u,Install u,4.5", String.join(",", title.getText(),
                ad.getTextAsset(DESCRIPTION_TEXT), ad.getTextAsset(CALL_TO_ACTION_TEXT), ad.getTextAsset(RATING)));
        assertNotNull(ad.getImageAsset(ICON_IMAGE));
        assertNotNull(ad.getImageAsset(MAIN_IMAGE));
        // Rendering is expected to wrap the app's layout in AdMob's UnifiedNativeAdView, which
        // becomes the layout's parent.
        assertTrue(layout.getParent() instanceof UnifiedNativeAdView);
        assertEquals(List.of("received", "clicked"), events);
        events.clear();
        // Reusing the same native ad with an empty unit is expected to fail with error code 1.
        ad.load(new AdMobNativeAdAdapter(activity, ad, "app", ""));
        awaitEvent();
        assertEquals(List.of("failed: Error code: 1"), events);
    }

    @Test
    public void targetingOnlyWhenAllowed() {
        TargetingParams targeting = new TargetingParams();
        targeting.setInterests(List.of("cars"));
        AdClientView view = adView(BANNER_320X50);
        view.setParams(Map.of(ParamsType.TARGETING_PARAMS, targeting));
        assertEquals(Set.of("cars"), AdMobRequestBuilder.initAdRequestBuilder(activity, view).build().getKeywords());
        // Disabling the feature is expected to drop the keywords even though the view still has
        // targeting set.
        FeatureManager.setEnabled(activity, false);
        assertEquals(Set.of(), AdMobRequestBuilder.initAdRequestBuilder(activity, view).build().getKeywords());
    }

    /**
     * Idles before showing so the load callback has run, then idles again so the show callbacks
     * are delivered.
     */
    private void show(AdWrapper ad) {
        idle();
        ad.showAd();
        idle();
    }
}
