/*
 * Keys of the params map that ParamParser reads the targeting out of.
 */
package com.nordenor.android.sdk.type;

public enum ParamsType {
    VIEW_BACKGROUND,
    TITLE_BACKGROUND_RES_ID,
    TARGETING_PARAMS
}
