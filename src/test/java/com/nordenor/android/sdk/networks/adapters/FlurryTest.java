/*
 * Robolectric tests that drive the Flurry banner, interstitial and native adapters and check what
 * the app's listener hears through the shared events list from NetworkTestBase. Each test first
 * opens or closes a FlurryAgent session, because the outcomes it expects depend on whether a
 * session is active. Main-thread work only runs when idle() is called, so every assertion about
 * events comes after an idle.
 */
package com.nordenor.android.sdk.networks.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.flurry.android.FlurryAgent;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.networks.adapters.banner.wrapper.FlurryBannerFactory;
import com.nordenor.android.sdk.networks.adapters.formats.FlurryNativeAdapter;
import com.nordenor.android.sdk.networks.adapters.formats.interstitial.FlurryInterstitial;
import com.nordenor.android.sdk.type.AdType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlurryTest extends NetworkTestBase {

    /**
     * One layout is shared by load() and the native test, so every native ad loaded in a test
     * binds to and renders into the same view.
     */
    private final LinearLayout layout = new LinearLayout(activity);

    @Test
    public void bannerFillsCentredFrameOnlyInASession() throws Exception {
        FlurryAgent.init(activity, "key");
        var view = adView(AdType.BANNER_300X250);
        var frame = new FrameLayout(activity);
        // With a session open, ad space "b1" should fill on the next idle and put the frame inside
        // the ad view, centred and as tall as the 300x250 size in pixels.
        FlurryBannerFactory.getWrapper(activity, view, frame, "b1");
        idle();
        assertEquals(view, frame.getParent());
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) frame.getLayoutParams()).getRules()[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(AdType.BANNER_300X250.getPxHeight(view), frame.getLayoutParams().height);
        // Closing the session makes the second banner report failed. Destroying that second
        // wrapper must leave the first banner working, since its child still reports the click
        // afterwards.
        FlurryAgent.onEndSession(activity);
        FlurryBannerFactory.getWrapper(activity, view, new FrameLayout(activity), "b1").destroy();
        frame.getChildAt(0).performClick();
        idle();
        assertEquals(List.of("received", "failed", "clicked"), events);
    }

    @Test
    public void interstitialShowsAndDestroyEndsSession() throws Exception {
        FlurryAgent.init(activity, "key");
        var wrapper = FlurryInterstitial.getWrapper(activity, adView(AdType.INTERSTITIAL), "i1");
        // The empty ad space gives the failed event. Both loads settle in the same idle before
        // showAd, so it falls between received and shown.
        FlurryInterstitial.getWrapper(activity, adView(AdType.INTERSTITIAL), "");
        idle();
        wrapper.showAd();
        idle();
        assertEquals(List.of("received", "failed", "shown", "closed"), events);
        wrapper.destroy();
        assertFalse(FlurryAgent.isSessionActive());
    }

    @Test
    public void nativeStartsSessionAndFillsAssets() throws Exception {
        // The session is ended first, so the isSessionActive check below shows that loading a
        // native ad opens a session itself.
        FlurryAgent.onEndSession(activity);
        var ad = load("n@4/5");
        assertTrue(FlurryAgent.isSessionActive());
        assertEquals("headline n@4/5", ad.getTextAsset(AssetType.TITLE_TEXT));
        assertEquals("4.0", ad.getTextAsset(AssetType.RATING));
        ad.renderView(layout);
        layout.performClick();
        idle();
        assertEquals(List.of("received", "impression", "clicked"), events);
        // Ad spaces with a non-numeric or zero value before the slash still load, but they must
        // leave the rating asset null. Their events are not checked.
        for (String space : new String[] {"n@x/5", "n@0/5"}) {
            assertNull(load(space).getTextAsset(AssetType.RATING));
        }
    }

    private AdClientNativeAd load(String adSpace) throws Exception {
        AdClientNativeAd ad = nativeAd();
        ad.setRenderer(new AdClientNativeAdRenderer(new AdClientNativeAdBinder(layout)));
        ad.load(new FlurryNativeAdapter(activity, ad, "key", adSpace));
        idle();
        return ad;
    }
}
