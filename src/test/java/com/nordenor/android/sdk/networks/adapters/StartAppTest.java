/*
 * Checks the StartApp adapters. The banner factory gives a wrapper only for the 320x50 size. The
 * interstitial wrapper reports receipt, show and close once the SDK was started with an app id,
 * and fails otherwise. The native adapter fills text and image assets, renders them into bound
 * views and reports a click and a single impression. Each test first starts the SDK with
 * StartAppSDK.init, builds the ad, then compares the recorded event names with the expected order.
 */
package com.nordenor.android.sdk.networks.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder.ViewType;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.view.AdClientIconView;
import com.nordenor.android.sdk.nativeads.view.AdClientMediaView;
import com.nordenor.android.sdk.networks.adapters.banner.wrapper.StartAppBannerFactory;
import com.nordenor.android.sdk.networks.adapters.formats.StartAppNativeAdapter;
import com.nordenor.android.sdk.networks.adapters.formats.interstitial.StartAppInterstitial;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.view.AdViewWrapper;
import com.nordenor.android.sdk.view.AdWrapper;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartAppTest extends NetworkTestBase {

    @Test
    public void bannerLoadsIn320x50Only() throws Exception {
        StartAppSDK.init(activity, "app-1");
        AdViewWrapper wrapper = StartAppBannerFactory.getWrapper(activity, adView(AdType.BANNER_320X50), AdType.BANNER_320X50);
        idle();

        assertTrue(wrapper.getView() instanceof Banner);
        float density = activity.getResources().getDisplayMetrics().density;
        // The expected width is 320 dp turned into pixels and rounded to nearest by the +0.5f
        // before the int cast, so density 1.0 gives 320, 1.5 gives 480 and 2.0 gives 640.
        assertEquals((int) (320 * density + 0.5f), wrapper.getView().getLayoutParams().width);
        wrapper.getView().performClick();
        // Only one load event may come before the click; any extra callback from the load, such as
        // a second "received", would break this exact list.
        assertEquals(Arrays.asList("received", "clicked"), events);
        // Unsupported sizes give null instead of a wrapper, and the log check below expects at
        // least one "doesn't support" message under the AdClientSDK tag.
        assertNull(StartAppBannerFactory.getWrapper(activity, adView(AdType.BANNER_300X250), AdType.BANNER_300X250));
        assertNull(StartAppBannerFactory.getWrapper(activity, adView(AdType.BANNER_120X600), AdType.BANNER_120X600));
        assertTrue(ShadowLog.getLogsForTag("AdClientSDK").stream().anyMatch(log -> log.msg.contains("doesn't support")));
    }

    @Test
    public void interstitialLoadsAndShowsOnlyWithTheSdkStarted() throws Exception {
        StartAppSDK.init(activity, "app-1");
        AdWrapper wrapper = StartAppInterstitial.getWrapper(activity, adView(AdType.INTERSTITIAL));
        idle();
        wrapper.showAd();
        idle();
        assertEquals(Arrays.asList("received", "shown", "closed"), events);

        events.clear();
        // Starting the SDK again with a null app id must make the next interstitial load end in a
        // single "failed" with no "received"; the list was cleared just before, so only this
        // load's events count.
        StartAppSDK.init(activity, null);
        StartAppInterstitial.getWrapper(activity, adView(AdType.INTERSTITIAL));
        idle();
        assertEquals(Arrays.asList("failed"), events);
    }

    @Test
    public void nativeAdFillsRendersAndReportsClickAndOneImpression() throws Exception {
        StartAppSDK.init(activity, "app-1");
        LinearLayout layout = new LinearLayout(activity);
        TextView title = add(layout, new TextView(activity));
        TextView subtitle = add(layout, new TextView(activity));
        AdClientIconView icon = add(layout, new AdClientIconView(activity));
        AdClientMediaView media = add(layout, new AdClientMediaView(activity));
        AdClientNativeAd nativeAd = nativeAd();
        nativeAd.setRenderer(new AdClientNativeAdRenderer(new AdClientNativeAdBinder(layout)
                .bind(ViewType.TITLE_TEXT_VIEW, title.getId()).bind(ViewType.SUBTITLE_TEXT_VIEW, subtitle.getId())
                .bind(ViewType.ICON_VIEW, icon.getId()).bind(ViewType.MEDIA_VIEW, media.getId())));

        nativeAd.load(new StartAppNativeAdapter(activity, nativeAd));
        awaitEvent();
        assertEquals(Arrays.asList("received"), events);
        assertEquals("Title startapp-0", nativeAd.getTextAsset(AssetType.TITLE_TEXT));
        assertEquals("Description startapp-0", nativeAd.getTextAsset(AssetType.DESCRIPTION_TEXT));
        // The rating comes back as the text "4.5" and the call to action as "OPEN_MARKET", both
        // read through getTextAsset.
        assertEquals("4.5", nativeAd.getTextAsset(AssetType.RATING));
        assertEquals("OPEN_MARKET", nativeAd.getTextAsset(AssetType.CALL_TO_ACTION_TEXT));
        assertNotNull(nativeAd.getImageAsset(AssetType.ICON_IMAGE).getUrl());
        assertNotNull(nativeAd.getImageAsset(AssetType.MAIN_IMAGE).getUrl());

        // Rendering twice must still yield one "impression" in the list checked below, so a
        // repeated render of the same layout may not report it again.
        nativeAd.renderView(layout);
        nativeAd.renderView(layout);
        title.performClick();
        assertEquals("Title startapp-0", title.getText().toString());
        // The subtitle slot shows the category, not the description read as DESCRIPTION_TEXT
        // above.
        assertEquals("Category startapp-0", subtitle.getText().toString());
        assertEquals(Arrays.asList("received", "impression", "clicked"), events);
        // The click on the bound title must start an activity, which the activity's shadow records
        // as its next started intent.
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Any exception type satisfies the test; it only requires that an adapter built with the
     * application context instead of an activity throws.
     */
    @Test(expected = Exception.class)
    public void nativeAdapterNeedsAnActivity() throws Exception {
        new StartAppNativeAdapter(RuntimeEnvironment.getApplication(), new AdClientNativeAd(activity));
    }
}
