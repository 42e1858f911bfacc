/*
 * Writes targeting into FlurryAgent's process-wide settings; AdapterState.init calls it before it
 * starts a Flurry session.
 */
package com.nordenor.android.sdk.networks.adapters.targeting;

import android.content.Context;
import android.location.Location;

import com.nordenor.android.sdk.location.LocationProvider;
import com.nordenor.android.sdk.managers.FeatureManager;
import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.type.TargetingParams;
import com.flurry.android.FlurryAgent;

public class FlurryTargeting {

    /** Hands the targeting (age, gender, location) to the Flurry session, when FeatureManager allows. */
    public static void setUpCustomParams(Context context, TargetingParams targetingParams) {
        if (!FeatureManager.isEnabled(context)) {
            return;
        }
        // The targeting's own location wins; otherwise the shared LocationProvider's fix is used,
        // and when both are null no location is set.
        Location location = targetingParams != null && targetingParams.getLocation() != null
                ? targetingParams.getLocation() : LocationProvider.getInstance(context).getLocation();
        if (location != null) {
            // Flurry takes floats, so the coordinates keep only about seven significant digits.
            FlurryAgent.setLocation((float) location.getLatitude(), (float) location.getLongitude());
        }
        if (targetingParams != null) {
            // An age of 0 or below means unknown and is not sent.
            if (targetingParams.getAge() > 0) {
                FlurryAgent.setAge(targetingParams.getAge());
            }
            if (targetingParams.getGender() != null) {
                FlurryAgent.setGender(targetingParams.getGender() == Gender.MALE ? FlurryAgent.MALE : FlurryAgent.FEMALE);
            }
        }
    }
}
