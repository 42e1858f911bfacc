/*
 * The binder maps each ViewType to a view id, which is looked up inside whichever root view is
 * passed in; the binder's own layout is used to test which types are bound. render fills the text,
 * rating, icon, privacy icon and media views, skipping any view that is missing or of the wrong
 * class. setOnClickListener wires one listener to the root and to every bound view except the
 * privacy icon.
 */
package com.nordenor.android.sdk.nativeads;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder.ViewType;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.view.AdClientIconView;
import com.nordenor.android.sdk.nativeads.view.AdClientMediaView;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the bound views of the app's layout and fills them from a native ad's assets.
 */
public abstract class AdClientBaseRenderer {

    private final AdClientNativeAdBinder binder;

    public AdClientBaseRenderer(AdClientNativeAdBinder binder) {
        this.binder = binder;
    }

    public View getViewByType(View view, ViewType viewType) {
        // A type with no id in the binder yields null without a lookup; findViewById also returns
        // null when the id is not in this tree.
        Integer viewId = binder.getViewId(viewType);
        return viewId == null ? null : view.findViewById(viewId);
    }

    public boolean isViewBound(ViewType viewType) {
        // Checks the binder's layout rather than an inflated ad view, so the answer is the same
        // for every ad that uses this binder.
        return getViewByType(binder.getLayout(), viewType) != null;
    }

    public boolean isViewByTypeInstanceOf(ViewType viewType, Class<?> type) {
        // Class.isInstance is false for null, so an unbound type is never reported as an instance.
        return type.isInstance(getViewByType(binder.getLayout(), viewType));
    }

    /**
     * @return the bound views of the layout that open the ad when clicked (all but the privacy icon)
     */
    public List<View> getClickableViews(View view) {
        List<View> clickableViews = new ArrayList<>();
        // The list follows the declaration order of ViewType.
        for (ViewType viewType : ViewType.values()) {
            View boundView = getViewByType(view, viewType);
            // The privacy icon is left out so that tapping it is not counted as a click on the ad.
            if (boundView != null && viewType != ViewType.PRIVACY_ICON_VIEW) {
                clickableViews.add(boundView);
            }
        }
        return clickableViews;
    }

    public void setOnClickListener(View view, View.OnClickListener listener) {
        // The root itself also gets the listener, so taps outside any bound view still reach it.
        view.setOnClickListener(listener);
        for (View clickableView : getClickableViews(view)) {
            clickableView.setOnClickListener(listener);
        }
    }

    /**
     * A missing asset leaves the view's current content in place, because setText skips null text.
     */
    void render(View view, AdClientNativeAd nativeAd, AbstractNativeAdAdapter adapter) {
        setText(getViewByType(view, ViewType.TITLE_TEXT_VIEW), nativeAd.getTextAsset(AssetType.TITLE_TEXT));
        setText(getViewByType(view, ViewType.SUBTITLE_TEXT_VIEW), nativeAd.getTextAsset(AssetType.SUBTITLE_TEXT));
        setText(getViewByType(view, ViewType.DESCRIPTION_TEXT_VIEW), nativeAd.getTextAsset(AssetType.DESCRIPTION_TEXT));
        setText(getViewByType(view, ViewType.CALL_TO_ACTION_VIEW), nativeAd.getTextAsset(AssetType.CALL_TO_ACTION_TEXT));

        View ratingView = getViewByType(view, ViewType.RATING_VIEW);
        String rating = nativeAd.getTextAsset(AssetType.RATING);
        // A RatingBar takes the rating parsed as a float; for example, "4.5" sets 4.5 stars. A
        // non-numeric string throws NumberFormatException, which AdClientNativeAd.renderView
        // catches, and the rest of rendering is skipped.
        if (ratingView instanceof RatingBar && rating != null) {
            ((RatingBar) ratingView).setRating(Float.parseFloat(rating));
        } else {
            // Otherwise the rating is shown as text if the view is a TextView; a null rating
            // leaves it unchanged.
            setText(ratingView, rating);
        }

        View iconView = getViewByType(view, ViewType.ICON_VIEW);
        if (iconView instanceof AdClientIconView) {
            ((AdClientIconView) iconView).setImageAsset(nativeAd.getImageAsset(AssetType.ICON_IMAGE));
        }
        View privacyIconView = getViewByType(view, ViewType.PRIVACY_ICON_VIEW);
        if (privacyIconView instanceof AdClientIconView) {
            ((AdClientIconView) privacyIconView).setImageAsset(nativeAd.getImageAsset(AssetType.PRIVACY_ICON_IMAGE));
        }
        View mediaView = getViewByType(view, ViewType.MEDIA_VIEW);
        // The media view gets the main image, the video asset and the adapter; either asset can be
        // null.
        if (mediaView instanceof AdClientMediaView) {
            ((AdClientMediaView) mediaView).setMedia(nativeAd.getImageAsset(AssetType.MAIN_IMAGE), nativeAd.getVideoAsset(), adapter);
        }
    }

    private static void setText(View view, String text) {
        // Views of other classes and null text are ignored without error.
        if (view instanceof TextView && text != null) {
            ((TextView) view).setText(text);
        }
    }
}
