/*
 * Builds the keyword string from targeting alone, with no FeatureManager check, so targetingParams
 * must not be null. For example, age 30, female and interests [golf] give
 * "m_age:30,m_gender:f,golf", and with nothing set the result is an empty string.
 */
package com.nordenor.android.sdk.networks.adapters.targeting;

import android.text.TextUtils;

import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.type.TargetingParams;

import java.util.ArrayList;
import java.util.List;

/**
 * MoPub's keyword string from the targeting: "m_age:30,m_gender:f,interest,...".
 */
public class MoPubParams {

    public static String getKeywords(TargetingParams targetingParams) {
        List<String> keywords = new ArrayList<>();
        if (targetingParams.getAge() > 0) {
            keywords.add("m_age:" + targetingParams.getAge());
        }
        if (targetingParams.getGender() != null) {
            keywords.add("m_gender:" + (targetingParams.getGender() == Gender.MALE ? "m" : "f"));
        }
        if (targetingParams.getInterests() != null) {
            keywords.addAll(targetingParams.getInterests());
        }
        return TextUtils.join(",", keywords);
    }
}
