// Stand-in for the InLoco SDK: the banner sizes an AdView can show
package com.inlocomedia.android.ads;

public enum AdType {
    DISPLAY_BANNER_SMALL,
    DISPLAY_BANNER_MEDIUM_RECTANGLE,
    DISPLAY_BANNER_FULL_IAB,
    DISPLAY_BANNER_TABLET
}
