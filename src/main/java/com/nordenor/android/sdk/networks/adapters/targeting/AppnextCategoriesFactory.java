/*
 * Reads the targeting out of a params map through ParamParser for Appnext; for example, interests
 * [games, music] give "games,music".
 */
package com.nordenor.android.sdk.networks.adapters.targeting;

import android.text.TextUtils;

import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.type.TargetingParams;
import com.nordenor.android.sdk.util.ParamParser;

import java.util.Map;

public class AppnextCategoriesFactory {

    /** The targeting interests as Appnext's comma-separated categories, or null when there are none. */
    public static String getCategories(Map<ParamsType, Object> params) {
        TargetingParams targetingParams = new ParamParser(params).getTargetingParams();
        // An empty list counts as none, so Appnext never gets an empty category string.
        if (targetingParams == null || targetingParams.getInterests() == null || targetingParams.getInterests().isEmpty()) {
            return null;
        }
        return TextUtils.join(",", targetingParams.getInterests());
    }
}
