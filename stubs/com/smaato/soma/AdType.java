// Stand-in for the Smaato SDK: the kinds of creative a banner accepts
package com.smaato.soma;

public enum AdType {
    ALL
}
