// Stand-in for the Yandex SDK: the banner sizes a block is asked for
package com.yandex.mobile.ads;

public enum AdSize {
    BANNER_320x50, BANNER_300x250, BANNER_728x90
}
