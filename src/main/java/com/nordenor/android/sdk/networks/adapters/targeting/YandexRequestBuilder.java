/*
 * Builds a Yandex AdRequest from a params map and reads the targeting out through ParamParser.
 * When FeatureManager is off, it returns a plain request with no location, even if one was passed
 * in.
 */
package com.nordenor.android.sdk.networks.adapters.targeting;

import android.content.Context;
import android.location.Location;

import com.nordenor.android.sdk.managers.FeatureManager;
import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.type.TargetingParams;
import com.nordenor.android.sdk.util.ParamParser;
import com.yandex.mobile.ads.AdRequest;

import java.util.Map;

public class YandexRequestBuilder {

    /** The request, with the targeting and location (the targeting's own first) when FeatureManager allows. */
    public static AdRequest buildRequest(Context context, Map<ParamsType, Object> params, Location location) {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (!FeatureManager.isEnabled(context)) {
            return builder.build();
        }
        TargetingParams targetingParams = new ParamParser(params).getTargetingParams();
        if (targetingParams != null) {
            if (targetingParams.getLocation() != null) {
                location = targetingParams.getLocation();
            }
            if (targetingParams.getAge() > 0) {
                // Yandex takes the age as a string, so 30 becomes "30"; 0 or below is not sent.
                builder.setAge(String.valueOf(targetingParams.getAge()));
            }
            if (targetingParams.getGender() != null) {
                // Gender is sent as the word "male" or "female", and anything other than MALE is
                // sent as female.
                builder.setGender(targetingParams.getGender() == Gender.MALE ? "male" : "female");
            }
            if (targetingParams.getInterests() != null) {
                builder.setContextTags(targetingParams.getInterests());
            }
        }
        // Sets the targeting's location, or else the caller's; either one may be null here.
        return builder.setLocation(location).build();
    }
}
