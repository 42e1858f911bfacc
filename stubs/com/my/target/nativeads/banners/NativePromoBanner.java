// Stand-in for the myTarget SDK: a native ad's content, built from its slot id; odd slots are "store" ads, even ones "web".
package com.my.target.nativeads.banners;

import com.my.target.common.models.ImageData;

public class NativePromoBanner {

    private final int slotId;

    public NativePromoBanner(int slotId) {
        this.slotId = slotId;
    }

    public String getTitle() {
        return "Title " + slotId;
    }

    public String getDescription() {
        return "Description " + slotId;
    }

    public String getCtaText() {
        return "Open";
    }

    public ImageData getIcon() {
        return new ImageData("https://ads.mytarget.example/" + slotId + "/icon.png", 64, 64);
    }

    public ImageData getImage() {
        return new ImageData("https://ads.mytarget.example/" + slotId + "/image.png", 1200, 628);
    }

    public String getNavigationType() {
        // Set by the slot's parity here, while myTarget reports the ad's own navigation type.
        return slotId % 2 != 0 ? "store" : "web";
    }

    public float getRating() {
        return 4.0f;
    }

    public String getCategory() {
        return "Category " + slotId;
    }

    public String getDomain() {
        return "site" + slotId + ".example";
    }
}
