/*
 * Launches any activity by class name under Robolectric with native graphics, lets it run against
 * a real clock for a few seconds, then dumps what is on screen. MovieActivity.baseUrl points at a
 * local MockWebServer that answers every request with 404. The field is reset and the server shut
 * down at the end. Errors thrown on the main looper during setup or while idling are printed
 * instead of failing the run, so the printout and the screenshot still show how far the app got.
 */
package com.app.media;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.movie.activity.MovieActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command: runs the app in Robolectric from its launcher (or from the activity named by
 * -Dactivity=...), lets the main looper run a few seconds, prints the texts on screen (and of the
 * dialogs that are open) and writes a screenshot to target/screen.png. Run with: mvn test -Dtest=StartApp [-Dactivity=com.app.media.MainActivity]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Without -Dactivity, FirstActivity is started. The name must be a fully qualified
        // Activity subclass, or Class.forName or asSubclass throws and the run fails.
        String name = System.getProperty("activity", FirstActivity.class.getName());
        // The movie lists name an outside host: the setting points them at this machine, where nothing is listed.
        MockWebServer local = new MockWebServer();
        local.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(404);
            }
        });
        local.start();
        MovieActivity.baseUrl = local.url("/");
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class));
        try {
            // buildActivity has already created the instance, so even if setup throws, get() below
            // returns a partly built screen.
            controller.setup();
        } catch (RuntimeException e) {
            // A task that throws is reported and the app keeps running, to show where it stands.
            System.out.println("== error on the main looper: " + e);
        }
        Activity activity = controller.get();
        // Clock and real time run together, so answers from other threads arrive meanwhile.
        long end = System.currentTimeMillis() + Long.getLong("seconds", 3) * 1000;
        while (System.currentTimeMillis() < end) {
            try {
                // Each round moves the looper clock 100 ms, and the sleep below lets 100 ms of
                // real time pass too, so the two advance together.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            } catch (RuntimeException e) {
                // A task that throws is reported and the app keeps running, to show where it stands.
                System.out.println("== error on the main looper: " + e);
            }
            Thread.sleep(100);
        }
        System.out.println("== " + name + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("== dialog");
                // A dialog has its own window outside the activity's decor view, so its texts are
                // printed separately.
                printTexts(dialog.getWindow().getDecorView());
            }
        }
        // Math.max keeps the bitmap at least 1x1, because createBitmap throws on a zero size when
        // the root was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, which under mvn is the module root where
        // target exists.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot " + file.getAbsolutePath());
        // Resets the static field so the local address does not outlive this run.
        MovieActivity.baseUrl = null;
        local.shutdown();
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any of its parents is not visible, so whole hidden
        // subtrees are skipped.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their texts are printed as well. Empty
        // texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
