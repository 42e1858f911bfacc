/*
 * Robolectric tests for the MoPub banner and interstitial adapters, comparing listener events with
 * messages logged under "MoPub" that record the test mode, location and keywords handed to the
 * SDK. view() gives every ad view the same targeting, which is why one KEYWORDS string serves all
 * expectations.
 */
package com.nordenor.android.sdk.networks.adapters;

import static org.junit.Assert.*;

import android.location.Location;

import com.nordenor.android.sdk.managers.FeatureManager;
import com.nordenor.android.sdk.networks.adapters.banner.wrapper.MoPubBannerFactory;
import com.nordenor.android.sdk.networks.adapters.formats.interstitial.MoPubInterstitialWrapper;
import com.nordenor.android.sdk.type.*;
import com.nordenor.android.sdk.view.*;

import java.util.*;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MoPubTest extends NetworkTestBase {

    /**
     * Age and gender come first, as m_age and m_gender entries, followed by the interests in list
     * order.
     */
    private static final String KEYWORDS = "keywords m_age:30,m_gender:m,surf,jazz";

    private AdClientView view(AdType type) {
        TargetingParams targeting = new TargetingParams();
        targeting.setLocation(new Location("app"));
        targeting.setAge(30);
        targeting.setGender(Gender.MALE);
        targeting.setInterests(List.of("surf", "jazz"));
        AdClientView view = adView(type);
        view.setParams(Map.of(ParamsType.TARGETING_PARAMS, targeting));
        return view;
    }

    private static List<String> log() {
        return ShadowLog.getLogsForTag("MoPub").stream().map(i -> i.msg).collect(Collectors.toList());
    }

    @Test
    public void bannerLoadsWithTestModeAndTargeting() throws Exception {
        // Test mode is on only around the first getWrapper, yet its log line reads true. The flag
        // is therefore read when the banner is created.
        AbstractAdClientView.setTestMode(true);
        MoPubBannerFactory.getWrapper(activity, view(AdType.BANNER_320X50), "unit");
        AbstractAdClientView.setTestMode(false);
        idle();
        assertEquals(List.of("received"), events);

        // With the feature disabled, the second banner logs null location and keywords even though
        // its view carries the same targeting.
        FeatureManager.setEnabled(activity, false);
        MoPubBannerFactory.getWrapper(activity, view(AdType.BANNER_320X50), "unit");
        assertEquals(List.of("banner testing true location app " + KEYWORDS,
                "banner testing false location null keywords null"), log());
    }

    @Test
    public void interstitialLoadsWithKeywordsShowsClosesOrFails() throws Exception {
        AdWrapper wrapper = MoPubInterstitialWrapper.getWrapper(activity, view(AdType.INTERSTITIAL), "unit");
        idle();
        wrapper.showAd();
        idle();
        assertEquals(List.of("interstitial " + KEYWORDS), log());
        assertEquals(List.of("received", "shown", "closed"), events);

        events.clear();
        // Events were cleared, so this empty unit id must give exactly one failed.
        MoPubInterstitialWrapper.getWrapper(activity, view(AdType.INTERSTITIAL), "");
        idle();
        assertEquals(List.of("failed"), events);
    }
}
