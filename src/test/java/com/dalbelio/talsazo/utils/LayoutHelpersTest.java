/*
 * Checks two layout helpers on a bare FragmentActivity. FullScreenUtils.viewBarPadding must pad a
 * view by the status bar height while keeping its MATCH_PARENT height. ViewPagerAdapter must
 * attach a fragment that replaces another in its list once notifyDataSetChanged runs.
 */
package com.dalbelio.talsazo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.dalbelio.talsazo.AppTestBase;
import com.dalbelio.talsazo.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class LayoutHelpersTest extends AppTestBase {

    @Test
    public void barPaddingKeepsMatchParentHeight() {
        FragmentActivity act = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View view = new View(act);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Only the top padding may change, by exactly getStausHeight; the MATCH_PARENT height must
        // survive.
        FullScreenUtils.viewBarPadding(act, view);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().height);
        assertEquals(FullScreenUtils.getStausHeight(act), view.getPaddingTop());
    }

    @Test
    public void pagerShowsAFragmentPutInPlaceOfAnother() {
        FragmentActivity act = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        act.setContentView(R.layout.layout_viewpager);
        ViewPager pager = act.findViewById(R.id.viewPager);
        List<Fragment> list = new ArrayList<>(List.of(new Fragment(), new Fragment()));
        pager.setAdapter(new ViewPagerAdapter(act.getSupportFragmentManager(), list));
        // idleFor(0) runs the pending fragment transactions, so the first two pages are attached
        // before the list changes.
        idleFor(0);
        Fragment next = new Fragment();
        // The adapter holds this same list, so replacing index 0 and notifying must swap the page
        // shown; the second idle runs that transaction before isAdded is checked.
        list.set(0, next);
        pager.getAdapter().notifyDataSetChanged();
        idleFor(0);
        assertTrue(next.isAdded());
    }
}
