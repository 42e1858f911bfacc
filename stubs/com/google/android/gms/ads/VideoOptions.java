// Stand-in for the AdMob SDK: the video options of a native ad request.
package com.google.android.gms.ads;

public class VideoOptions {

    public static class Builder {

        /**
         * Ignored in stub.
         */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
