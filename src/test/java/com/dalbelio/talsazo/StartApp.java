/*
 * Walks the app from its launcher activity while a backend runs on a free port, with the app
 * pointed at it through the talsazo.server property. Each screen is built from the intent that the
 * previous screen started, given about three seconds of looper time, and its visible texts are
 * printed. The walk stops when a screen starts nothing or five screens have been shown. Finally it
 * reports the latest dialog if that dialog is still showing, and renders the last screen into a
 * PNG.
 */
package com.dalbelio.talsazo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import standin.backend.BackendServer;

/**
 * README's start command: with the backend stand-in running, Robolectric, the app's host here,
 * launches the launcher activity that the manifest declares, follows each screen it opens, prints the visible texts of every screen
 * and writes a screenshot of the last one to target/start-screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("talsazo.server", "http://localhost:" + server.port());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // The first activity that answers the launcher intent is used; if the manifest declares
        // none, get(0) throws.
        Intent next = launcher.setClassName(launcher.getPackage(), found.get(0).activityInfo.name);
        Activity activity = null;
        // The cap of five screens ends the walk even if the screens keep starting one another.
        for (int screens = 0; next != null && screens < 5; screens++) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            idle();
            System.out.println("== screen: " + activity.getClass().getName());
            printTexts(activity.getWindow().getDecorView());
            next = shadowOf(activity).getNextStartedActivity();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog: " + dialog.getClass().getName());
            printTexts(dialog.getWindow().getDecorView());
        }
        // activity is set at this point, because next starts out non-null and the loop body
        // therefore runs at least once.
        screenshot(activity.getWindow().getDecorView(), new File("target/start-screen.png"));
        server.stop();
    }

    /** Lets the main looper run what the screen posted, including answers from the network. */
    private static void idle() throws InterruptedException {
        // Thirty rounds of idling, each followed by 100 ms of real sleep, give network answers
        // about three seconds to arrive and be handled on the main looper.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    private static void printTexts(View view) {
        // A view that is not shown is skipped together with all of its children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void screenshot(View root, File file) throws Exception {
        // Bitmap.createBitmap rejects a width or height of zero, so a view that was never laid out
        // still gets a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file.getAbsolutePath());
    }
}
