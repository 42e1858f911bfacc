/*
 * Robolectric tests for the Mintegral interstitial, interstitial video, reward video and wall
 * adapters, all built from one MobvistaAdParams. Events come from the shared listeners in
 * NetworkTestBase. The interstitial's SDK configuration is read back from the first log line under
 * "Mintegral". The wall test advances the main looper by whole seconds because, as its name says,
 * that adapter polls its load status over time.
 */
package com.nordenor.android.sdk.networks.adapters;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonMap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;

import com.nordenor.android.sdk.networks.adapters.formats.interstitial.mintegral.MobvistaAdParams;
import com.nordenor.android.sdk.networks.adapters.formats.interstitial.mintegral.MobvistaInterstitialFactory;
import com.nordenor.android.sdk.networks.adapters.formats.interstitial.mintegral.MobvistaInterstitialVideoFactory;
import com.nordenor.android.sdk.networks.adapters.formats.interstitial.mintegral.MobvistaRewardVideoFactory;
import com.nordenor.android.sdk.networks.adapters.formats.interstitial.mintegral.MobvistaWallAdFactory;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.view.AdClientView;
import com.nordenor.android.sdk.view.AdWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MintegralTest extends NetworkTestBase {
    /**
     * The argument order is unit id, app id, app key, as the logged map shows.
     */
    private final MobvistaAdParams params = new MobvistaAdParams("unit", "app", "key");

    @Test
    public void interstitialIsMadeWithTheConfigurationPreloadsAndShows() throws Exception {
        AdWrapper ad = MobvistaInterstitialFactory.getWrapper(activity, adView(AdType.INTERSTITIAL), params);
        idle();
        ad.showAd();
        idle();
        assertEquals(asList("received", "shown", "closed"), events);
        // The map prints in key order, so this string pins both the keys and the values passed to
        // the SDK.
        assertEquals("interstitial {app_id=app, app_key=key, layout_type=2, unit_id=unit}",
                ShadowLog.getLogsForTag("Mintegral").get(0).msg);
    }

    @Test
    public void videosLoadAndShowAndTheRewardVideoOnlyWhenReady() throws Exception {
        AdWrapper video = MobvistaInterstitialVideoFactory.getWrapper(adView(AdType.INTERSTITIAL), params);
        idle();
        video.showAd();
        idle();
        AdWrapper reward = MobvistaRewardVideoFactory.getWrapper(activity, adView(AdType.REWARDED), params);
        // Showing before the first idle, when the reward video has not loaded, must report failed
        // and not show.
        reward.showAd();
        idle();
        reward.showAd();
        idle();
        // After destroy, showAd must report failed again rather than replay the loaded ad.
        reward.destroy();
        reward.showAd();
        assertEquals(asList("received", "shown", "closed",
                "failed", "received", "shown", "rewarded", "closed", "failed"), events);
    }

    @Test
    public void wallPollsTheLoadStatusAndOpensWithTheTitleColour() throws Exception {
        AdWrapper unloaded = MobvistaWallAdFactory.getWrapper(activity, adView(AdType.INTERSTITIAL), new MobvistaAdParams("", "app", "key"));
        // With an empty unit id nothing happens for five seconds and the failure arrives during
        // the sixth. Changing the poll interval or poll count shifts these two waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(asList(), events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(asList("failed"), events);
        // Showing an unloaded wall still starts an activity, but that intent carries no title
        // colour extra.
        unloaded.showAd();
        assertFalse(shadowOf(activity).getNextStartedActivity().hasExtra("wall_title_background_color"));

        events.clear();
        AdClientView view = adView(AdType.INTERSTITIAL);
        view.setParams(singletonMap(ParamsType.TITLE_BACKGROUND_RES_ID, Color.RED));
        AdWrapper wall = MobvistaWallAdFactory.getWrapper(activity, view, params);
        // One second is enough for this unit to load. Showing it then passes the
        // TITLE_BACKGROUND_RES_ID value as an int extra, and events stop at shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        wall.showAd();
        assertEquals(Color.RED, shadowOf(activity).getNextStartedActivity().getIntExtra("wall_title_background_color", 0));
        assertEquals(asList("received", "shown"), events);
    }
}
