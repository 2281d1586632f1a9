/*
 * Drives the POKE page against a local WallpaperServer over a temporary folder of sample PNGs.
 * Each test builds a server, then startList opens ActiStart and waits for one request on oCintro's
 * queue to finish. answerAds then advances the main looper a second so the ads arrive. Rows are
 * read by reflection from the fragment's images field, taps are synthetic touch events, and after
 * each test stopServer restores the ad fill and stops the server.
 */
package com.dornelix.artwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dornelix.artwallpapers.actvt.ActiStart;
import com.dornelix.artwallpapers.actvt.CuteWallpap;
import com.dornelix.artwallpapers.fragmetnsdg.W_fragmentsss;
import com.dornelix.artwallpapers.lemodell.GriidImaage;
import com.dornelix.artwallpapers.pApp.oCintro;
import com.facebook.ads.NativeAdsManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import wallpaperserver.WallpaperServer;

/** The POKE list, its ads, the viewer and the offline screen, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WallpapersTest {

    /**
     * Alphabetical, so this is also the order the server lists the files in; folder(n) copies the
     * first n.
     */
    static final String[] SAMPLES = {"blue", "green", "orange", "pink", "purple", "red", "teal", "yellow"};

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private WallpaperServer server;
    private ActiStart start;
    /**
     * Counts requests finished on oCintro's queue during one test; tests wait for it to reach 1, 2
     * or 3 after each expected fetch.
     */
    private int fetched;

    @After
    public void stopServer() {
        // fill is static and outlives a test, so a test that lowers it would hand later tests
        // fewer ads unless it is reset here.
        NativeAdsManager.fill = Integer.MAX_VALUE;
        if (server != null) {
            // Stopping also clears the http proxy properties the server set when it started.
            server.stop();
        }
    }

    /** A folder holding the first count sample wallpapers. */
    private File folder(int count) throws IOException {
        File folder = temp.newFolder();
        for (int i = 0; i < count; i++) {
            addSample(folder, i);
        }
        return folder;
    }

    private static void addSample(File folder, int i) throws IOException {
        String name = SAMPLES[i] + ".png";
        // The path is relative, so the tests must run from the directory that holds
        // stubs/wallpapers.
        Files.copy(new File("stubs/wallpapers", name).toPath(), new File(folder, name).toPath());
    }

    /**
     * Polls for up to 20 seconds: each round runs the main looper's pending work and sleeps 20 ms
     * so background network threads can progress, and fails with "timed out" once the deadline
     * passes.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Opens ActiStart and waits for the list to arrive; the ads have not answered yet. */
    private W_fragmentsss startList() throws InterruptedException {
        // Registered before the activity is built so the list request started during setup is
        // counted.
        oCintro.getInstance().getRequestQueue().addRequestFinishedListener(request -> fetched++);
        start = Robolectric.buildActivity(ActiStart.class).setup().get();
        waitFor(() -> fetched == 1);
        return page(start);
    }

    /**
     * Looks the POKE fragment up by type among all the fragments the manager holds.
     */
    static W_fragmentsss page(ActiStart start) {
        for (Fragment page : start.getSupportFragmentManager().getFragments()) {
            if (page instanceof W_fragmentsss) {
                return (W_fragmentsss) page;
            }
        }
        throw new AssertionError("no W_fragmentsss");
    }

    static void answerAds() {
        // Moves the looper clock one second, enough for the delayed answer loadAds posts, so
        // onAdsLoaded runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The list as the fragment holds it: image names, and "ad" for ad rows. */
    static List<String> rows(W_fragmentsss page) throws ReflectiveOperationException {
        // images is private, so it is read by reflection; renaming that field breaks this helper
        // and every test that uses it.
        java.lang.reflect.Field field = W_fragmentsss.class.getDeclaredField("images");
        field.setAccessible(true);
        List<String> rows = new ArrayList<>();
        for (Object row : (List<?>) field.get(page)) {
            // Any row that is not a GriidImaage is taken to be an ad.
            rows.add(row instanceof GriidImaage ? ((GriidImaage) row).getName() : "ad");
        }
        return rows;
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private String snackbar() {
        return ((TextView) start.findViewById(R.id.snackbar_text)).getText().toString();
    }

    private static RecyclerView list(W_fragmentsss page) {
        return page.getView().findViewById(R.id.rv_images);
    }

    /**
     * Scrolls the row to the top and runs a layout first, because findViewByPosition returns null
     * for a row that is not laid out.
     */
    private void tap(RecyclerView list, int position) {
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        // Touches 10 px below the row's top edge at its horizontal centre, with a down and an up
        // 50 ms apart, so the pair counts as a short tap.
        float y = row.getTop() + 10;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void listShowsOneRowPerCompleteEntry() throws Exception {
        // The list gains an extra first entry that has a name but no url; the app must drop it.
        server = new WallpaperServer(folder(3)) {
            @Override
            protected String list() {
                return super.list().replaceFirst("\\[", "[{\"name\":\"no url\"},");
            }
        };
        W_fragmentsss page = startList();
        View loading = page.getView().findViewById(R.id.loadingPanel);
        // The list has arrived, but the ads have not answered yet, so loading is still shown.
        assertEquals(View.VISIBLE, loading.getVisibility());

        answerAds();
        waitFor(() -> loading.getVisibility() == View.INVISIBLE);

        // Three images, the broken entry dropped and an ad at index 1 give blue, ad, green,
        // orange: four rows.
        assertEquals(Arrays.asList("blue", "ad", "green", "orange"), rows(page));
        assertEquals(4, list(page).getAdapter().getItemCount());
    }

    @Test
    public void adsStandAtIndicesOneAndSixAndOpenNothing() throws Exception {
        server = new WallpaperServer(folder(8));
        W_fragmentsss page = startList();
        answerAds();

        RecyclerView list = list(page);
        // Eight images plus two ads make ten rows; view type 1 marks the ads at indices 1 and 6,
        // type 0 the images.
        assertEquals(10, list.getAdapter().getItemCount());
        for (int i = 0; i < 10; i++) {
            assertEquals("row " + i, i == 1 || i == 6 ? 1 : 0, list.getAdapter().getItemViewType(i));
        }
        tap(list, 1);
        // Tapping an ad row starts no activity.
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void tappedImageOpensViewerOnIt() throws Exception {
        server = new WallpaperServer(folder(8));
        W_fragmentsss page = startList();
        answerAds();

        // Row 7, after the ads at 1 and 6, is red; 7 minus those 2 ads gives image index 5.
        tap(list(page), 7);

        Intent viewer = shadowOf(start).getNextStartedActivity();
        assertEquals(CuteWallpap.class.getName(), viewer.getComponent().getClassName());
        assertEquals(5, viewer.getIntExtra("id", -1));
        // The viewer gets every image's big URL in list order with no ads; the server gives small
        // and big the same URL.
        List<String> big = new ArrayList<>();
        for (String name : SAMPLES) {
            big.add("http://wallpapers.example/images/" + name + ".png");
        }
        assertEquals(big, viewer.getStringArrayListExtra("key"));

        tap(list(page), 0);
        // Row 0 comes before any ad, so its id equals its position.
        assertEquals(0, shadowOf(start).getNextStartedActivity().getIntExtra("id", -1));
    }

    @Test
    public void withFewerAdsThanAskedTapsStillOpenTheirImage() throws Exception {
        // With fill 1 only one ad arrives, so index 1 holds the only ad row and the other rows are
        // images.
        NativeAdsManager.fill = 1;
        server = new WallpaperServer(folder(8));
        W_fragmentsss page = startList();
        answerAds();
        assertEquals(Arrays.asList("blue", "ad", "green", "orange", "pink", "purple", "red", "teal", "yellow"),
                rows(page));

        tap(list(page), 7);
        // Row 7 is now teal: 7 minus the single ad gives image index 6.
        assertEquals(6, shadowOf(start).getNextStartedActivity().getIntExtra("id", -1));
    }

    @Test
    public void tapWithoutNetworkShowsSnackbarInsteadOfViewer() throws Exception {
        server = new WallpaperServer(folder(1));
        W_fragmentsss page = startList();
        answerAds();
        // Clearing the active network means the app finds no connection when the row is tapped.
        shadowOf(connectivity()).setActiveNetworkInfo(null);

        tap(list(page), 0);
        // Runs the looper so the snackbar is shown before its text is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(start).getNextStartedActivity());
        assertEquals("No Internet Connection", snackbar());
    }

    @Test
    public void pullToRefreshShowsTheNewListWithoutAdsAndTapsOpenTheirImage() throws Exception {
        File folder = folder(8);
        server = new WallpaperServer(folder);
        W_fragmentsss page = startList();
        answerAds();
        // Deleting yellow.png means the refreshed list has seven images.
        new File(folder, "yellow.png").delete();

        SwipeRefreshLayout pull = page.getView().findViewById(R.id.simpleSwipeRefreshLayoutGone);
        // The refresh listener is a private field of SwipeRefreshLayout, so it is read by
        // reflection and called directly instead of faking a pull gesture.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // Half a second of looper time lets delayed refresh work run; then the test waits for the
        // second finished request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> fetched == 2);

        // The refreshed list holds only the seven images, with no ad rows.
        assertEquals(Arrays.asList(SAMPLES).subList(0, 7), rows(page));
        assertEquals(7, list(page).getAdapter().getItemCount());
        // With no ads, row 6 is teal at image index 6.
        tap(list(page), 6);
        assertEquals(6, shadowOf(start).getNextStartedActivity().getIntExtra("id", -1));
    }

    @Test
    public void viewerStartsAtIdAndHidesLoadingOnceLoaded() throws Exception {
        // The server only supplies the images; the viewer is opened directly with three big URLs
        // and id 2.
        server = new WallpaperServer(folder(3));
        ArrayList<String> key = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            key.add("http://wallpapers.example/images/" + SAMPLES[i] + ".png");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CuteWallpap.class)
                .putExtra("id", 2).putStringArrayListExtra("key", key);

        CuteWallpap viewer = Robolectric.buildActivity(CuteWallpap.class, intent).setup().get();

        ViewPager pager = viewer.findViewById(R.id.pager);
        // The pager must start on the page given by id and hold one page per URL.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());
        View loading = viewer.findViewById(R.id.loadingPanel);
        // The panel hides only after an image reports through imageLoaded.
        waitFor(() -> loading.getVisibility() == View.INVISIBLE);
    }

    @Test
    public void offlineShowsRetryWhichRefetchesOnceOnline() throws Exception {
        ConnectivityManager connectivity = connectivity();
        // The current network is kept so it can be restored later.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        File folder = folder(1);
        server = new WallpaperServer(folder);
        // The first request still finishes while offline, so startList returns.
        W_fragmentsss page = startList();
        answerAds();
        View offline = page.getView().findViewById(R.id.simpleSwipeRefreshLayoutGone2);
        assertEquals(View.VISIBLE, offline.getVisibility());
        // Offline, the page shows its retry layout and hides the list.
        assertEquals(View.INVISIBLE, list(page).getVisibility());

        page.getView().findViewById(R.id.connect_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Retrying while still offline only shows the snackbar.
        assertEquals("No Internet Connection", snackbar());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Back online and with a second image in the folder, retry must fetch the list again.
        addSample(folder, 1);
        page.getView().findViewById(R.id.connect_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Waits for the shared count of finished requests to reach 3.
        waitFor(() -> fetched == 3);

        assertEquals(View.INVISIBLE, offline.getVisibility());
        assertEquals(View.VISIBLE, list(page).getVisibility());
        // Two image rows and no ad row after the refetch.
        assertEquals(2, list(page).getAdapter().getItemCount());
    }
}
