/*
 * Checks the Vungle wrappers on one shared VunglePub instance. A loaded interstitial shows and
 * closes, and a loaded rewarded placement shows, rewards and closes. An empty placement fails both
 * on load and on show. The test also counts the log lines that end with the global config phrase.
 */
package com.nordenor.android.sdk.networks.adapters;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.nordenor.android.sdk.listeners.VungleRewardListener;
import com.nordenor.android.sdk.networks.adapters.formats.interstitial.VungleAdFactory;
import com.nordenor.android.sdk.networks.adapters.rewarded.VungleRewardedLoader;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.view.AdClientView;
import com.nordenor.android.sdk.view.AdWrapper;
import com.vungle.publisher.VunglePub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VungleTest extends NetworkTestBase {

    @Test
    public void playsPlayablePlacementsWithTheGlobalConfigAndFailsOthers() throws Exception {
        VunglePub vunglePub = VunglePub.getInstance();
        vunglePub.init(activity, "app");
        AdClientView interstitial = adView(AdType.INTERSTITIAL);
        VungleRewardListener listener = new VungleRewardListener(interstitial);
        vunglePub.addEventListeners(listener);
        vunglePub.loadAd("interstitial");
        AdWrapper ad = VungleAdFactory.getWrapper(interstitial, vunglePub, listener, "interstitial");
        idle();
        ad.showAd();
        idle();
        // destroy after the show must add no event to the list.
        ad.destroy();
        assertEquals(asList("received", "shown", "closed"), events);

        events.clear();
        AdClientView rewarded = adView(AdType.REWARDED);
        VungleRewardListener rewardListener = new VungleRewardListener(rewarded);
        vunglePub.addEventListeners(rewardListener);
        vunglePub.loadAd("rewarded");
        // Loading the empty placement gives the "failed" that is second in the expected list,
        // right after "received" for "rewarded".
        vunglePub.loadAd("");
        idle();
        VungleRewardedLoader.getWrapper(rewarded, vunglePub, rewardListener, "rewarded").showAd();
        idle();
        // The last "failed" comes from showing the empty placement and is checked without idle(),
        // so it must be reported at once.
        VungleRewardedLoader.getWrapper(rewarded, vunglePub, rewardListener, "").showAd();
        assertEquals(asList("received", "failed", "shown", "rewarded", "closed", "failed"), events);
        // Exactly two lines under the Vungle tag must end with this phrase, the same number as the
        // shows expected to succeed above.
        assertEquals(2, ShadowLog.getLogsForTag("Vungle").stream()
                .filter(log -> log.msg.endsWith(" with the global config")).count());
    }
}
