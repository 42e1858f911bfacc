// Stand-in for the AppLovin SDK: the settings an SDK instance is made with.
package com.applovin.sdk;

public class AppLovinSdkSettings {

    /**
     * Ignored here; the SDK turns on verbose logging.
     */
    public void setVerboseLogging(boolean verboseLogging) {
    }
}
