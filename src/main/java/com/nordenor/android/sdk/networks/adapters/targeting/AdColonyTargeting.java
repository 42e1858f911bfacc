/*
 * Builds AdColonyAdOptions for a request, attaching user metadata only when FeatureManager is
 * enabled for the context. The metadata takes its location from the targeting params first and the
 * view's location watcher second, and adds gender, interests and age when they are set.
 */
package com.nordenor.android.sdk.networks.adapters.targeting;

import android.content.Context;
import android.location.Location;

import com.nordenor.android.sdk.managers.FeatureManager;
import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.type.TargetingParams;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyUserMetadata;

public class AdColonyTargeting {

    public static AdColonyAdOptions getAdColonyAdOptions(Context context, AbstractAdClientView adClientView) throws Exception {
        // Read even when the feature is off; null when the view has no location watcher.
        Location location = adClientView.getLocationWatcher() != null ? adClientView.getLocationWatcher().getLocation() : null;
        AdColonyAdOptions adColonyAdOptions = new AdColonyAdOptions();
        if (FeatureManager.isEnabled(context)) {
            adColonyAdOptions.setUserMetadata(buildAdColonyUserMetadata(adClientView.getParamParser().getTargetingParams(), location));
        }
        return adColonyAdOptions;
    }


    /**
     * With null targeting params only the watcher location, if any, is set.
     */
    private static AdColonyUserMetadata buildAdColonyUserMetadata(TargetingParams targetingParams, Location location) throws Exception {
        AdColonyUserMetadata metadata = new AdColonyUserMetadata();
        if (targetingParams != null) {
            if (targetingParams.getLocation() != null) {
                metadata.setUserLocation(targetingParams.getLocation());
            } else if (location != null) {
                metadata.setUserLocation(location);
            }

            if (targetingParams.getGender()!= null) {
                // Any gender other than MALE is sent as "female".
                metadata.setUserGender(targetingParams.getGender() == Gender.MALE ? "male" : "female");
            }

            if (targetingParams.getInterests() != null) {
                for (String interest: targetingParams.getInterests()) {
                    metadata.addUserInterest(interest);
                }
            }

            // An age of 0 or below counts as unset.
            if (targetingParams.getAge() > 0) {
                metadata.setUserAge(targetingParams.getAge());
            }
        } else if (location != null) {
            metadata.setUserLocation(location);
        }
        return metadata;
    }
}
