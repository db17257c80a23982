/*
 * Opens PlayerActivity with a link and reads the resulting state through reflection: the video
 * view's URL, the playback speed and the screen scale type. Option drawers are added over the
 * window, so drawerItem finds them as the decor view's last child. This only holds when each
 * drawer has just been opened.
 */
package com.app.movie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.media.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    private PlayerActivity open(String link) {
        // The link is the only extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra(PlayerActivity.LINK, link);
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
    }

    // The drawer laid over the window, found by one of its option ids
    private static View drawerItem(PlayerActivity activity, int id) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The most recently added child of the decor is the drawer that was just opened.
        return decor.getChildAt(decor.getChildCount() - 1).findViewById(id);
    }

    @Test
    public void playsTheGivenLinkUnderItsTitle() {
        // The sender's keys are hidden strings, so link and title share one key
        PlayerActivity activity = open("http://127.0.0.1:1/v.m3u8");
        assertEquals("http://127.0.0.1:1/v.m3u8", ReflectionHelpers.getField(activity.binding.videoview, "mUrl"));
        assertEquals("http://127.0.0.1:1/v.m3u8", activity.binding.toolbar.getTitle().toString());
        // Every ImageButton in the toolbar is clicked, the navigation button among them, and the
        // screen must finish.
        for (int i = 0; i < activity.binding.toolbar.getChildCount(); i++) {
            if (activity.binding.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.binding.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawersChangeSpeedAndScale() {
        PlayerActivity activity = open("http://127.0.0.1:1/v.mp4");
        // The chosen option is marked with the theme's primary colour.
        int picked = ContextCompat.getColor(activity, R.color.md_theme_primary);
        activity.binding.videoview.findViewById(R.id.iv_speed).performClick();
        drawerItem(activity, R.id.item3).performClick();
        // Option 3 of the speed drawer sets speed 1.25 and colours its label.
        assertEquals(1.25f, (float) ReflectionHelpers.getField(activity, "speed"), 0f);
        assertEquals(picked, ((TextView) drawerItem(activity, R.id.itemText3)).getCurrentTextColor());
        // Opening the scale drawer puts it last in the decor, so drawerItem now finds its options.
        activity.binding.videoview.findViewById(R.id.iv_scale).performClick();
        drawerItem(activity, R.id.item2).performClick();
        // Option 2 gives scale type 1, and option 4 gives 3.
        assertEquals(1, (int) ReflectionHelpers.getField(activity.binding.videoview, "mCurrentScreenScaleType"));
        drawerItem(activity, R.id.item4).performClick();
        assertEquals(3, (int) ReflectionHelpers.getField(activity.binding.videoview, "mCurrentScreenScaleType"));
    }
}
