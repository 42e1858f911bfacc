/*
 * Centres a view in a RelativeLayout parent by replacing its layout params with centring ones of
 * the same size.
 */
package com.nordenor.android.sdk.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class LayoutUtils {

    /**
     * Centres the view in the ad view, keeping its size.
     */
    public static void applyLayout(View view) {
        ViewGroup.LayoutParams current = view.getLayoutParams();
        // Only width and height are copied; other fields of the old params, such as margins, are
        // dropped. With no params at all, the view gets wrap-content in both directions.
        RelativeLayout.LayoutParams params = current != null
                ? new RelativeLayout.LayoutParams(current.width, current.height)
                : new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        view.setLayoutParams(params);
    }
}
