/*
 * Checks the Yandex banner wrapper for three sizes, with links opened in or out of the app, and
 * the interstitial wrapper with targeting and a last known location. The log under the Yandex tag
 * shows what each interstitial request carried. The first request sends age, interests and
 * location. The second, with an empty id after the feature manager was disabled, sends none and
 * only fails.
 */
package com.nordenor.android.sdk.networks.adapters;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;

import com.nordenor.android.sdk.managers.FeatureManager;
import com.nordenor.android.sdk.networks.adapters.banner.wrapper.YandexBannerWrapper;
import com.nordenor.android.sdk.networks.adapters.formats.interstitial.YandexAdFactory;
import com.nordenor.android.sdk.type.*;
import com.nordenor.android.sdk.view.*;

import java.util.*;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class YandexTest extends NetworkTestBase {

    @Test
    public void bannerLoadsThreeSizesAndHearsClicksWhereverLinksOpen() throws Exception {
        // Three sizes times the two inApp values give six runs; each clears the list first and
        // expects a receipt, then the click.
        for (AdType type : asList(AdType.BANNER_320X50, AdType.BANNER_300X250, AdType.BANNER_728X90)) {
            for (boolean inApp : new boolean[] {true, false}) {
                events.clear();
                YandexBannerWrapper.getWrapper(activity, adView(type), type, "R-1", inApp).getView().performClick();
                idle();
                assertEquals(asList("received", "clicked"), events);
            }
        }
        // 468x60 is refused with null.
        assertNull(YandexBannerWrapper.getWrapper(activity, adView(AdType.BANNER_468X60), AdType.BANNER_468X60, "R-1", true));
    }

    @Test
    public void interstitialLoadsWithParamsAndLocationShowsAndClosesButEmptyIdFails() throws Exception {
        // The coarse location permission, an enabled network provider and a last known location
        // from it are all set up so the request can carry a location; its provider name is what
        // follows "location" in the log.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        String net = LocationManager.NETWORK_PROVIDER;
        LocationManager manager = activity.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(net, true);
        shadowOf(manager).setLastKnownLocation(net, new Location(net));
        TargetingParams targeting = new TargetingParams();
        targeting.setAge(30);
        targeting.setInterests(asList("news"));
        AdClientView view = adView(AdType.INTERSTITIAL);
        // Targeting travels on the view's params under TARGETING_PARAMS, not as an argument of
        // getWrapper.
        view.setParams(Map.of(ParamsType.TARGETING_PARAMS, targeting));

        AdWrapper ad = YandexAdFactory.getWrapper(activity, view, "R-2", true);
        idle();
        ad.showAd();
        idle();
        assertEquals(asList("received", "shown", "closed"), events);

        events.clear();
        // The same view with its targeting is reused, yet after this call the second log line
        // expects age, tags and location all null.
        FeatureManager.setEnabled(activity, false);
        ad = YandexAdFactory.getWrapper(activity, view, "", true);
        idle();
        ad.showAd();
        idle();
        assertEquals(asList("failed"), events);
        // Exactly two log lines are expected, one per request; the tags print as the list's
        // toString, so a list holding "news" appears as [news].
        assertEquals(asList("interstitial age 30 tags [news] location " + net, "interstitial age null tags null location null"),
                ShadowLog.getLogsForTag("Yandex").stream().map(i -> i.msg).collect(Collectors.toList()));
    }
}
