// Stand-in for the Mintegral SDK: the app's configuration map, the wall preload and its load status
package com.mintegral.msdk;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class MIntegralSDK {
    public enum PLUGIN_LOAD_STATUS { INITIAL, COMPLETED }

    private volatile PLUGIN_LOAD_STATUS status = PLUGIN_LOAD_STATUS.INITIAL;

    public Map<String, String> getMTGConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", appId);
        map.put("app_key", appKey);
        return map;
    }

    public void preload(Map<String, Object> preloadMap) {
        Object unitId = preloadMap.get("unit_id");
        if (unitId != null && !unitId.toString().isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> status = PLUGIN_LOAD_STATUS.COMPLETED);
        }
    }

    public PLUGIN_LOAD_STATUS getStatus() {
        return status;
    }
}
