/*
 * Resolves the launcher activity through the package manager instead of naming it, so the test
 * fails if the manifest points the launcher at another screen. Native graphics mode lets the
 * laid-out decor view draw real pixels into the saved bitmap.
 */
package com.synevia.app.wukong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.synevia.app.wukong.ui.login.LoginActivity;
import com.tencent.bugly.Bugly;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android would (the manifest's Application and launcher activity) against the
 * API stand-in, and saves a picture of the first screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestSupport {

    @Test
    public void startShowsLogin() throws Exception {
        AndroidApplication app = AndroidApplication.getInstance();
        // This is true only if Bugly.init has already been called by the time the test body runs.
        assertTrue(Bugly.isInitialized());
        // Built from the installed package's launcher entry, so the activity class comes from the
        // manifest.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertEquals(LoginActivity.class, activity.getClass());

        View root = activity.getWindow().getDecorView();
        // The size comes from the decor view's layout after setup(); a zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or a FileNotFoundException is thrown.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
