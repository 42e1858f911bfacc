/*
 * Exercises the AdColony interstitial and rewarded wrappers and their request targeting, reading
 * outcomes from the events list and from AdColony log lines. An empty zone is expected to fail,
 * and showing before a fill is expected to fail. Targeting metadata is expected only while the
 * feature manager allows it.
 */
package com.nordenor.android.sdk.networks.adapters;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonMap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;

import com.nordenor.android.sdk.managers.FeatureManager;
import com.nordenor.android.sdk.networks.adapters.formats.interstitial.AdColonyInterstitial;
import com.nordenor.android.sdk.networks.adapters.rewarded.AdColonyRewardedLoader;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.type.TargetingParams;
import com.nordenor.android.sdk.view.AdClientView;
import com.nordenor.android.sdk.view.AdWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdColonyTest extends NetworkTestBase {

    @Test
    public void interstitialIsFilledShownAndClosedElseFails() throws Exception {
        AdWrapper ad = AdColonyInterstitial.getWrapper(activity, adView(AdType.INTERSTITIAL), "zone");
        // Shown before the main looper is idled, so the load has not completed and the expected
        // first event is failed.
        ad.showAd();
        idle();
        // After idling, the fill has arrived, so this show is expected to produce shown and then
        // closed.
        ad.showAd();
        idle();
        // An empty zone id is expected to end in a single failed event.
        AdColonyInterstitial.getWrapper(activity, adView(AdType.INTERSTITIAL), "");
        idle();
        assertEquals(asList("failed", "received", "shown", "closed", "failed"), events);
    }

    @Test
    public void rewardedRewardsBeforeTheClose() throws Exception {
        AdWrapper ad = AdColonyRewardedLoader.getWrapper(activity, adView(AdType.INTERSTITIAL), "zone");
        idle();
        ad.showAd();
        idle();
        // Rewarded is expected strictly before closed.
        assertEquals(asList("received", "shown", "rewarded", "closed"), events);
    }

    @Test
    public void requestCarriesTargetingOnlyWhenEnabled() throws Exception {
        AdClientView view = adView(AdType.INTERSTITIAL);
        TargetingParams params = new TargetingParams();
        params.setLocation(new Location("own"));
        params.setGender(Gender.FEMALE);
        params.setInterests(asList("music", "cars"));
        params.setAge(30);
        // Targeting reaches the adapter through the view's params map under TARGETING_PARAMS.
        view.setParams(singletonMap(ParamsType.TARGETING_PARAMS, params));
        AdColonyInterstitial.getWrapper(activity, view, "zone");

        LocationManager manager = activity.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, new Location(LocationManager.NETWORK_PROVIDER));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Clearing the app-given location makes the request fall back to the device's network fix.
        // That is why the provider, the permission and the last known location are set up first.
        params.setLocation(null);
        AdColonyInterstitial.getWrapper(activity, view, "zone");

        // With the feature disabled, the request is expected to carry no metadata at all.
        FeatureManager.setEnabled(activity, false);
        AdColonyInterstitial.getWrapper(activity, view, "zone");
        assertEquals(asList("request zone: own, female, [music, cars], 30",
                "request zone: network, female, [music, cars], 30", "request zone: no metadata"),
                ShadowLog.getLogsForTag("AdColony").stream().map(log -> log.msg).collect(java.util.stream.Collectors.toList()));
    }
}
