/*
 * Opens AaaActivity through its full lifecycle and checks that its back button finishes it.
 */
package com.app.media;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AaaActivityTest {

    @Test
    public void opensAndBackCloses() {
        // setup() runs create, start and resume, so the binding is ready to click.
        AaaActivity activity = Robolectric.buildActivity(AaaActivity.class).setup().get();
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }
}
