package com.obdania.renthouse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Test helpers: the server stand-in in-process on a free port, and the app's start. */
public final class TestApp {
    public static final String SEEDED_ACCOUNT = "13800138000";
    public static final String SEEDED_PASSWORD = "123456";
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
        // the community/unit picker keeps its data and selection in static fields for the process
        RentHouseApplication.queryViewBean = null;
        RentHouseApplication.queryViewSelectBean = null;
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

    /** Builds and starts the activity that the given one started last, as the system would: with a copy of its intent. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        intent = copy(intent);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent as another screen receives it: written to a Parcel and read back, so extras are copies. */
    public static Intent copy(Intent intent) {
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** From the start: the guide's start button, then the login screen with the given account; returns the screen after login. */
    public static Activity login(String account, String password) throws Exception {
        Activity guide = launch();
        guide.findViewById(R.id.guide_ib_start).performClick();
        idle();
        final Activity login = next(guide);
        ((EditText) login.findViewById(R.id.login_account)).setText(account);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        waitFor(() -> login.isFinishing() || !((TextView) login.findViewById(R.id.login_error)).getText().toString().isEmpty());
        return login.isFinishing() ? next(login) : login;
    }

    /** Logs in with the seeded landlord account and returns the main screen. */
    public static Activity loginMain() throws Exception {
        return login(SEEDED_ACCOUNT, SEEDED_PASSWORD);
    }

    /** Waits until no request of the app is in flight at xUtils and every answer has been handled. */
    public static void quiet() throws Exception {
        java.lang.reflect.Field f = org.xutils.http.HttpTask.class.getDeclaredField("HTTP_EXECUTOR");
        f.setAccessible(true);
        final java.util.concurrent.ThreadPoolExecutor pool = ((org.xutils.common.task.PriorityExecutor) f.get(null)).getThreadPoolExecutor();
        waitFor(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
    }

    /** The contrast ratio of two colours as WCAG defines it: 1 (same) to 21 (black on white). */
    public static double contrast(int a, int b) {
        double la = luminance(a), lb = luminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    private static double luminance(int color) {
        double[] c = {(color >> 16 & 0xff) / 255.0, (color >> 8 & 0xff) / 255.0, (color & 0xff) / 255.0};
        for (int i = 0; i < 3; i++) {
            c[i] = c[i] <= 0.03928 ? c[i] / 12.92 : Math.pow((c[i] + 0.055) / 1.055, 2.4);
        }
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }

    /** The text of the TextView with that id on the screen. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with that id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (xUtils answers on worker threads), 20 s at most. */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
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
