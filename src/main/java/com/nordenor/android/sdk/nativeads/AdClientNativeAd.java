/*
 * The app sets a renderer, and optionally a listener and params, then calls load with a network
 * adapter. The adapter runs on the main looper or on a new thread and fills the text, image and
 * video assets through package-private setters. renderView lets the renderer fill the bound views,
 * then has the adapter render, register and, if needed, send impressions. pause, resume and
 * destroy forward to the adapter and do nothing before load or after destroy.
 */
package com.nordenor.android.sdk.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordenor.android.sdk.location.LocationProvider;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.asset.ImageAsset;
import com.nordenor.android.sdk.nativeads.asset.VideoAsset;
import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.util.ParamParser;

import java.util.EnumMap;
import java.util.Map;

/**
 * A native ad: loads through a network adapter, then renders its assets into the app's layout.
 */
public class AdClientNativeAd {

    private final Context context;
    /**
     * Bound to the main looper so that adapters needing the UI thread can be loaded there,
     * whatever thread calls load.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private AdClientBaseRenderer renderer;
    /**
     * Starts as a parser over null so that getParamParser never returns null before setParams.
     */
    private ParamParser paramParser = new ParamParser(null);
    private ClientNativeAdListener clientNativeAdListener;
    private NativeAdMediaCallback nativeAdMediaCallback;
    private AbstractNativeAdAdapter adapter;

    /**
     * EnumMaps keyed by asset type; a text asset set twice keeps the last value, unlike images.
     */
    private final Map<AssetType, String> textAssets = new EnumMap<>(AssetType.class);
    private final Map<AssetType, ImageAsset> imageAssets = new EnumMap<>(AssetType.class);
    private VideoAsset videoAsset;

    public AdClientNativeAd(Context context) {
        this.context = context;
    }

    public void load(final AbstractNativeAdAdapter adapter) {
        // The adapter is stored before loading starts, so renderView and the lifecycle calls
        // already forward to it while the load is running.
        this.adapter = adapter;
        Runnable load = new Runnable() {
            @Override
            public void run() {
                try {
                    adapter.load();
                } catch (Exception e) {
                    AdClientLog.e("AdClientSDK", "Native ad load failed", e);
                    // An exception thrown by load is turned into the adapter listener's failure
                    // event, with the exception's message as the reason.
                    adapter.abstractNativeAdListener.onNativeAdFailed(AdClientNativeAd.this, e.getMessage());
                }
            }
        };
        if (adapter.loadInUiThread()) {
            uiHandler.post(load);
        } else {
            // A new thread is started for each load; nothing here joins or cancels it.
            new Thread(load, "AdClientNativeAdLoader").start();
        }
    }

    public void renderView(View view) {
        // Before load or after destroy there is no adapter, and nothing is rendered.
        if (adapter == null) {
            return;
        }
        try {
            // The renderer must have been set; a null renderer throws here and is logged like any
            // other render failure.
            renderer.render(view, this, adapter);
            adapter.renderView(view);
            adapter.registerView(view);
            // The support-network impression is sent only when the adapter has not flagged that
            // its network sends impressions itself.
            if (!adapter.isImpressionsSentBySupportNetwork()) {
                adapter.sendImpressionsFromSupportNetwork(view);
            }
        } catch (Exception e) {
            AdClientLog.e("AdClientSDK", "Native ad render failed", e);
        }
    }

    public void pause() {
        if (adapter != null) {
            adapter.pause();
        }
    }

    public void resume() {
        if (adapter != null) {
            adapter.resume();
        }
    }

    public void destroy() {
        if (adapter != null) {
            // Views are unregistered before the adapter is destroyed, and the field is cleared so
            // that a second destroy does nothing.
            adapter.unregisterViews();
            adapter.destroy();
            adapter = null;
        }
    }

    public Context getContext() {
        return context;
    }

    public AdClientBaseRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(AdClientBaseRenderer renderer) {
        this.renderer = renderer;
    }

    public ParamParser getParamParser() {
        return paramParser;
    }

    public void setParams(Map<ParamsType, Object> params) {
        // Replaces the parser; the params are read through it rather than stored here.
        paramParser = new ParamParser(params);
    }

    public LocationProvider getLocationWatcher() {
        // Builds a new LocationProvider on each call.
        return LocationProvider.getInstance(context);
    }

    public ClientNativeAdListener getClientNativeAdListener() {
        return clientNativeAdListener;
    }

    public void setClientNativeAdListener(ClientNativeAdListener clientNativeAdListener) {
        this.clientNativeAdListener = clientNativeAdListener;
    }

    public NativeAdMediaCallback getNativeAdMediaCallback() {
        return nativeAdMediaCallback;
    }

    public void setNativeAdMediaCallback(NativeAdMediaCallback nativeAdMediaCallback) {
        this.nativeAdMediaCallback = nativeAdMediaCallback;
    }

    public String getTextAsset(AssetType type) {
        return textAssets.get(type);
    }

    public ImageAsset getImageAsset(AssetType type) {
        return imageAssets.get(type);
    }

    public VideoAsset getVideoAsset() {
        return videoAsset;
    }

    void addTextAsset(AssetType type, String text) {
        textAssets.put(type, text);
    }

    /** The first image of a type is kept: networks list their main image first. */
    void addImageAsset(AssetType type, ImageAsset imageAsset) {
        if (!imageAssets.containsKey(type)) {
            imageAssets.put(type, imageAsset);
        }
    }

    void setVideoAsset(VideoAsset videoAsset) {
        this.videoAsset = videoAsset;
    }
}
