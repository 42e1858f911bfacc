/*
 * Robolectric tests for the Pubnative banner, interstitial and native adapters. Events go through
 * NetworkTestBase. The native test also checks that every image asset URL shares the URL prefix,
 * and reads the activity started by the privacy icon. The last check shows that destroying a
 * native ad mid-load silences it.
 */
package com.nordenor.android.sdk.networks.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;

import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder.ViewType;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.view.AdClientIconView;
import com.nordenor.android.sdk.networks.adapters.banner.wrapper.PubnativeBannerFactory;
import com.nordenor.android.sdk.networks.adapters.formats.PubnativeNativeAdapter;
import com.nordenor.android.sdk.networks.adapters.formats.interstitial.PubnativeInterstitial;
import com.nordenor.android.sdk.type.AdType;

import net.pubnative.sdk.layouts.PNSmallLayoutView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PubnativeTest extends NetworkTestBase {

    private static final String URL = "https://ads.pubnative.test/native/";

    @Test
    public void bannerHandsItsViewToTheWrapperAndDestroyStopsTracking() throws Exception {
        var wrapper = PubnativeBannerFactory.getWrapper(activity, adView(AdType.BANNER_320X50), "token", "zone");
        // The banner view only exists after the load runs on the main looper, so getView is null
        // until the idle.
        assertNull(wrapper.getView());
        idle();
        var banner = wrapper.getView();
        assertTrue(banner instanceof PNSmallLayoutView);
        banner.performClick();
        idle();
        wrapper.destroy();
        // The same view is clicked again after destroy. The expected events hold only one clicked,
        // so destroy must stop click reporting.
        banner.performClick();
        idle();
        assertEquals(List.of("received", "clicked"), events);
    }

    @Test
    public void interstitialShowsAndAnEmptyZoneFails() throws Exception {
        var wrapper = PubnativeInterstitial.getWrapper(activity, adView(AdType.INTERSTITIAL), "token", "zone");
        idle();
        wrapper.showAd();
        idle();
        // An empty zone must end in failed after the first wrapper's received, shown and closed.
        PubnativeInterstitial.getWrapper(activity, adView(AdType.INTERSTITIAL), "token", "");
        idle();
        assertEquals(List.of("received", "shown", "closed", "failed"), events);
    }

    @Test
    public void nativeFillsAssetsReportsAndOpensContentInfo() throws Exception {
        var layout = new LinearLayout(activity);
        var privacy = add(layout, new AdClientIconView(activity));
        var ad = nativeAd();
        // Only the privacy icon is bound. The click on the layout itself must still count as an ad
        // click.
        ad.setRenderer(new AdClientNativeAdRenderer(new AdClientNativeAdBinder(layout).bind(ViewType.PRIVACY_ICON_VIEW, privacy.getId())));
        ad.load(new PubnativeNativeAdapter(activity, ad, "token", "native"));
        idle();
        assertEquals("Title native", ad.getTextAsset(AssetType.TITLE_TEXT));
        assertEquals("Description native", ad.getTextAsset(AssetType.DESCRIPTION_TEXT));
        for (AssetType type : new AssetType[] {AssetType.ICON_IMAGE, AssetType.MAIN_IMAGE, AssetType.PRIVACY_ICON_IMAGE}) {
            assertTrue(ad.getImageAsset(type).getUrl().startsWith(URL));
        }
        ad.renderView(layout);
        layout.performClick();
        idle();
        assertEquals(List.of("received", "impression", "clicked"), events);
        privacy.performClick();
        // Clicking the privacy icon starts an activity whose data is the content-info link under
        // URL.
        assertEquals(URL + "content-info", shadowOf(activity).getNextStartedActivity().getDataString());
        (ad = nativeAd()).load(new PubnativeNativeAdapter(activity, ad, "token", "native"));
        // Only the first posted task runs before destroy. The final check shows the second ad then
        // reports no events at all, not even received.
        shadowOf(Looper.getMainLooper()).runOneTask();
        ad.destroy();
        idle();
        assertEquals(List.of("received", "impression", "clicked"), events);
    }
}
