package com.nordenor.android.sdk.networks.adapters;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * Starts the network SDKs that must be started before their first request.
 */
public class AdNetworkInitializer {

    /**
     * Guarded by the class lock. It is set only after MobileAds.initialize returns, so a throw
     * lets a later call try again.
     */
    private static boolean adMobInitialized;

    /** Initialises the AdMob SDK with the app id, once. */
    public static synchronized void initialize(Context context, String applicationId) {
        if (!adMobInitialized) {
            MobileAds.initialize(context.getApplicationContext(), applicationId);
            adMobInitialized = true;
        }
    }
}
