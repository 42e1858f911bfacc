/*
 * Wraps a params map keyed by ParamsType and pulls typed values out of it. A null map becomes an
 * empty HashMap, so lookups never meet a null map.
 */
package com.nordenor.android.sdk.util;

import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.type.TargetingParams;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the params set on an ad view or native ad.
 */
public class ParamParser {

    private final Map<ParamsType, Object> params;

    public ParamParser(Map<ParamsType, Object> params) {
        this.params = params != null ? params : new HashMap<ParamsType, Object>();
    }

    public Map<ParamsType, Object> getParams() {
        return params;
    }

    public TargetingParams getTargetingParams() {
        Object targetingParams = params.get(ParamsType.TARGETING_PARAMS);
        // A missing entry, or one of another type, yields null rather than a ClassCastException.
        return targetingParams instanceof TargetingParams ? (TargetingParams) targetingParams : null;
    }
}
