// Stand-in for the Smaato SDK: whether a banner request was filled
package com.smaato.soma;

public enum BannerStatus {
    SUCCESS, ERROR
}
