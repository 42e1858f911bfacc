/*
 * Builds an AdMob request builder and, when FeatureManager allows it for the context, fills it
 * with the view's targeting and the location watcher's fix. The append method also works alone
 * with any params and location. It maps each field it knows onto the builder and leaves the rest
 * unset.
 */
package com.nordenor.android.sdk.networks.adapters.targeting;

import android.content.Context;
import android.location.Location;

import com.nordenor.android.sdk.managers.FeatureManager;
import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.type.TargetingParams;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.google.android.gms.ads.AdRequest;

import java.util.GregorianCalendar;

/**
 * Builds AdMob requests, with the view's targeting when FeatureManager allows it.
 */
public class AdMobRequestBuilder {

    public static AdRequest.Builder initAdRequestBuilder(Context context, AbstractAdClientView view) {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (FeatureManager.isEnabled(context)) {
            // Null when the view has no location watcher; the append step then falls back to the
            // params' own location.
            Location location = view.getLocationWatcher() != null ? view.getLocationWatcher().getLocation() : null;
            appendTargetParamsToRequestBuilder(view.getParamParser().getTargetingParams(), location, builder);
        }
        return builder;
    }

    /**
     * Adds gender, birthday (1 January of the birth year), location (the given one, else the params')
     * and interests as keywords.
     */
    public static AdRequest.Builder appendTargetParamsToRequestBuilder(TargetingParams params, Location location, AdRequest.Builder builder) {
        if (params != null) {
            if (params.getGender() != null) {
                // Any gender other than MALE is sent as female.
                builder.setGender(params.getGender() == Gender.MALE ? AdRequest.GENDER_MALE : AdRequest.GENDER_FEMALE);
            }
            if (params.getBirthYear() > 0) {
                // Calendar months are zero-based, so month 0, day 1 is 1 January; a birth year of
                // 1990 gives 1 January 1990, while 0 or below sends no birthday.
                builder.setBirthday(new GregorianCalendar(params.getBirthYear(), 0, 1).getTime());
            }
            if (location == null) {
                location = params.getLocation();
            }
            if (params.getInterests() != null) {
                for (String interest : params.getInterests()) {
                    builder.addKeyword(interest);
                }
            }
        }
        if (location != null) {
            builder.setLocation(location);
        }
        return builder;
    }
}
