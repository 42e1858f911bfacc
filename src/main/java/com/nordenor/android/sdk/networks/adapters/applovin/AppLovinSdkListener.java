package com.nordenor.android.sdk.networks.adapters.applovin;

import android.content.Context;

import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.applovin.sdk.AppLovinSdkSettings;

/**
 * The settings the AppLovin SDK is started with: verbose logs in test mode.
 */
public class AppLovinSdkListener extends AppLovinSdkSettings {

    public AppLovinSdkListener(Context context) {
        // Read once, at construction. A later change of test mode doesn't reach these settings.
        setVerboseLogging(AbstractAdClientView.isTestMode());
    }
}
