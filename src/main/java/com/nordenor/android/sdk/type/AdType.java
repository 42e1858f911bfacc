/*
 * Each format carries its size in dp; the full-screen formats use 0 by 0.
 */
package com.nordenor.android.sdk.type;

import android.view.View;

/**
 * Ad formats a view can show; banner sizes are in dp.
 */
public enum AdType {
    BANNER_320X50(320, 50),
    BANNER_300X250(300, 250),
    BANNER_468X60(468, 60),
    BANNER_728X90(728, 90),
    BANNER_120X600(120, 600),
    INTERSTITIAL(0, 0),
    REWARDED(0, 0);

    private final int width;
    private final int height;

    AdType(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getPxWidth(View view) {
        return toPx(view, width);
    }

    public int getPxHeight(View view) {
        return toPx(view, height);
    }

    private static int toPx(View view, int dp) {
        // Scales dp by the screen density and rounds half up: 50 dp at density 2.75 gives 137.5 +
        // 0.5 = 138 px.
        return (int) (dp * view.getResources().getDisplayMetrics().density + 0.5f);
    }
}
