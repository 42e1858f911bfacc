package com.nordenor.android.sdk.managers;

import android.content.Context;

/**
 * Whether targeting data may be handed to the ad networks; kept in the app's preferences.
 */
public class FeatureManager {

    private static final String PREFERENCES = "com.nordenor.android.sdk.features";
    private static final String TARGETING = "targeting_enabled";

    /**
     * Targeting stays on until setEnabled(false) has been stored.
     */
    public static boolean isEnabled(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(TARGETING, true);
    }

    /**
     * apply() updates the in-memory value at once, so isEnabled sees it immediately; the disk
     * write follows later.
     */
    public static void setEnabled(Context context, boolean enabled) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(TARGETING, enabled).apply();
    }
}
