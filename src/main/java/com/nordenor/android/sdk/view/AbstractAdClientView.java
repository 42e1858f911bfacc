/*
 * Base RelativeLayout carrying what adapters need while loading an ad into it: the ad type fixed
 * at construction, params and a listener that can be replaced, and a pool keeping one banner
 * wrapper per wrapper class. Test mode is static, so setting it affects every view.
 */
package com.nordenor.android.sdk.view;

import android.content.Context;
import android.widget.RelativeLayout;

import com.nordenor.android.sdk.location.LocationProvider;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.util.ParamParser;

import java.util.HashMap;
import java.util.Map;

/**
 * The view the adapters load ads for.
 */
public abstract class AbstractAdClientView extends RelativeLayout {

    /**
     * Volatile, so a change made on one thread is seen by reads on another.
     */
    private static volatile boolean testMode;

    private final AdType adType;
    /**
     * Starts from an empty map, so getParamParser never returns null before setParams is called.
     */
    private ParamParser paramParser = new ParamParser(null);
    private ClientAdListener clientAdListener;
    private final Map<Class, AdViewWrapper> viewWrapperPool = new HashMap<>();

    public AbstractAdClientView(Context context, AdType adType) {
        super(context);
        this.adType = adType;
    }

    public static boolean isTestMode() {
        return testMode;
    }

    public static void setTestMode(boolean testMode) {
        AbstractAdClientView.testMode = testMode;
    }

    public AdType getAdType() {
        return adType;
    }

    public ParamParser getParamParser() {
        return paramParser;
    }

    public void setParams(Map<ParamsType, Object> params) {
        // Builds a new parser rather than changing the old one; a null map yields an empty one.
        paramParser = new ParamParser(params);
    }

    public LocationProvider getLocationWatcher() {
        return LocationProvider.getInstance(getContext());
    }

    public <T extends AdViewWrapper> T getViewWrapperFromPool(Class<T> type) {
        // Returns null when nothing has been pooled for the class yet.
        return type.cast(viewWrapperPool.get(type));
    }

    public void putViewWrapperToPool(Class type, AdViewWrapper wrapper) {
        viewWrapperPool.put(type, wrapper);
    }

    public ClientAdListener getClientAdListener() {
        return clientAdListener;
    }

    public void setClientAdListener(ClientAdListener clientAdListener) {
        this.clientAdListener = clientAdListener;
    }
}
