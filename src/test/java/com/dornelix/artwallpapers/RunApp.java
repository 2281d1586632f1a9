/*
 * Runs the app from the launcher activity under Robolectric against a local WallpaperServer over
 * stubs/wallpapers. It follows the splash's intent into ActiStart, waits for the list and the ads,
 * prints the tab titles and the POKE rows, and saves a PNG of the window. It reuses
 * WallpapersTest's helpers, and stops the server in finally so the http proxy properties it set
 * are cleared even when a step fails.
 */
package com.dornelix.artwallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dornelix.artwallpapers.actvt.ActiSplash;
import com.dornelix.artwallpapers.actvt.ActiStart;
import com.dornelix.artwallpapers.fragmetnsdg.W_fragmentsss;
import com.dornelix.artwallpapers.pApp.oCintro;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import wallpaperserver.WallpaperServer;

/**
 * The start command (README), not a test: runs the app as a user does, with Robolectric as the
 * host and the server stand-in over stubs/wallpapers/, prints the tabs and the POKE list's rows
 * and saves a screenshot to target/app.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        WallpaperServer server = new WallpaperServer(new File("stubs/wallpapers"));
        try {
            // A one-element array lets the lambda count finished requests; the listener is added
            // before any activity starts so the first list fetch is counted.
            int[] fetched = {0};
            oCintro.getInstance().getRequestQueue().addRequestFinishedListener(request -> fetched[0]++);
            ActiSplash splash = Robolectric.buildActivity(ActiSplash.class).setup().get();
            // Starts ActiStart with the exact intent the splash recorded, as a launch from the
            // home screen would.
            ActiStart start = Robolectric.buildActivity(ActiStart.class,
                    shadowOf(splash).getNextStartedActivity()).setup().get();
            W_fragmentsss page = WallpapersTest.page(start);
            View loading = page.getView().findViewById(R.id.loadingPanel);
            // One finished request means the list has arrived; the ads answer only once the main
            // looper's clock moves about a second, and only then does the loading panel hide.
            WallpapersTest.waitFor(() -> fetched[0] == 1);
            WallpapersTest.answerAds();
            WallpapersTest.waitFor(() -> loading.getVisibility() == View.INVISIBLE);

            TabLayout tabs = start.findViewById(R.id.tabs);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                System.out.println("tab " + i + ": " + tabs.getTabAt(i).getText());
            }
            List<String> rows = WallpapersTest.rows(page);
            for (int i = 0; i < rows.size(); i++) {
                System.out.println("row " + i + ": " + rows.get(i));
            }

            // Draws the whole decor view, tabs included, into an ARGB bitmap; native graphics mode
            // is what makes this drawing produce real pixels.
            View screen = start.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/app.png");
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getPath());
        } finally {
            server.stop();
        }
    }
}
