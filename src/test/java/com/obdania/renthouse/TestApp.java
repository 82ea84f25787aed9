package com.obdania.renthouse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Test helpers: the server stand-in in-process on a free port, and the app's start. */
public final class TestApp {
    private static StubServer server;

    private TestApp() {
    }

    /** Starts the server stand-in once per JVM (before ApiConfig is first read) and resets its state. */
    public static StubServer server() throws java.io.IOException {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("renthouse.port", String.valueOf(server.getPort()));
        }
        server.reset();
        return server;
    }

    /** Starts the manifest's launcher activity, as the device would. */
    public static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (xUtils answers on worker threads), 10 s at most. */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            Thread.sleep(20);
        }
        idle();
    }
}
