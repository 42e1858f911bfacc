/*
 * Robolectric tests for the Smaato banner, interstitial and video adapters, checking layout,
 * background and the values logged under "Smaato". The banner test takes the first five AdType
 * constants by position, so reordering that enum changes which size each expected log line belongs
 * to. The second test repeats the same checks for every SmaatoAdType, clearing events and the log
 * on each pass so that each pass is checked alone.
 */
package com.nordenor.android.sdk.networks.adapters;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.nordenor.android.sdk.networks.adapters.banner.wrapper.SmaatoBannerFactory;
import com.nordenor.android.sdk.networks.adapters.formats.interstitial.SmaatoInterstitial.SmaatoAdType;
import com.nordenor.android.sdk.type.*;
import com.nordenor.android.sdk.view.*;

import java.util.*;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SmaatoTest extends NetworkTestBase {

    private static List<String> log() {
        return ShadowLog.getLogsForTag("Smaato").stream().map(i -> i.msg).collect(Collectors.toList());
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void bannerLoadsEachSizeWithItsDimensionAndBackground() throws Exception {
        for (int i = 0; i < 5; i++) {
            AdType type = AdType.values()[i];
            AdClientView view = adView(type);
            // Only the first banner sets VIEW_BACKGROUND. The other four must default to black.
            if (i == 0) {
                view.setParams(Map.of(ParamsType.VIEW_BACKGROUND, Color.RED));
            }
            View banner = SmaatoBannerFactory.getWrapper(activity, view, type, 1, 2).getView();
            assertEquals(i == 0 ? Color.RED : Color.BLACK, ((ColorDrawable) banner.getBackground()).getColor());
            assertEquals(type.getPxWidth(view), banner.getLayoutParams().width);
        }
        idle();
        // Only the third size logs explicit dimensions. The others log a named size with 0x0.
        assertEquals(asList("banner DEFAULT 0x0", "banner MEDIUMRECTANGLE 0x0", "banner NOT_SET 468x60",
                "banner LEADERBOARD 0x0", "banner SKYSCRAPER 0x0"), log());
        assertEquals(Collections.nCopies(5, "received"), events);
    }

    @Test
    public void interstitialAndVideoLoadWithTargetingAndShowButIdsOfZeroFail() throws Exception {
        TargetingParams targeting = new TargetingParams();
        targeting.setAge(30);
        targeting.setInterests(asList("cars", "news"));
        for (SmaatoAdType type : SmaatoAdType.values()) {
            events.clear();
            ShadowLog.clear();
            AdClientView view = adView(AdType.INTERSTITIAL);
            view.setParams(Map.of(ParamsType.TARGETING_PARAMS, targeting));
            AdWrapper ad = type.start(activity, view, 1, 2);
            idle();
            ad.showAd();
            // A zero in either id position must fail. Together the two starts add exactly two
            // failed events after shown and closed.
            type.start(activity, view, 0, 2).showAd();
            type.start(activity, view, 1, 0);
            idle();
            // The video type logs with a "Video " prefix and every other type with "Interstitial
            // ", followed by both ids and the targeting.
            String name = type == SmaatoAdType.VIDEO ? "Video " : "Interstitial ";
            assertEquals(name + "1/2 age 30 keywords cars,news", log().get(0));
            assertEquals(asList("received", "shown", "closed", "failed", "failed"), events);
        }
    }
}
