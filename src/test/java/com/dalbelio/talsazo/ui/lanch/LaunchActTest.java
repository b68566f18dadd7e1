/*
 * Checks launch routing across runs in one test, since each decision depends on what earlier runs
 * saved. A first LaunchAct run starts WelcomePageAct and finishes. The guide's next button starts
 * MainActivity. Setting the package's versionCode to 2 makes LaunchAct count as a first run again.
 */
package com.dalbelio.talsazo.ui.lanch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.dalbelio.talsazo.AppTestBase;
import com.dalbelio.talsazo.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LaunchActTest extends AppTestBase {

    /** The first run shows the 4-page guide, "next" only on the last page; later runs go straight to MainActivity until the version code changes. */
    @Test
    public void firstRunShowsGuideThenLaterRunsOpenMain() {
        // setup runs the whole lifecycle, so the routing intent is already recorded when the
        // activity is returned.
        LaunchAct launch = Robolectric.buildActivity(LaunchAct.class).setup().get();
        Intent guide = shadowOf(launch).getNextStartedActivity();
        assertEquals(WelcomePageAct.class.getName(), guide.getComponent().getClassName());
        assertTrue(launch.isFinishing());

        WelcomePageAct welcome = Robolectric.buildActivity(WelcomePageAct.class, guide).setup().get();
        assertEquals(4, welcome.bind.viewpager.getAdapter().getCount());
        assertEquals(View.GONE, welcome.bind.next.getVisibility());
        // Pages are switched without animation so the next button's visibility updates at once,
        // including on the way back to page 2.
        welcome.bind.viewpager.setCurrentItem(3, false);
        assertEquals(View.VISIBLE, welcome.bind.next.getVisibility());
        welcome.bind.viewpager.setCurrentItem(2, false);
        assertEquals(View.GONE, welcome.bind.next.getVisibility());
        welcome.bind.viewpager.setCurrentItem(3, false);
        welcome.bind.next.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // With the state saved by the first run, this launch skips the guide.
        LaunchAct again = Robolectric.buildActivity(LaunchAct.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        Application app = RuntimeEnvironment.getApplication();
        // The package info Robolectric reports is changed in place, so the next launch sees
        // version code 2.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        LaunchAct upgraded = Robolectric.buildActivity(LaunchAct.class).setup().get();
        assertEquals(WelcomePageAct.class.getName(), shadowOf(upgraded).getNextStartedActivity().getComponent().getClassName());
    }
}
