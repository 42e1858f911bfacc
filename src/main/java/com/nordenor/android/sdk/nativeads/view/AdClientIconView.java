/*
 * Shows a native ad's icon in a full-size ImageView filled through ImageLoader, or hides that
 * ImageView behind a network's own icon view. setImageAsset and show both call loadImage, which
 * remembers the last asset loaded so that the same asset is not fetched twice. At most one network
 * view is held at a time: setting one removes the previous one, and removing it makes the
 * ImageView visible again.
 */
package com.nordenor.android.sdk.nativeads.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nordenor.android.sdk.nativeads.asset.ImageAsset;

/**
 * Shows the icon (or privacy icon) of a native ad, or a network's own icon view in its place.
 */
public class AdClientIconView extends FrameLayout {

    private final ImageView imageView;
    private ImageAsset imageAsset;
    /**
     * The asset last handed to ImageLoader, compared by identity, so a new ImageAsset with the
     * same url is loaded again.
     */
    private ImageAsset loadedAsset;
    private View thirdPartyIconView;

    public AdClientIconView(Context context) {
        super(context);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageAsset(ImageAsset imageAsset) {
        this.imageAsset = imageAsset;
        loadImage();
    }

    /** Loads the image asset, once. */
    public void loadImage() {
        if (imageAsset != null && imageAsset != loadedAsset) {
            loadedAsset = imageAsset;
            ImageLoader.load(imageAsset, imageView);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
        loadImage();
    }

    public View getThirdPartyIconView() {
        return thirdPartyIconView;
    }

    public void setThirdPartyIconView(View view) {
        removeThirdPartyIconView();
        thirdPartyIconView = view;
        imageView.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void removeThirdPartyIconView() {
        if (thirdPartyIconView != null) {
            removeView(thirdPartyIconView);
            thirdPartyIconView = null;
        }
        imageView.setVisibility(VISIBLE);
    }
}
