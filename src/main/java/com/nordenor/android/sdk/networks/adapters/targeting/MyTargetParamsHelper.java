/*
 * Copies age, gender and language from the targeting into myTarget's CustomParams in place, and
 * does nothing when FeatureManager is off or either object is null.
 */
package com.nordenor.android.sdk.networks.adapters.targeting;

import android.content.Context;

import com.nordenor.android.sdk.managers.FeatureManager;
import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.type.TargetingParams;
import com.my.target.common.CustomParams;

public class MyTargetParamsHelper {

    public static void setUpCustomParams(Context context, CustomParams customParams, TargetingParams targetingParams) {
        if (FeatureManager.isEnabled(context) && customParams != null && targetingParams != null) {
            // An age of 0 or below counts as unset and leaves the CustomParams value untouched.
            if (targetingParams.getAge() > 0) {
                customParams.setAge(targetingParams.getAge());
            }

            if (targetingParams.getGender() != null) {
                // Any gender other than MALE is sent as female.
                customParams.setGender(targetingParams.getGender() == Gender.MALE ? CustomParams.GENDER_MALE : CustomParams.GENDER_FEMALE);
            }

            if (targetingParams.getLanguage() != null) {
                customParams.setLang(targetingParams.getLanguage());
            }
        }
    }
}
