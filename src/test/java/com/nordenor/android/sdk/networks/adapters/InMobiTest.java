/*
 * Robolectric tests for the InMobi banner, interstitial, rewarded and targeting code, checking
 * listener events and the messages logged under "InMobi" for what reaches the SDK. The local
 * idle(seconds) moves the main looper's clock forward, which the banner test needs in order to
 * reach a load timeout; idle(0) just runs what is due now. log() joins the messages with "; " so a
 * whole sequence of calls is compared as one string.
 */
package com.nordenor.android.sdk.networks.adapters;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.location.*;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.inmobi.ads.InMobiBanner;
import com.nordenor.android.sdk.managers.FeatureManager;
import com.nordenor.android.sdk.networks.adapters.banner.wrapper.InMobiBannerFactory;
import com.nordenor.android.sdk.networks.adapters.formats.interstitial.InMobiInterstitialWrapper;
import com.nordenor.android.sdk.networks.adapters.rewarded.InMobiRewardedLoader;
import com.nordenor.android.sdk.networks.adapters.targeting.InMobiTargeting;
import com.nordenor.android.sdk.type.*;
import com.nordenor.android.sdk.view.*;

import java.time.Duration;
import java.util.*;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InMobiTest extends NetworkTestBase {

    private static String log() {
        return ShadowLog.getLogsForTag("InMobi").stream().map(i -> i.msg).collect(Collectors.joining("; "));
    }

    /**
     * Unlike the base idle(), this advances the scheduler clock, so delayed tasks such as timeouts
     * run.
     */
    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void bannerLoadsAtTheBottomAndFailsWhenUnanswered() throws Exception {
        AdClientView view = adView(AdType.BANNER_320X50);
        // Uses placement 7 and display manager "dm". getView exposes the SDK banner, so its parent
        // and bottom alignment can be checked.
        InMobiBanner banner = (InMobiBanner) InMobiBannerFactory.getWrapper(activity, view, 7, "dm").getView();
        idle(60);
        assertSame(view, banner.getParent());
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertTrue(log(), log().contains("displaymanager=dm"));
        assertEquals(List.of("received"), events);

        ((InMobiBanner) InMobiBannerFactory.getWrapper(activity, view, 7, null).getView()).setListener(null);
        idle(1);
        assertEquals(List.of("received"), events);
        idle(60);
        assertEquals(List.of("received", "failed"), events);
        // A banner destroyed at once must add no event in the following second.
        InMobiBannerFactory.getWrapper(activity, view, 7, null).destroy();
        idle(1);
        assertEquals(List.of("received", "failed"), events);
    }

    @Test
    public void fullScreenAdsShowWhenReadyElseFail() throws Exception {
        AdWrapper rewarded = InMobiRewardedLoader.getWrapper(activity, adView(AdType.REWARDED), 42, null);
        idle(0);
        rewarded.showAd();
        idle(0);
        assertEquals(List.of("received", "shown", "rewarded", "closed"), events);

        events.clear();
        AdWrapper interstitial = InMobiInterstitialWrapper.getWrapper(activity, adView(AdType.INTERSTITIAL), 2345678, "dm");
        idle(0);
        interstitial.showAd();
        idle(0);
        assertEquals(List.of("received", "shown", "closed"), events);

        events.clear();
        // Placement 0 gets no ad. The two expected failures mean showAd on an unready wrapper also
        // reports failed instead of doing nothing.
        InMobiInterstitialWrapper.getWrapper(activity, adView(AdType.INTERSTITIAL), 0, "dm").showAd();
        idle(0);
        assertEquals(List.of("failed", "failed"), events);
    }

    @Test
    public void targetingReachesTheSdkOnlyWhenAllowed() throws Exception {
        // The permission, the enabled provider and the last known fix let targeting fall back to
        // the device's gps location when the params carry none.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        LocationManager manager = activity.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled("gps", true);
        shadowOf(manager).setLastKnownLocation("gps", new Location("gps"));
        TargetingParams params = new TargetingParams();
        params.setAge(30);
        params.setBirthYear(1995);
        params.setGender(Gender.FEMALE);
        params.setInterests(List.of("music", "chess"));
        params.setLanguage("pt");
        // First call: the params have no location, so the log starts with the gps fix before the
        // other values.
        InMobiTargeting.setUpCustomParams(activity, params);
        params.setLocation(new Location("app"));
        // Second call: the app's own location now replaces the gps fix.
        InMobiTargeting.setUpCustomParams(activity, params);
        FeatureManager.setEnabled(activity, false);
        // Third call: with FeatureManager disabled it must log nothing, which the expected string
        // shows by ending after the second set.
        InMobiTargeting.setUpCustomParams(activity, params);
        String once = "age 30; yearOfBirth 1995; gender FEMALE; interests music,chess; language pt";
        assertEquals("location gps; " + once + "; location app; " + once, log());
    }
}
