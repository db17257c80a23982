/*
 * Checks NewsActivity's two-section toggle and the notice dialog opened by its first menu item.
 * openWithNotice stores an entry in FirstActivity.config, builds the activity, clicks menu item 0
 * and idles the looper, so the dialog is already showing when a test looks for it. tearDown
 * empties the shared config and removes every Aria task queued through the application, since that
 * download state outlives each activity.
 */
package com.app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.home.fragment.Pages;
import com.arialyy.aria.core.Aria;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @After
    public void tearDown() {
        Aria.download(RuntimeEnvironment.getApplication()).removeAllTask(true);
        FirstActivity.config.clear();
    }

    private NewsActivity openWithNotice() {
        // The entry must be in place before buildActivity so the dialog opened from the menu reads
        // it.
        FirstActivity.config.put("", Pages.entry("Weekly notice"));
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(0);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void toggleSwitchesBetweenTheTwoSections() {
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // Exactly one section is visible at a time: checking toggleLinear2 sets linear1 to GONE,
        // and checking toggleLinear1 reverses it.
        activity.binding.toggle.check(R.id.toggleLinear2);
        assertEquals(View.GONE, activity.binding.linear1.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.linear2.getVisibility());
        activity.binding.toggle.check(R.id.toggleLinear1);
        assertEquals(View.VISIBLE, activity.binding.linear1.getVisibility());
        assertEquals(View.GONE, activity.binding.linear2.getVisibility());
    }

    @Test
    public void menuDialogShowsTheConfigEntryAndOpensItsLink() {
        NewsActivity activity = openWithNotice();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Weekly notice", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button both dismisses the dialog and starts an activity; only the action
        // string set on that intent is checked.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals("", link.getAction());
    }

    // With the storage permission the download runs, but the file's address is a hidden string:
    // Aria queues nothing and the Snackbar shows without its action.
    @Test
    public void downloadWithPermissionTriesTheHiddenAddress() {
        // The permission is granted before the activity opens, so the positive button goes
        // straight into the download branch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        NewsActivity activity = openWithNotice();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(activity.findViewById(com.google.android.material.R.id.snackbar_text).isShown());
        assertEquals(View.GONE, activity.findViewById(com.google.android.material.R.id.snackbar_action).getVisibility());
        // An empty total task list confirms that nothing reached Aria's queue even though the
        // Snackbar appeared.
        assertTrue(Aria.download(activity).getTotalTaskList().isEmpty());
    }
}
