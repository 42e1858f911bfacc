/*
 * Checks NativeDialog. It shows a message with up to three buttons labelled by the values of a
 * JSON object, and it reports the clicked label back to the page as a JavaScript call, then
 * dismisses. For malformed JSON it shows nothing, and it turns a non-string value into its text.
 */
package com.nordenor.android.sdk.view.mraid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NativeDialogTest {

    @Test
    public void showsUpToThreeButtonsAndCallsBackTheClickedLabel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        activity.setContentView(webView);

        // Four labels are given but a dialog has three buttons: "Yes", "No" and "Later" map to
        // positive, negative and neutral in order, and "Never" gets none.
        new NativeDialog(webView).show("Leave?", "{\"a\":\"Yes\",\"b\":\"No\",\"c\":\"Later\",\"d\":\"Never\"}");

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Leave?", shadowOf(dialog).getMessage().toString());
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the click's handling finish before the JavaScript and the
        // dismissal are checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The clicked label is passed as a quoted string argument to mraid.nativeDialogCallback.
        assertEquals("mraid.nativeDialogCallback(\"No\");", shadowOf(webView).getLastEvaluatedJavascript());
        assertFalse(dialog.isShowing());

        new NativeDialog(webView).show("Bad", "{\"a\":");
        // Malformed JSON opens no dialog, so the latest dialog is still the first one.
        assertEquals(dialog, ShadowAlertDialog.getLatestDialog());
        new NativeDialog(webView).show("Count", "{\"a\":3}");
        // The number 3 becomes the label "3".
        assertEquals("3", ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }
}
