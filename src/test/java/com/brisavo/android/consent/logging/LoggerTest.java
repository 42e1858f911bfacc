/*
 * Checks that Logger.debug writes nothing while debug is off, with or without a throwable. Once
 * Configuration debug is on, both lines are written and the throwable is attached.
 */
package com.brisavo.android.consent.logging;

import static org.junit.Assert.assertEquals;

import com.brisavo.android.consent.Configuration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @After
    public void resetDebug() {
        // Debug is a shared setting, so it is turned off after each test to keep the next test
        // starting quiet.
        Configuration.setDebug(false);
    }

    @Test
    public void writesDebugLinesAndThrowablesOnlyInDebug() {
        Logger.debug("Consent", "asked");
        Logger.debug("Consent", "failed", new RuntimeException("boom"));
        assertEquals(0, ShadowLog.getLogsForTag("Consent").size());

        Configuration.setDebug(true);
        Logger.debug("Consent", "asked");
        Logger.debug("Consent", "failed", new RuntimeException("boom"));
        assertEquals(2, ShadowLog.getLogsForTag("Consent").size());
        assertEquals("boom", ShadowLog.getLogsForTag("Consent").get(1).throwable.getMessage());
    }
}
