/*
 * Checks the launch path and the main screen. The splash must start ActiStart and finish itself,
 * ActiStart must show exactly two tabs titled POKE and MORE backed by W_fragmentsss and M_fragmen,
 * and the MORE button must send a view intent for pConstantt.APP_URL.
 */
package com.dornelix.artwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dornelix.artwallpapers.actvt.ActiSplash;
import com.dornelix.artwallpapers.actvt.ActiStart;
import com.dornelix.artwallpapers.fragmetnsdg.M_fragmen;
import com.dornelix.artwallpapers.fragmetnsdg.W_fragmentsss;
import com.dornelix.artwallpapers.pHelper.pConstantt;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensStartAndFinishes() {
        ActiSplash splash = Robolectric.buildActivity(ActiSplash.class).setup().get();

        // Robolectric records started activities instead of launching them; getNextStartedActivity
        // returns the oldest recorded one.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActiStart.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startShowsPokeAndMoreTabs() {
        ActiStart start = Robolectric.buildActivity(ActiStart.class).setup().get();

        TabLayout tabs = start.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("POKE", tabs.getTabAt(0).getText());
        assertEquals("MORE", tabs.getTabAt(1).getText());
        // The pages are checked by class, not by their place in the fragment manager's list, since
        // only their presence is asserted.
        List<Class<?>> pages = new ArrayList<>();
        for (Fragment page : start.getSupportFragmentManager().getFragments()) {
            pages.add(page.getClass());
        }
        assertTrue(pages.contains(W_fragmentsss.class));
        assertTrue(pages.contains(M_fragmen.class));
    }

    @Test
    public void moreButtonOpensStorePage() {
        ActiStart start = Robolectric.buildActivity(ActiStart.class).setup().get();
        ((ViewPager) start.findViewById(R.id.viewpager)).setCurrentItem(1);
        // After switching to the MORE page, runs the pending main-looper work so the switch has
        // settled before the button is looked up and clicked.
        shadowOf(Looper.getMainLooper()).idle();

        start.findViewById(R.id.more_button).performClick();

        // The click's intent is recorded, not opened, so its action and data can be compared.
        Intent store = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(pConstantt.APP_URL), store.getData());
    }
}
