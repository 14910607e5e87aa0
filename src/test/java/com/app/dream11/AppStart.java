/*
 * Runs as a single test. It prints the Application class and package, picks an intent through
 * startIntent, builds that activity through setup and visible, and renders its window's decor view
 * into a PNG. When no activity answers, it prints why and passes without starting anything. Native
 * graphics mode makes the draw produce real pixels, and the qualifiers fix a 360x640dp screen at
 * xhdpi, which is 720x1280 pixels.
 */
package com.app.dream11;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start command (README): boots the app under Robolectric as Android does. Robolectric creates the Application
 * named in the manifest and calls its onCreate; then this starts the launcher activity from the manifest, or the
 * activity given as -Dstart.activity=CLASS, or the one that answers -Dstart.uri=DEEPLINK, prints what came up and
 * writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowWritableNativeMap.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        System.out.println("application: " + app.getClass().getName() + " (" + app.getPackageName() + ")");
        Intent intent = startIntent(app);
        if (intent == null) {
            System.out.println("no launcher activity in the build yet: the manifest names none (see README, pending/)");
            return;
        }
        // The class is loaded from the resolved name, so a start.activity naming no class fails
        // here with ClassNotFoundException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window, so the decor view is measured and laid out before it is
        // drawn; the controller is closed when the block ends.
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup().visible()) {
            Activity activity = c.get();
            System.out.println("activity: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
            View root = activity.getWindow().getDecorView();
            // createBitmap refuses a zero width or height, so a view with no size still yields a
            // 1x1 image.
            Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            // The path is relative to the working directory, and the target directory must already
            // exist or opening the stream fails.
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath() + " " + bmp.getWidth() + "x" + bmp.getHeight());
        }
    }

    private static Intent startIntent(Application app) {
        // start.activity wins over start.uri when both are set, and it is used without checking
        // the manifest.
        String activity = System.getProperty("start.activity", "");
        String uri = System.getProperty("start.uri", "");
        if (!activity.isEmpty()) {
            return new Intent().setClassName(app, activity);
        }
        // With neither property set, the query is MAIN plus LAUNCHER; otherwise it is a VIEW of
        // the given link.
        Intent query = uri.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Limiting the query to the app's package keeps other packages' activities out of the
        // answers.
        query.setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(query, 0);
        if (found.isEmpty()) {
            return null;
        }
        // If several activities answer, the first is taken, and the copy keeps the query's action,
        // category or data.
        return new Intent(query).setClassName(app, found.get(0).activityInfo.name);
    }
}
