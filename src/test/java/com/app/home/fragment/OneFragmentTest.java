/*
 * Robolectric test of the home tab, opened through Pages.open(0), with FirstActivity's static
 * config, banner and homeTools filled first and cleared in tearDown so they do not leak into other
 * tests. started reads the next started intent as its target class when it names one, or else as
 * its action and data. Clicks on the tools, the banner, the share card and the search card are
 * each checked against what they start.
 */
package com.app.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.media.BrowserActivity;
import com.app.media.FirstActivity;
import com.app.media.MainActivity;
import com.app.media.R;
import com.app.media.SearchAppActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OneFragmentTest {

    @After
    public void tearDown() {
        FirstActivity.config.clear();
        FirstActivity.banner.clear();
        FirstActivity.homeTools.clear();
    }

    private static String started(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // An intent with no component gives its action, a space and its data, so the expected text
        // pins both.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getDataString();
    }

    @Test
    public void homeShowsTheConfigAndOpensBannerToolsShareAndSearch() {
        FirstActivity.config.put("", "Welcome");
        // A link type equal to the (hidden) browser type opens the in-app browser, any other the link's app.
        FirstActivity.banner.add(Pages.entry(""));
        FirstActivity.homeTools.addAll(Pages.list("", "market://details?id=x"));
        MainActivity activity = Pages.open(0);
        OneFragment one = Pages.find(activity, OneFragment.class);

        assertEquals("Welcome", one.binding.title.getText().toString());
        assertEquals("Welcome", one.binding.subtitle.getText().toString());
        // All three texts come from the one config entry put above.
        assertEquals("Welcome", one.binding.gdtz.getText().toString());

        RecyclerView tools = one.binding.rv;
        assertEquals(2, tools.getAdapter().getItemCount());
        tools.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(BrowserActivity.class.getName(), started(activity));
        tools.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(" market://details?id=x", started(activity));

        // Idling lets the banner lay out its page so that cardview1 can be found.
        ShadowLooper.idleMainLooper();
        View card = one.binding.banner.findViewById(R.id.cardview1);
        card.performClick();
        assertEquals(BrowserActivity.class.getName(), started(activity));

        one.binding.iconCard.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        one.binding.searchCard.performClick();
        assertEquals(SearchAppActivity.class.getName(), started(activity));
    }
}
