/*
 * Builds an ActionBottomBar with two tabs through setData and start. It checks that start selects
 * the first tab and reports it to the listener, and that a click on another tab swaps the two
 * title colours and reports the new index.
 */
package com.dalbelio.talsazo.utils.view;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dalbelio.talsazo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActionBottomBarTest {

    @Test
    public void startSelectsFirstTabAndClickMovesSelection() {
        ActionBottomBar bar = new ActionBottomBar(RuntimeEnvironment.getApplication());
        List<Integer> calls = new ArrayList<>();
        bar.setBarListener(calls::add);
        bar.setData(R.mipmap.icon_home_not, R.mipmap.icon_home, "首页", R.color.gray9, R.color.blue3070);
        bar.setData(R.mipmap.icon_my_not, R.mipmap.icon_my, "我的", R.color.gray9, R.color.blue3070);
        // start creates one child per setData call, in order, selects tab 0 and reports 0 to the
        // listener.
        bar.start();

        int blue = bar.getResources().getColor(R.color.blue3070);
        int gray = bar.getResources().getColor(R.color.gray9);
        assertEquals(2, bar.getChildCount());
        assertEquals("我的", title(bar, 1).getText().toString());
        assertEquals(blue, title(bar, 0).getCurrentTextColor());
        assertEquals(gray, title(bar, 1).getCurrentTextColor());

        bar.getChildAt(1).performClick();
        // The 0 comes from start and the 1 from the click.
        assertEquals(List.of(0, 1), calls);
        assertEquals(gray, title(bar, 0).getCurrentTextColor());
        assertEquals(blue, title(bar, 1).getCurrentTextColor());
    }

    private static TextView title(ActionBottomBar bar, int index) {
        return bar.getChildAt(index).findViewById(R.id.title);
    }
}
