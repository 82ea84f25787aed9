/*
 * Runs the app outside a device by having main hand this class to JUnit, so the Robolectric runner
 * builds the Android environment before start() runs. start() first makes sure something answers
 * on the configured port, then launches the app through TestApp. It walks the window's view tree
 * depth-first and renders the decor view into an ARGB bitmap written as PNG. The process exit
 * status follows the JUnit result.
 */
package com.obdania.renthouse;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * Starts the app under Robolectric: starts the server stand-in when nothing listens on its port,
 * launches the manifest's launcher activity, prints the texts it shows and writes
 * target/launch.png. Run through README's start command (main() via exec:exec).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    public static void main(String[] args) {
        // JUnitCore honours @RunWith, so the Robolectric sandbox exists only inside start(); main
        // itself runs outside it.
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println("start " + (result.wasSuccessful() ? "OK" : "FAILED"));
        // Exit code 1 on any failure lets the calling build step see the outcome.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // Integer.getInteger reads a system property; an unset or non-numeric value falls back to
        // 18089.
        int port = Integer.getInteger("renthouse.port", 18089);
        // A successful connect means a listener already exists, so no second server is started;
        // the probe socket closes at once.
        try (Socket ignored = new Socket("127.0.0.1", port)) {
            System.out.println("server already listening on port " + port);
        } catch (java.io.IOException notRunning) {
            // Any IOException from the probe leads here, not only a refused connection.
            StubServer.start(port);
            System.out.println("server stand-in started on port " + port);
        }
        Activity activity = TestApp.launch();
        System.out.println("launcher: " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        dump(decor);
        // The bitmap takes the decor view's laid-out size; NATIVE graphics mode makes draw()
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("app.outputDir", "target"), "launch.png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void dump(View v) {
        // isShown() also requires every ancestor to be visible, so texts in hidden containers are
        // skipped; EditText and Button extend TextView and print too.
        if (v instanceof TextView && v.isShown()) {
            System.out.println("text: " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are visited in index order, so texts print in depth-first layout order.
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i));
            }
        }
    }
}
