/*
 * Boots the app as a launcher would and records the result. It goes offline, starts SplashActivity
 * from a MAIN/LAUNCHER intent and lets 500 ms of main-looper time pass, then builds MenuActivity
 * from the intent the splash started. It prints the menu's title and each shown topic except the
 * adapter's last item, adding the image file when one is set. It then draws the window's decor
 * view into an ARGB bitmap saved as a PNG. Native graphics mode and the fixed 360x640 dp xxhdpi
 * qualifier give the drawing real pixels and a known size.
 */
package com.galdaren.physical.formulas;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.galdaren.physical.formulas.model.Topic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: Robolectric stands in for the device, and this does the launcher's part. Run it with
 * mvn -q test -Dtest=StartApp; it prints the main screen's title and list and writes
 * target/StartApp.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Offline, so the version check does not reach for the store page.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // 500 ms is past the 300 ms at which the splash starts MenuActivity, as the launch test in
        // MainScreenTest shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        Intent next = shadowOf(splash).getNextStartedActivity();
        // Robolectric records the started intent without launching it, so the menu is built from
        // it here. idle then runs what setup posted.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Title: " + ((TextView) menu.findViewById(R.id.title)).getText());
        ListAdapter list = ((android.widget.ListView) menu.findViewById(R.id.listView)).getAdapter();
        for (int i = 0; i < list.getCount() - 1; i++) {
            Topic topic = (Topic) list.getItem(i);
            System.out.println("  " + topic.getDisplayTitle() + (topic.getLocalizedImage() != null ? "  [image/" + topic.getLocalizedImage() + "]" : ""));
        }

        View decor = menu.getWindow().getDecorView();
        // Bitmap size follows the window set by the qualifier; PNG compression ignores the quality
        // value 100.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/StartApp.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
