package com.nordenor.android.sdk.networks.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder.ViewType;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.nordenor.android.sdk.nativeads.ClientNativeAdListener;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.view.AdClientIconView;
import com.nordenor.android.sdk.nativeads.view.AdClientMediaView;
import com.nordenor.android.sdk.networks.adapters.banner.wrapper.StartAppBannerFactory;
import com.nordenor.android.sdk.networks.adapters.formats.StartAppNativeAdapter;
import com.nordenor.android.sdk.networks.adapters.formats.interstitial.StartAppInterstitial;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdClientView;
import com.nordenor.android.sdk.view.AdViewWrapper;
import com.nordenor.android.sdk.view.AdWrapper;
import com.nordenor.android.sdk.view.ClientAdListener;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    private AdClientView adView(AdType type) {
        AdClientView view = new AdClientView(activity, type);
        view.setClientAdListener(new ClientAdListener() {
            public void onReceivedAd(AbstractAdClientView v) { events.add("received"); }
            public void onFailedToReceiveAd(AbstractAdClientView v) { events.add("failed"); }
            public void onShowAd(AbstractAdClientView v) { events.add("shown"); }
            public void onClickedAd(AbstractAdClientView v) { events.add("clicked"); }
            public void onClosedAd(AbstractAdClientView v) { events.add("closed"); }
            public void onRewarded(AbstractAdClientView v) { events.add("rewarded"); }
        });
        return view;
    }

    @Test
    public void bannerLoadsIn320x50Only() throws Exception {
        StartAppSDK.init(activity, "app-1");
        AdViewWrapper wrapper = StartAppBannerFactory.getWrapper(activity, adView(AdType.BANNER_320X50), AdType.BANNER_320X50);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(wrapper.getView() instanceof Banner);
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals((int) (320 * density + 0.5f), wrapper.getView().getLayoutParams().width);
        wrapper.getView().performClick();
        assertEquals(Arrays.asList("received", "clicked"), events);
        assertNull(StartAppBannerFactory.getWrapper(activity, adView(AdType.BANNER_300X250), AdType.BANNER_300X250));
        assertNull(StartAppBannerFactory.getWrapper(activity, adView(AdType.BANNER_120X600), AdType.BANNER_120X600));
    }

    @Test
    public void interstitialLoadsAndShowsOnlyWithTheSdkStarted() throws Exception {
        StartAppSDK.init(activity, "app-1");
        AdWrapper wrapper = StartAppInterstitial.getWrapper(activity, adView(AdType.INTERSTITIAL));
        shadowOf(Looper.getMainLooper()).idle();
        wrapper.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("received", "shown", "closed"), events);

        events.clear();
        StartAppSDK.init(activity, null);
        StartAppInterstitial.getWrapper(activity, adView(AdType.INTERSTITIAL));
        shadowOf(Looper.getMainLooper()).idle();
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
        AdClientNativeAd nativeAd = new AdClientNativeAd(activity);
        nativeAd.setRenderer(new AdClientNativeAdRenderer(new AdClientNativeAdBinder(layout)
                .bind(ViewType.TITLE_TEXT_VIEW, title.getId()).bind(ViewType.SUBTITLE_TEXT_VIEW, subtitle.getId())
                .bind(ViewType.ICON_VIEW, icon.getId()).bind(ViewType.MEDIA_VIEW, media.getId())));
        nativeAd.setClientNativeAdListener(new ClientNativeAdListener() {
            public void onReceivedAd(AdClientNativeAd ad) { events.add("received"); }
            public void onFailedToReceiveAd(AdClientNativeAd ad, String message) { events.add("failed"); }
            public void onClickedAd(AdClientNativeAd ad) { events.add("clicked"); }
            public void onShowAd(AdClientNativeAd ad) { events.add("impression"); }
        });

        nativeAd.load(new StartAppNativeAdapter(activity, nativeAd));
        for (int i = 0; i < 200 && events.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("received"), events);
        assertEquals("Title startapp-0", nativeAd.getTextAsset(AssetType.TITLE_TEXT));
        assertEquals("Description startapp-0", nativeAd.getTextAsset(AssetType.DESCRIPTION_TEXT));
        assertEquals("4.5", nativeAd.getTextAsset(AssetType.RATING));
        assertEquals("OPEN_MARKET", nativeAd.getTextAsset(AssetType.CALL_TO_ACTION_TEXT));
        assertNotNull(nativeAd.getImageAsset(AssetType.ICON_IMAGE).getUrl());
        assertNotNull(nativeAd.getImageAsset(AssetType.MAIN_IMAGE).getUrl());

        nativeAd.renderView(layout);
        nativeAd.renderView(layout);
        title.performClick();
        assertEquals("Title startapp-0", title.getText().toString());
        assertEquals("Category startapp-0", subtitle.getText().toString());
        assertEquals(Arrays.asList("received", "impression", "clicked"), events);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test(expected = Exception.class)
    public void nativeAdapterNeedsAnActivity() throws Exception {
        new StartAppNativeAdapter(RuntimeEnvironment.getApplication(), new AdClientNativeAd(activity));
    }

    private static <T extends android.view.View> T add(LinearLayout layout, T view) {
        view.setId(android.view.View.generateViewId());
        layout.addView(view);
        return view;
    }
}
