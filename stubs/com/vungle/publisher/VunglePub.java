// Stand-in for the Vungle SDK: starts the SDK, loads and plays placements for the event listeners
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class VunglePub {
    private static final VunglePub INSTANCE = new VunglePub();

    private final AdConfig globalAdConfig = new AdConfig();
    private final List<VungleAdEventListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<String> loaded = new HashSet<>();
    private boolean initialized;

    public static VunglePub getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        initialized = appId != null && !appId.isEmpty();
    }

    public void addEventListeners(VungleAdEventListener... eventListeners) {
        for (VungleAdEventListener listener : eventListeners) {
            listeners.add(listener);
        }
    }

    public void clearEventListeners() {
        listeners.clear();
    }

    public void loadAd(final String placementReferenceId) {
        final boolean available = initialized && placementReferenceId != null && !placementReferenceId.isEmpty();
        if (available) {
            loaded.add(placementReferenceId);
        }
        for (final VungleAdEventListener listener : listeners) {
            post(() -> listener.onAdAvailabilityUpdate(placementReferenceId, available));
        }
    }

    public boolean isAdPlayable(String placementReferenceId) {
        return loaded.contains(placementReferenceId);
    }

    public AdConfig getGlobalAdConfig() {
        return globalAdConfig;
    }

    public void playAd(final String placementReferenceId, AdConfig adConfig) {
        Log.d("Vungle", "play " + placementReferenceId + (adConfig == globalAdConfig ? " with the global config" : ""));
        final boolean playable = isAdPlayable(placementReferenceId);
        for (final VungleAdEventListener listener : listeners) {
            if (playable) {
                post(() -> listener.onAdStart(placementReferenceId));
                // This stub reports the start and a successful end at once without playing
                // anything, unlike the Vungle SDK, which plays the ad and reports its end only
                // after the viewer finishes.
                post(() -> listener.onAdEnd(placementReferenceId, true, false));
            } else {
                post(() -> listener.onUnableToPlayAd(placementReferenceId, "No ad loaded"));
            }
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
