/*
 * Runs the app's launcher screen off-device. main starts the local server and publishes its
 * address under Url.SERVER_PROPERTY. It then runs the single launch test through JUnitCore, prints
 * any failure traces, stops the server and exits with 0 or 1. The launch test resolves the
 * launcher activity from the manifest and builds it through Robolectric. It then pumps the main
 * looper for about three seconds, prints the visible view tree and saves a PNG of the decor view.
 */
package com.torvomex.nongye;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.torvomex.nongye.retrofit.http.Url;
import com.torvomex.nongye.server.StandInServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command: starts the backend stand-in with its data file, runs the app in its host
 * (Robolectric), launches the manifest's launcher activity, prints its view tree and writes a
 * screenshot to target/main-shot.png.
 */
public class AppMain {

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(StandInServer.DATA_FILE);
        String url = server.start(0);
        // Set before JUnitCore starts, so the property is already present when the app starts
        // inside the test.
        System.setProperty(Url.SERVER_PROPERTY, url);
        System.out.println("Backend stand-in at " + url + " with " + StandInServer.DATA_FILE);
        // Request.method runs only the launch method of Launch, with the runner named by that
        // class's annotation.
        Result result = new JUnitCore().run(Request.method(Launch.class, "launch"));
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        server.stop();
        // System.exit ends the process even while threads started by the app or the server are
        // still running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics mode lets decor.draw paint real pixels into the bitmap.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            android.app.Application app = RuntimeEnvironment.getApplication();
            System.out.println("Started application " + app.getClass().getName());
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
            // A build without a launcher activity passes without drawing anything, so main still
            // exits with 0.
            if (info == null) {
                System.out.println("No launcher activity in the build yet.");
                return;
            }
            Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, main).setup().get();
            // 60 rounds of 50 ms come to about 3 seconds. Each idle runs the main-thread tasks
            // queued so far, so responses that arrive during a sleep are handled in the next
            // round.
            for (int i = 0; i < 60; i++) { // let the start-up requests answer
                Thread.sleep(50);
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            System.out.println("Launched " + cls.getName());
            View decor = activity.getWindow().getDecorView();
            print(decor, "");
            // createBitmap throws for a zero width or height, so this needs the decor to have been
            // laid out by setup.
            Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(b));
            // The relative path resolves against the working directory, so a target folder must
            // exist there.
            try (OutputStream out = new FileOutputStream("target/main-shot.png")) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/main-shot.png " + b.getWidth() + "x" + b.getHeight());
        }

        private static void print(View v, String indent) {
            // Invisible and gone views are skipped together with their whole subtree.
            if (v.getVisibility() != View.VISIBLE) {
                return;
            }
            String id = "";
            try {
                // Only positive ids are looked up. Ids the resources cannot name fall back to the
                // numeric id in the catch.
                id = v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
            } catch (RuntimeException e) {
                id = " #" + v.getId();
            }
            // Only TextView and its subclasses add their text, in quotes.
            String text = v instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) v).getText() + "\"" : "";
            System.out.println(indent + v.getClass().getSimpleName() + id + " " + v.getWidth() + "x" + v.getHeight() + text);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    // Each level of depth adds two spaces of indent.
                    print(g.getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
