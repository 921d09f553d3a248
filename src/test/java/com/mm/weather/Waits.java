package com.mm.weather;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper while background work (HTTP on io threads) finishes. */
public final class Waits {
    private Waits() {
    }

    /** Idles the main looper, letting 100 ms of its clock pass each round, until the condition holds (10 s at most). */
    public static void until(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            Thread.sleep(100);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }
}
