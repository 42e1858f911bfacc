/*
 * Exercises the AppLovin banner, interstitial, rewarded and native adapters against the events
 * list after idling the main looper. Only the 320x50 banner size is expected to give a wrapper.
 * The native test also checks the postbacks the SDK dispatches for the impression and for the
 * start and end of the video. It then checks that a second ad without a video asset still records
 * its impression.
 */
package com.nordenor.android.sdk.networks.adapters;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.LinearLayout;
import android.widget.VideoView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinSdk;
import com.nordenor.android.sdk.nativeads.*;
import com.nordenor.android.sdk.nativeads.view.AdClientMediaView;
import com.nordenor.android.sdk.networks.adapters.banner.wrapper.AppLovinBannerFactory;
import com.nordenor.android.sdk.networks.adapters.formats.AppLovinNativeAdAdapter;
import com.nordenor.android.sdk.networks.adapters.formats.interstitial.AppLovinInterstitial;
import com.nordenor.android.sdk.networks.adapters.rewarded.AppLovinRewardedLoader;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.view.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppLovinTest extends NetworkTestBase {

    @Test
    public void banner() throws Exception {
        AdViewWrapper w = AppLovinBannerFactory.getWrapper(activity, adView(AdType.BANNER_320X50), AdType.BANNER_320X50, "b");
        idle();
        float dp = activity.getResources().getDisplayMetrics().density;
        // The expected height is 50 dp converted to pixels and rounded; for example, density 1.5
        // gives (int)(75 + 0.5) = 75.
        assertEquals((int) (50 * dp + 0.5f), ((AppLovinAdView) w.getView()).getLayoutParams().height);
        assertEquals(Arrays.asList("received"), events);
        assertNull(AppLovinBannerFactory.getWrapper(activity, adView(AdType.BANNER_300X250), AdType.BANNER_300X250, "b"));
    }

    @Test
    public void interstitial() throws Exception {
        AdWrapper w = AppLovinInterstitial.getWrapper(activity, adView(AdType.INTERSTITIAL), "i");
        // Showing before idling is expected to fail; the second show, after the load has been
        // delivered, gives shown and then closed.
        w.showAd();
        idle();
        w.showAd();
        idle();
        assertEquals(Arrays.asList("failed", "received", "shown", "closed"), events);
    }

    @Test
    public void rewarded() throws Exception {
        AdWrapper w = AppLovinRewardedLoader.getWrapper(activity, adView(AdType.REWARDED), "r");
        idle();
        w.showAd();
        idle();
        assertEquals(Arrays.asList("received", "shown", "rewarded", "closed"), events);
    }

    @Test
    public void natives() throws Exception {
        LinearLayout l = new LinearLayout(activity);
        AdClientMediaView media = add(l, new AdClientMediaView(activity));
        AdClientNativeAd ad = nativeAd();
        ad.setRenderer(new AdClientNativeAdRenderer(new AdClientNativeAdBinder(l).bind(AdClientNativeAdBinder.ViewType.MEDIA_VIEW, media.getId())));
        ad.load(new AppLovinNativeAdAdapter(activity, ad, "n"));
        awaitEvent();
        // The ad is rendered twice with an idle in between, yet only one impression is expected in
        // the events.
        ad.renderView(l);
        idle();
        ad.renderView(l);
        l.performClick();
        assertEquals(Arrays.asList("received", "impression", "clicked"), events);
        // The click is expected to start an activity, which is checked through the activity's
        // shadow.
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        // The media view's second child is expected to be the VideoView that plays the ad's video.
        VideoView video = (VideoView) media.getChildAt(1);
        // Firing prepared and then completion on the video is expected to dispatch the start and
        // end postbacks after the impression postback.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        String url = "https://applovin.example/n-0/";
        assertEquals(Arrays.asList(url + "impression", url + "video-start", url + "video-end-100-true"),
                AppLovinSdk.getInstance("n", null, activity).getPostbackService().getDispatched());

        events.clear();
        (ad = nativeAd()).load(new AppLovinNativeAdAdapter(activity, ad, "n"));
        awaitEvent();
        // This ad is expected to have no video asset, and it is rendered with an empty binder.
        assertNull(ad.getVideoAsset());
        ad.setRenderer(new AdClientNativeAdRenderer(new AdClientNativeAdBinder(l)));
        ad.renderView(l);
        // Destroying after rendering is expected to add nothing beyond received and impression.
        ad.destroy();
        idle();
        assertEquals(Arrays.asList("received", "impression"), events);
    }
}
