// Stand-in for the StartApp SDK: one native ad, its texts built from its position in the request.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class NativeAdDetails {

    public enum CampaignAction {
        OPEN_MARKET,
        LAUNCH_APP
    }

    private final String id;

    NativeAdDetails(int index) {
        id = "startapp-" + index;
    }

    public String getTitle() {
        return "Title " + id;
    }

    public String getCategory() {
        return "Category " + id;
    }

    public String getDescription() {
        return "Description " + id;
    }

    public float getRating() {
        return 4.5f;
    }

    public String getImageUrl() {
        return "https://ads.startapp.test/" + id + "/icon.png";
    }

    public String getSecondaryImageUrl() {
        return "https://ads.startapp.test/" + id + "/image.png";
    }

    public CampaignAction getCampaignAction() {
        return CampaignAction.OPEN_MARKET;
    }

    /**
     * Opens a link built from the id; the SDK opens the ad's own target.
     */
    public void sendClick(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://ads.startapp.test/" + id + "/click")));
    }

    /**
     * Only logs here; the SDK reports the impression.
     */
    public void sendImpression(Context context) {
        Log.d("StartApp", "impression " + id);
    }
}
