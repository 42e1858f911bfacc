/*
 * Writes into the UserSettings passed in and returns nothing, so userSettings must not be null
 * once FeatureManager allows it.
 */
package com.nordenor.android.sdk.networks.adapters.targeting;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.nordenor.android.sdk.managers.FeatureManager;
import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.type.TargetingParams;
import com.smaato.soma.UserSettings;

public class SmaatoParams {

    /** Hands the targeting and location (the targeting's own first) to a Smaato request when FeatureManager allows. */
    public static void setUpCustomParams(Context context, UserSettings userSettings, TargetingParams targetingParams, Location location) {
        if (!FeatureManager.isEnabled(context)) {
            return;
        }
        if (targetingParams != null) {
            // Reassigns the parameter, so the caller's location is used only when the targeting
            // has none; with both null, no coordinates are set.
            if (targetingParams.getLocation() != null) {
                location = targetingParams.getLocation();
            }
            if (targetingParams.getAge() > 0) {
                // An age of 0 or below counts as unset.
                userSettings.setAge(targetingParams.getAge());
            }
            if (targetingParams.getGender() != null) {
                // Any gender other than MALE maps to female.
                userSettings.setUserGender(targetingParams.getGender() == Gender.MALE ? UserSettings.Gender.MALE : UserSettings.Gender.FEMALE);
            }
            if (targetingParams.getInterests() != null) {
                // Interests become one comma-separated string; for example, [news, travel] gives
                // "news,travel".
                userSettings.setKeywordList(TextUtils.join(",", targetingParams.getInterests()));
            }
        }
        if (location != null) {
            userSettings.setLatitude(location.getLatitude());
            userSettings.setLongitude(location.getLongitude());
        }
    }
}
