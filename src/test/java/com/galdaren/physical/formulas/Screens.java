package com.galdaren.physical.formulas;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** What the tests share: the offline device, the main screen, and the main looper's clock. */
final class Screens {

    /** No network, so the version check does not reach for the store page. */
    static void offline() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static MenuActivity startMenu() {
        offline();
        return Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    /** Runs what the main looper has due within the next ms milliseconds. */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
