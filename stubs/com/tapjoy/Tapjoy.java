// Stand-in for the Tapjoy SDK: makes placements and hears the activity's start and stop
package com.tapjoy;

import android.app.Activity;

public class Tapjoy {

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(placementName, listener);
    }

    public static void onActivityStart(Activity activity) {
    }

    public static void onActivityStop(Activity activity) {
    }
}
