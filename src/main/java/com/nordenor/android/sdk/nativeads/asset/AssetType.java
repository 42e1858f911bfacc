/*
 * The kinds of text and image content a native ad can carry.
 */
package com.nordenor.android.sdk.nativeads.asset;

public enum AssetType {
    TITLE_TEXT,
    SUBTITLE_TEXT,
    DESCRIPTION_TEXT,
    CALL_TO_ACTION_TEXT,
    RATING,
    ICON_IMAGE,
    MAIN_IMAGE,
    PRIVACY_ICON_IMAGE
}
