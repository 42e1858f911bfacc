/*
 * Checks that the Tappx banner factory builds wrappers for exactly two sizes. The interstitial
 * wrapper must load without showing, fail a show made before it is ready, and fail twice with an
 * empty key.
 */
package com.nordenor.android.sdk.networks.adapters;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.nordenor.android.sdk.networks.adapters.banner.wrapper.TappxBannerFactory;
import com.nordenor.android.sdk.networks.adapters.formats.interstitial.TappxAdFactory;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.view.AdWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TappxTest extends NetworkTestBase {

    @Test
    public void bannerLoadsTwoSizesAndRefusesTheOthers() throws Exception {
        for (AdType type : AdType.values()) {
            boolean supported = type == AdType.BANNER_320X50 || type == AdType.BANNER_728X90;
            // type.name() is the assertion message, so a failure names the AdType that was wrongly
            // accepted or refused.
            assertEquals(type.name(), supported, TappxBannerFactory.getWrapper(activity, adView(type), type, "key") != null);
        }
        idle();
        // Two "received" events, one per supported size; refused sizes add nothing.
        assertEquals(asList("received", "received"), events);
    }

    @Test
    public void interstitialLoadsWithoutShowingAndShowsOnlyWhenReady() throws Exception {
        AdWrapper ad = TappxAdFactory.getWrapper(activity, adView(AdType.INTERSTITIAL), "key");
        // This show comes before the load completes, so the expected list starts with "failed" and
        // only then "received"; the load itself never adds "shown".
        ad.showAd();
        idle();
        assertEquals(asList("failed", "received"), events);

        ad.showAd();
        idle();
        assertEquals(asList("failed", "received", "shown", "closed"), events);

        events.clear();
        AdWrapper unfilled = TappxAdFactory.getWrapper(activity, adView(AdType.INTERSTITIAL), "");
        idle();
        unfilled.showAd();
        // With an empty key, one "failed" comes from the load and one from the show, and no idle()
        // runs between the show and this check.
        assertEquals(asList("failed", "failed"), events);
    }
}
