/*
 * Each getInstance call builds a new provider that holds the application context when there is
 * one. getLocation checks permissions first, then compares the last fixes of the enabled
 * providers.
 */
package com.nordenor.android.sdk.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

/**
 * Gives the newest last-known location of the system's providers.
 */
public class LocationProvider {

    private final Context context;

    private LocationProvider(Context context) {
        // Holding the application context avoids keeping an Activity alive; the fallback covers a
        // context whose getApplicationContext returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static LocationProvider getInstance(Context context) {
        return new LocationProvider(context);
    }

    public Location getLocation() {
        // Either location permission is enough; null is returned only when both are denied.
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location newest = null;
        // getProviders(true) lists only enabled providers. For example, a gps fix at time 1000 and
        // a network fix at 1500 give the network fix; on equal times the first one seen is kept.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }
}
