/*
 * Robolectric tests for the InLoco banner and interstitial adapters, which log what they hand to
 * the network SDK under the tag "InLoco". log() collects those messages in order, so each test
 * compares both the SDK-facing log and the listener events recorded by NetworkTestBase.
 */
package com.nordenor.android.sdk.networks.adapters;

import static org.junit.Assert.*;

import android.location.Location;

import com.nordenor.android.sdk.networks.adapters.banner.wrapper.InLocoBannerFactory;
import com.nordenor.android.sdk.networks.adapters.formats.interstitial.InLocoMediaInterstitial;
import com.nordenor.android.sdk.type.*;
import com.nordenor.android.sdk.view.*;

import java.util.*;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InLocoTest extends NetworkTestBase {

    /**
     * Keeps only the message text and drops level and tag, so whole lists can be compared with
     * equals.
     */
    private static List<String> log() {
        return ShadowLog.getLogsForTag("InLoco").stream().map(i -> i.msg).collect(Collectors.toList());
    }

    @Test
    public void bannerMapsEachSizeAndCarriesTheTargeting() throws Exception {
        TargetingParams targeting = new TargetingParams();
        targeting.setLocation(new Location("app"));
        targeting.setInterests(List.of("surf"));
        // Each size must map to its own SDK banner name. The loop order fixes the order of the
        // expected log lines, and every view carries the same targeting, so each line ends with
        // the same tail.
        for (AdType size : new AdType[] {AdType.BANNER_320X50, AdType.BANNER_300X250, AdType.BANNER_468X60, AdType.BANNER_728X90}) {
            AdClientView view = adView(size);
            view.setParams(Map.of(ParamsType.TARGETING_PARAMS, targeting));
            InLocoBannerFactory.getWrapper(activity, view, size, "unit");
        }
        idle();
        String tail = " location app keywords [surf]";
        assertEquals(List.of("banner DISPLAY_BANNER_SMALL" + tail, "banner DISPLAY_BANNER_MEDIUM_RECTANGLE" + tail,
                "banner DISPLAY_BANNER_FULL_IAB" + tail, "banner DISPLAY_BANNER_TABLET" + tail), log());
        assertEquals(Collections.nCopies(4, "received"), events);
    }

    @Test
    public void interstitialLoadsWithATimeoutAndShowsOrFails() throws Exception {
        AdWrapper wrapper = InLocoMediaInterstitial.getWrapper(activity, adView(AdType.INTERSTITIAL), "unit");
        idle();
        wrapper.showAd();
        idle();
        // The interstitial logs its load timeout once, and showing the loaded ad gives shown then
        // closed.
        assertEquals(List.of("interstitial timeout 3"), log());
        assertEquals(List.of("received", "shown", "closed"), events);

        events.clear();
        // Events were cleared, so this empty unit id must produce a single failed and no received.
        InLocoMediaInterstitial.getWrapper(activity, adView(AdType.INTERSTITIAL), "");
        idle();
        assertEquals(List.of("failed"), events);
    }
}
