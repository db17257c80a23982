/*
 * Tests QqBindingActivity's number lookup and its toolbar back button. lookUp types a number,
 * presses fab and checks that the loading dialog opened. It then waits until another dialog
 * replaces the loading dialog as the latest shown and returns that dialog as the lookup's result.
 */
package com.app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import utils.CardUtils;

@RunWith(RobolectricTestRunner.class)
public class QqBindingActivityTest {

    private AlertDialog lookUp(QqBindingActivity activity, String number) {
        activity.binding.textInputEditText1.setText(number);
        activity.binding.fab.performClick();
        assertTrue(CardUtils.loadingDialog.isShowing());
        // The comparison is by identity with CardUtils.loadingDialog, so any newer dialog ends the
        // wait; the cast below expects that dialog to be an AlertDialog.
        Waits.until(() -> ShadowDialog.getLatestDialog() != CardUtils.loadingDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void emptyNumberToastsAndLooksNothingUp() {
        QqBindingActivity activity = Robolectric.buildActivity(QqBindingActivity.class).setup().get();
        activity.binding.fab.performClick();
        // An empty field gives exactly one toast and no dialog at all, not even the loading one,
        // so the check happens before any request is made.
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(ShadowDialog.getLatestDialog());
    }

    // The lookup address is prefix (hidden) + number, so the request fails: its error dialog shows.
    @Test
    public void failedLookupShowsTheErrorInADialogThatCloses() {
        QqBindingActivity activity = Robolectric.buildActivity(QqBindingActivity.class).setup().get();
        AlertDialog dialog = lookUp(activity, "10001");
        assertFalse(CardUtils.loadingDialog.isShowing());
        // The message contains the exception's class name, so the dialog reports the failure as
        // readable text.
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("IllegalArgumentException"));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backClosesTheScreen() {
        QqBindingActivity activity = Robolectric.buildActivity(QqBindingActivity.class).setup().get();
        // The up button is found by type among the toolbar's children rather than by id; clicking
        // it finishes the activity.
        for (int i = 0; i < activity.binding.toolbar.getChildCount(); i++) {
            View child = activity.binding.toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
