package com.lee.module_base;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lee.module_base.base.application.App;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/**
 * The base layer on its own, under the module's Application base class. The main looper is paused
 * (Robolectric's default): work that the code posts to it runs while {@link #await} waits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public abstract class ModuleBaseTest {

    /** Runs the main looper until the condition holds (the code under test works on other threads too). */
    protected static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for: " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
