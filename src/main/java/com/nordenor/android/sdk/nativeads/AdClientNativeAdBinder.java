package com.nordenor.android.sdk.nativeads;

import android.view.View;

import java.util.EnumMap;
import java.util.Map;

/**
 * Maps each view type of a native ad to a view id of the app's own layout.
 */
public class AdClientNativeAdBinder {

    public enum ViewType {
        ICON_VIEW,
        PRIVACY_ICON_VIEW,
        MEDIA_VIEW,
        TITLE_TEXT_VIEW,
        SUBTITLE_TEXT_VIEW,
        DESCRIPTION_TEXT_VIEW,
        CALL_TO_ACTION_VIEW,
        RATING_VIEW
    }

    private final View layout;
    /**
     * An EnumMap with one id for each view type. Binding the same type again replaces the earlier
     * id.
     */
    private final Map<ViewType, Integer> viewIds = new EnumMap<>(ViewType.class);

    /**
     * @param layout the app's native ad layout, which holds the bound views
     */
    public AdClientNativeAdBinder(View layout) {
        this.layout = layout;
    }

    /**
     * Returns this so that bindings can be chained.
     */
    public AdClientNativeAdBinder bind(ViewType viewType, int viewId) {
        viewIds.put(viewType, viewId);
        return this;
    }

    /**
     * Null for a view type that was never bound.
     */
    public Integer getViewId(ViewType viewType) {
        return viewIds.get(viewType);
    }

    public View getLayout() {
        return layout;
    }
}
