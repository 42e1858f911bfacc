/*
 * Exercises Appnext interstitials of every AppnextAdType and the rewarded loader, reading the
 * events list and the Appnext log. Interest categories are expected in the load log only while the
 * feature manager allows targeting. An empty placement is expected to fail.
 */
package com.nordenor.android.sdk.networks.adapters;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nordenor.android.sdk.managers.FeatureManager;
import com.nordenor.android.sdk.networks.adapters.appnext.AppnextAdType;
import com.nordenor.android.sdk.networks.adapters.formats.interstitial.AppnextInterstitial;
import com.nordenor.android.sdk.networks.adapters.rewarded.AppnextRewardedLoader;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.type.TargetingParams;
import com.nordenor.android.sdk.view.AdClientView;
import com.nordenor.android.sdk.view.AdWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppnextTest extends NetworkTestBase {

    /**
     * Builds an interstitial view whose targeting interests are games and music, the pair that
     * loadedWithCategories looks for.
     */
    private AdClientView targetedView() {
        TargetingParams params = new TargetingParams();
        params.setInterests(asList("games", "music"));
        AdClientView view = adView(AdType.INTERSTITIAL);
        view.setParams(java.util.Collections.singletonMap(ParamsType.TARGETING_PARAMS, params));
        return view;
    }

    private static boolean loadedWithCategories() {
        // True when any Appnext log line ends with the joined categories; for example, interests
        // games and music give categories: games,music.
        return ShadowLog.getLogsForTag("Appnext").stream().anyMatch(log -> log.msg.endsWith("categories: games,music"));
    }

    @Test
    public void bothInterstitialTypesLoadWithAllowedCategoriesShowAndClose() throws Exception {
        for (AppnextAdType type : AppnextAdType.values()) {
            for (boolean enabled : new boolean[] {true, false}) {
                FeatureManager.setEnabled(activity, enabled);
                // The log and the events are cleared each round, so each assertion sees only that
                // round's load.
                ShadowLog.clear();
                events.clear();
                AdWrapper ad = AppnextInterstitial.getWrapper(activity, targetedView(), type, "placement");
                idle();
                ad.showAd();
                idle();
                assertEquals(asList("received", "shown", "closed"), events);
                // Categories must appear exactly when the feature is enabled.
                assertEquals(enabled, loadedWithCategories());
            }
        }
        events.clear();
        // The loop leaves the feature disabled; an empty placement is still expected to produce
        // failed.
        AppnextInterstitial.getWrapper(activity, adView(AdType.INTERSTITIAL), AppnextAdType.VIDEO, "");
        idle();
        assertEquals(asList("failed"), events);
    }

    @Test
    public void rewardedLoadsWithCategoriesAndTheEndedVideoRewards() throws Exception {
        AdWrapper ad = AppnextRewardedLoader.getWrapper(activity, targetedView(), "placement");
        // Showing before idling is expected to fail; after idling, the show gives shown, rewarded
        // and closed.
        ad.showAd();
        idle();
        ad.showAd();
        idle();
        assertEquals(asList("failed", "received", "shown", "rewarded", "closed"), events);
        assertTrue(loadedWithCategories());
    }
}
