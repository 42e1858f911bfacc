/*
 * Runs one Tapjoy placement through the interstitial wrapper and then the rewarded wrapper. A show
 * made before the content request completes must fail, and a show after it must succeed; the
 * rewarded pass also expects a reward. A final request with an empty placement name must end in
 * failure.
 */
package com.nordenor.android.sdk.networks.adapters;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.nordenor.android.sdk.listeners.TapjoyRewardListener;
import com.nordenor.android.sdk.networks.adapters.formats.interstitial.TapjoyAdFactory;
import com.nordenor.android.sdk.networks.adapters.rewarded.TapjoyRewardedLoader;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.view.AdClientView;
import com.nordenor.android.sdk.view.AdWrapper;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TapjoyTest extends NetworkTestBase {

    @Test
    public void showsRequestedContentWhenReadyElseFails() throws Exception {
        for (boolean rewarded : new boolean[] {false, true}) {
            events.clear();
            AdClientView view = adView(AdType.INTERSTITIAL);
            TapjoyRewardListener listener = new TapjoyRewardListener(view);
            TJPlacement placement = Tapjoy.getPlacement("placement", listener);
            if (rewarded) {
                // Only the rewarded pass registers the listener for video events, matching the
                // "rewarded" entry that only that pass expects.
                placement.setVideoListener(listener);
            }
            AdWrapper ad = rewarded ? TapjoyRewardedLoader.getWrapper(activity, view, listener, placement)
                    : TapjoyAdFactory.getWrapper(activity, view, listener, placement);
            placement.requestContent();
            // This show comes before idle(), while the request is still pending, which is why
            // "failed" leads both expected lists ahead of "received".
            ad.showAd();
            idle();
            ad.showAd();
            idle();
            assertEquals(rewarded ? asList("failed", "received", "shown", "rewarded", "closed")
                    : asList("failed", "received", "shown", "closed"), events);
        }
        // Events are not cleared before this request, so only the last entry is checked.
        Tapjoy.getPlacement("", new TapjoyRewardListener(adView(AdType.INTERSTITIAL))).requestContent();
        idle();
        assertEquals("failed", events.get(events.size() - 1));
    }
}
