/*
 * Robolectric test for the Presage interstitial wrapper, which is created after Presage.start with
 * a key and must fail to load when that key is empty.
 */
package com.nordenor.android.sdk.networks.adapters;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.nordenor.android.sdk.networks.adapters.formats.interstitial.PresageInterstitialWrapper;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.view.AdWrapper;

import io.presage.Presage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PresageTest extends NetworkTestBase {

    @Test
    public void showsWhenLoadedElseFails() throws Exception {
        Presage.start(activity, "api-key");
        AdWrapper ad = PresageInterstitialWrapper.getWrapper(activity, adView(AdType.INTERSTITIAL));
        // Nothing has loaded before the first idle, so failed comes first. After the idle the same
        // wrapper shows and closes.
        ad.showAd();
        idle();
        ad.showAd();
        idle();
        // Restarting with an empty key makes the next wrapper's load fail.
        Presage.start(activity, "");
        PresageInterstitialWrapper.getWrapper(activity, adView(AdType.INTERSTITIAL));
        idle();
        assertEquals(asList("failed", "received", "shown", "closed", "failed"), events);
    }
}
