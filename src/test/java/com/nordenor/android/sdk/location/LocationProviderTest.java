/*
 * Checks that LocationProvider gives no location before a location permission is granted, and
 * gives the network fix once coarse permission is granted.
 */
package com.nordenor.android.sdk.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationProviderTest {

    @Test
    public void givesTheNewestLastKnownLocationOnlyWithPermission() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The network fix is both the newer one (time 2000 against 1000) and the only enabled
        // provider, so the later assertion expects NETWORK_PROVIDER.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(LocationManager.GPS_PROVIDER, 1000));
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location(LocationManager.NETWORK_PROVIDER, 2000));

        // No permission has been granted yet, so null is expected even though fixes exist.
        assertNull(LocationProvider.getInstance(app).getLocation());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals(LocationManager.NETWORK_PROVIDER, LocationProvider.getInstance(app).getLocation().getProvider());
    }

    private static Location location(String provider, long time) {
        Location location = new Location(provider);
        location.setTime(time);
        return location;
    }
}
