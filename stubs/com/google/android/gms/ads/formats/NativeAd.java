// Stand-in for the AdMob SDK: holds the image type of native ads.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {

    /** An image given by its url (the request asks for urls, so there is no drawable). */
    public static class Image {

        private final Uri uri;

        public Image(Uri uri) {
            this.uri = uri;
        }

        public Drawable getDrawable() {
            return null;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
