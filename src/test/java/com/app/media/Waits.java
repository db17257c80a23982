/*
 * Repeats a condition check against the main looper, for tests whose work finishes on other
 * threads or after clock time has passed.
 */
package com.app.media;

import static org.junit.Assert.fail;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Test support: runs the main looper until a condition holds, for work that answers from other threads. */
public final class Waits {

    private Waits() {
    }

    public static void until(BooleanSupplier condition) {
        // The 10 s limit is measured in real time, not looper clock. On timeout, fail throws an
        // AssertionError.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idles first, so work already posted counts before the check, and a condition that
            // already holds returns after one round.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in 10 s");
            }
            try {
                // The 20 ms sleep gives other threads time to post their answers between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and returns without checking the condition again.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    // The same, moving the main looper's clock on 100 ms a round (for refresh headers and other animations).
    public static void clockUntil(BooleanSupplier condition) {
        until(() -> {
            // The clock moves 100 ms before each check, so ten rounds move it one second of looper
            // time.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }
}
