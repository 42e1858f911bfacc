/*
 * Checks MraidProperties.parse. Valid JSON sets position, flags and custom close, while malformed
 * JSON is logged as an error and leaves the defaults. The xhdpi qualifier sets the density by
 * which the position is scaled.
 */
package com.nordenor.android.sdk.view.mraid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import org.robolectric.RuntimeEnvironment;

import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.view.AdClientView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class MraidPropertiesTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own view.
     */
    private final AdClientView view = new AdClientView(RuntimeEnvironment.getApplication(), AdType.INTERSTITIAL);

    @Test
    public void parsesPositionFlagsAndCustomClose() {
        MraidProperties properties = new MraidProperties(view);
        properties.parse("{\"x\":10,\"y\":20,\"isModal\":false,\"ignoreSwipe\":true,\"useCustomClose\":true}");
        // Idling the main looper lets work posted during parse run before the close button is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        // At xhdpi the density is 2.0, so x 10 becomes 20 and y 20 becomes 40.
        assertEquals(20, properties.posX);
        assertEquals(40, properties.posY);
        assertFalse(properties.isModal);
        assertTrue(properties.ignoreSwipe);
        assertTrue(properties.isUseCustomClose());
        // Custom close leaves the close button without a drawable.
        assertNull(view.getCloseButton().getDrawable());
    }

    @Test
    public void malformedJsonIsLoggedAndChangesNothing() {
        MraidProperties properties = new MraidProperties(view);
        properties.parse("{\"x\":10,");
        shadowOf(Looper.getMainLooper()).idle();

        // With the parse failed, posX keeps 0, isModal keeps its default true and the close button
        // keeps its drawable.
        assertEquals(0, properties.posX);
        assertTrue(properties.isModal);
        assertNotNull(view.getCloseButton().getDrawable());
        assertTrue(ShadowLog.getLogsForTag("AdClientSDK").stream().anyMatch(l -> l.type == Log.ERROR));
    }
}
