/*
 * Robolectric tests of the splash screen FirstActivity. They cover the failed config request that
 * closes the app, the countdown driven by FirstPageRunnable, the skip button, and the splash image
 * link. Each test builds the activity itself; the static config map is the only state shared
 * between them, and tearDown clears it.
 */
package com.app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.movie.activity.ActionClickListener;
import com.app.movie.activity.MenuClickListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import utils.CardUtils;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    @After
    public void tearDown() {
        FirstActivity.config.clear();
    }

    // The config address is a hidden string: the request fails and the splash closes the app.
    @Test
    public void splashShowsLoadingThenClosesWhenTheConfigRequestFails() {
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();

        // The button is shown as soon as the screen is set up, before the config answer.
        assertTrue(activity.binding.materialbutton1.isShown());
        // The latest dialog is the loading dialog, already dismissed by the failure that also
        // finishes the activity.
        assertEquals(CardUtils.loadingDialog, ShadowDialog.getLatestDialog());
        assertFalse(CardUtils.loadingDialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    // The countdown the loaded config starts: each tick shows the seconds left on the button and
    // the tick that leaves 1 opens the main screen; the button skips to it at once.
    @Test
    public void countdownAndSkipOpenTheMainScreen() {
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // With duration 3, the first tick leaves 2 and shows it on the button without starting
        // anything; the second tick leaves 1 and starts MainActivity.
        activity.duration = 3;

        new FirstPageRunnable(0, activity).run();
        assertTrue(activity.binding.materialbutton1.getText().toString().startsWith("2"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        new FirstPageRunnable(0, activity).run();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // ActionClickListener with 1 is the skip path: it starts MainActivity straight away,
        // whatever the countdown holds.
        new ActionClickListener(1, activity).onClick(activity.binding.materialbutton1);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // The splash image opens the config's link in another app.
    @Test
    public void splashImageOpensTheConfigLink() {
        // The link is stored under the "" key before the activity is built; MenuClickListener with
        // 2 sends it as the intent's data string.
        FirstActivity.config.put("", "market://details?id=x");
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();

        new MenuClickListener(2, activity).onClick(activity.binding.image);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=x", intent.getDataString());
    }
}
