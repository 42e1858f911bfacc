/*
 * Writes targeting values into InMobiSdk's static settings, and only when FeatureManager is
 * enabled for the context. An explicit location in the params wins over the one from
 * LocationProvider; every other value is set only when present, and null params still let the
 * provider's location through.
 */
package com.nordenor.android.sdk.networks.adapters.targeting;

import android.content.Context;
import android.text.TextUtils;

import com.nordenor.android.sdk.location.LocationProvider;
import com.nordenor.android.sdk.managers.FeatureManager;
import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.type.TargetingParams;
import com.inmobi.sdk.InMobiSdk;

public class InMobiTargeting {

    public static void setUpCustomParams(Context context, TargetingParams targetingParams) {
        if (FeatureManager.isEnabled(context)) {
            if (targetingParams != null) {
                if (targetingParams.getLocation() != null) {
                    InMobiSdk.setLocation(targetingParams.getLocation());
                } else if (LocationProvider.getInstance(context).getLocation() != null) {
                    InMobiSdk.setLocation(LocationProvider.getInstance(context).getLocation());
                }

                // Age and birth year are independent; each is sent only when above 0.
                if (targetingParams.getAge() > 0) {
                    InMobiSdk.setAge(targetingParams.getAge());
                }

                if (targetingParams.getBirthYear() > 0) {
                    InMobiSdk.setYearOfBirth(targetingParams.getBirthYear());
                }

                if (targetingParams.getGender() != null) {
                    // Any gender other than MALE is sent as FEMALE.
                    InMobiSdk.setGender(targetingParams.getGender() == Gender.MALE ? InMobiSdk.Gender.MALE : InMobiSdk.Gender.FEMALE);
                }

                if (targetingParams.getInterests() != null) {
                    // Interests are joined with commas, e.g. ["sports", "music"] becomes
                    // "sports,music".
                    InMobiSdk.setInterests(TextUtils.join(",", targetingParams.getInterests()));
                }

                if (targetingParams.getLanguage() != null) {
                    InMobiSdk.setLanguage(targetingParams.getLanguage());
                }
            } else if (LocationProvider.getInstance(context).getLocation() != null) {
                InMobiSdk.setLocation(LocationProvider.getInstance(context).getLocation());
            }
        }
    }
}
