/*
 * Tests the task screen, which takes its texts, task list and unlock code from the static
 * FirstActivity.config map and FirstActivity.task list. Each test fills them before building the
 * activity, and tearDown empties them so nothing carries over to the next test.
 */
package com.app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.app.home.fragment.Pages;
import com.app.wzrjk.databinding.ItemTaskBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TaskActivityTest {

    @After
    public void tearDown() {
        FirstActivity.config.clear();
        FirstActivity.task.clear();
    }

    // The config's one value (hidden keys: "") is the title, the text, the link and the code.
    @Test
    public void showsTheConfigAndTheTasksAndOpensTheLink() {
        FirstActivity.config.put("", "task 2468");
        FirstActivity.task.add(Pages.entry("Follow"));
        FirstActivity.task.add(Pages.entry("Share"));
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().get();
        assertEquals("task 2468", activity.binding.name.getText().toString());
        // getChildCount counts only rows that have been laid out, so both task rows must have been
        // bound by setup().
        assertEquals(2, activity.binding.rv.getChildCount());
        assertEquals("Share", ItemTaskBinding.bind(activity.binding.rv.getChildAt(1)).name.getText().toString());
        activity.binding.button.performClick();
        // The button opens the configured value as the started intent's data.
        assertEquals("task 2468", shadowOf(activity).getNextStartedActivity().getData().toString());
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }

    // No code or a wrong one: a toast and no unlock file; the right code writes it and closes.
    @Test
    public void onlyTheConfiguredCodeWritesTheUnlockFile() {
        FirstActivity.config.put("", "2468");
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().get();
        File unlock = new File(activity.getFilesDir() + "2468");
        // Deleted first so a file left from an earlier run cannot pass the checks below.
        unlock.delete();
        activity.binding.button1.performClick();
        activity.binding.searchEdit.setText("1357");
        activity.binding.button1.performClick();
        // One toast for the empty code and one for the wrong code 1357.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(unlock.exists());
        assertFalse(activity.isFinishing());
        activity.binding.searchEdit.setText("2468");
        activity.binding.button1.performClick();
        assertTrue(unlock.exists());
        assertTrue(activity.isFinishing());
        // Removed so the file does not carry over to later runs.
        unlock.delete();
    }
}
