// Stand-in for the Mintegral SDK: opens the offer wall of a unit with its properties
package com.mintegral.msdk.out;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MtgWallHandler {
    private static final String ACTION_WALL = "com.mintegral.msdk.out.WALL";

    private final Map<String, Object> properties;
    private final Context context;

    public MtgWallHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
        this.context = context;
    }

    public static Map<String, Object> getWallProperties(String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("unit_id", unitId);
        return properties;
    }

    public void startWall() {
        // An implicit intent with this action; with no activity declared for it, startActivity
        // throws ActivityNotFoundException.
        Intent intent = new Intent(ACTION_WALL);
        for (Map.Entry<String, Object> property : properties.entrySet()) {
            intent.putExtra(property.getKey(), (Serializable) property.getValue());
        }
        context.startActivity(intent);
    }
}
