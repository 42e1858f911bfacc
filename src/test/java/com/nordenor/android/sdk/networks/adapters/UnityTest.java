/*
 * Checks the Unity Ads wrappers. An interstitial placement shows and closes, and a rewarded
 * placement shows, rewards and closes. A finish reported as skipped closes without a reward, and
 * an empty placement fails at once with an error log.
 */
package com.nordenor.android.sdk.networks.adapters;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nordenor.android.sdk.listeners.UnityAdsListener;
import com.nordenor.android.sdk.listeners.UnityRewardListener;
import com.nordenor.android.sdk.networks.adapters.formats.interstitial.UnityAdsFactory;
import com.nordenor.android.sdk.networks.adapters.rewarded.UnityRewardedLoader;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.view.AdClientView;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityTest extends NetworkTestBase {

    @Test
    public void showsReadyPlacementsRewardsCompletedViewsAndFailsUnreadyOnes() throws Exception {
        AdClientView interstitial = adView(AdType.INTERSTITIAL);
        UnityAdsListener listener = new UnityAdsListener(interstitial);
        UnityAds.initialize(activity, "game", listener);
        UnityAdsFactory.getWrapper(activity, interstitial, listener, "video").showAd();
        idle();
        // No "received" is expected: the interstitial goes straight to show and close.
        assertEquals(asList("shown", "closed"), events);

        events.clear();
        AdClientView rewarded = adView(AdType.REWARDED);
        UnityRewardListener rewardListener = new UnityRewardListener(rewarded);
        UnityAds.initialize(activity, "game", rewardListener);
        UnityRewardedLoader.getWrapper(activity, rewarded, rewardListener, "rewardedVideo").showAd();
        idle();
        // The test reports a skipped finish itself, after the show's own events. It must add one
        // more "closed" and no second "rewarded", giving the four entries below.
        rewardListener.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.SKIPPED);
        assertEquals(asList("shown", "rewarded", "closed", "closed"), events);

        events.clear();
        // No idle() follows this show, so the "failed" event and the error log must come
        // synchronously when the placement is empty.
        UnityRewardedLoader.getWrapper(activity, rewarded, rewardListener, "").showAd();
        assertEquals(asList("failed"), events);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("Error displaying REWARDED ad")));
    }
}
