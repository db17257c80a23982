/*
 * Robolectric test of GameBrowserActivity, which plays the page given in the "" extra in an
 * AgentWeb view and steps back through its history before closing.
 */
package com.app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.just.agentweb.AgentWeb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameBrowserActivityTest {

    @Test
    public void playsTheGivenPageAndBackStepsOnePageThenCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameBrowserActivity.class).putExtra("", "http://localhost/game");
        GameBrowserActivity activity = Robolectric.buildActivity(GameBrowserActivity.class, intent).setup().get();
        // The WebView is reached through the private mAgentWeb field, since the activity exposes
        // no other handle to it.
        WebView web = ((AgentWeb) ReflectionHelpers.getField(activity, "mAgentWeb")).getWebCreator().getWebView();
        ShadowWebView shadow = shadowOf(web);
        assertEquals("http://localhost/game", shadow.getLastLoadedUrl());
        // setCanGoBack decides what the back handler sees. With history, one back press calls
        // goBack once and keeps the screen; without history, back finishes the activity.
        shadow.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadow.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
