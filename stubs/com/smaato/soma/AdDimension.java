// Stand-in for the Smaato SDK: the banner dimensions an ad space is asked for
package com.smaato.soma;

public enum AdDimension {
    DEFAULT, MEDIUMRECTANGLE, NOT_SET, LEADERBOARD, SKYSCRAPER
}
