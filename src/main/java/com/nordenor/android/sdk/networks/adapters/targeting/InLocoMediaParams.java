/*
 * Runs only when FeatureManager allows it for the context, and writes into the AdRequest passed in
 * rather than returning one.
 */
package com.nordenor.android.sdk.networks.adapters.targeting;

import android.content.Context;
import android.location.Location;

import com.nordenor.android.sdk.location.LocationProvider;
import com.nordenor.android.sdk.managers.FeatureManager;
import com.nordenor.android.sdk.type.TargetingParams;
import com.inlocomedia.android.ads.AdRequest;

/**
 * Hands the targeting InLoco Media takes (location, interests as keywords) to its ad request.
 */
public class InLocoMediaParams {

    public static void setUpCustomParams(Context context, TargetingParams targetingParams, AdRequest adRequest) {
        if (!FeatureManager.isEnabled(context)) {
            return;
        }
        Location location = targetingParams != null ? targetingParams.getLocation() : null;
        // With no targeting, or targeting that has no location, the shared LocationProvider is
        // used instead; if it has none either, the request gets no location.
        if (location == null) {
            location = LocationProvider.getInstance(context).getLocation();
        }
        if (location != null) {
            adRequest.setLocation(location);
        }
        if (targetingParams != null && targetingParams.getInterests() != null) {
            // The interests list is handed over as it is.
            adRequest.setKeywords(targetingParams.getInterests());
        }
    }
}
