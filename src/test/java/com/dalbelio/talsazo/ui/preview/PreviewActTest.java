/*
 * Tests the image preview screen, which openAct starts with three image URLs and a start index.
 * The screen shows a pager whose pages carry an "index/count" label, lets the picture be zoomed
 * and turned with two fingers, and closes on a tap. The test builds the preview from the intent
 * the caller started, waits for the image to load, and feeds raw two-pointer events to the
 * PhotoView through touch.
 */
package com.dalbelio.talsazo.ui.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dalbelio.talsazo.AppTestBase;
import com.dalbelio.talsazo.databinding.FmPerviewBinding;
import com.dalbelio.talsazo.utils.ViewPagerAdapter;
import com.dalbelio.talsazo.utils.view.photoview.PhotoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class PreviewActTest extends AppTestBase {

    @Test
    public void opensAtIndexWithLabelZoomsAndTapCloses() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<String> urls = new ArrayList<>();
        for (String name : List.of("record.png", "banner.png", "icon.png")) {
            urls.add(base + "/files/" + name);
        }
        PreviewAct.openAct(caller, urls, 1);
        // The preview is built from the intent that openAct started on the caller, so it receives
        // exactly the extras openAct set.
        ActivityController<PreviewAct> controller = Robolectric.buildActivity(PreviewAct.class, shadowOf(caller).getNextStartedActivity()).setup();
        PreviewAct act = controller.get();

        assertEquals(3, act.bind.viewPager.getAdapter().getCount());
        assertEquals(1, act.bind.viewPager.getCurrentItem());
        FmPerviewBinding page = ((PerviewFragment) ((ViewPagerAdapter) act.bind.viewPager.getAdapter()).getItem(1)).bind;
        // The label is the index plus one over the count, so index 1 of 3 gives "2/3".
        assertEquals("2/3", page.num.getText().toString());
        idleUntil(() -> page.image.getDrawable() != null);

        // two fingers spread apart and turn: the image matrix changes (zoom and rotation enabled)
        PhotoView image = page.image;
        // Gives the view a 400×400 size so its matrix works against real bounds.
        image.layout(0, 0, 400, 400);
        Matrix before = new Matrix(image.getImageMatrix());
        touch(image, MotionEvent.ACTION_DOWN, 1, 100, 200, 0, 0);
        // Pointer index 1 is packed into the action bits, which marks the second finger going
        // down.
        touch(image, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 100, 200, 300, 200);
        // The distance between the fingers grows from 200 to 260 and then to about 361, and the
        // line between them tilts, so both scale and rotation change the matrix.
        touch(image, MotionEvent.ACTION_MOVE, 2, 80, 150, 320, 250);
        touch(image, MotionEvent.ACTION_MOVE, 2, 50, 100, 350, 300);
        assertNotEquals(before, image.getImageMatrix());
        assertFalse(act.isFinishing());

        // A tap on the image finishes the activity.
        image.performClick();
        assertTrue(act.isFinishing());
    }

    /**
     * Builds one MotionEvent from the first `pointers` of the two given positions, with ids 0 and
     * 1, and sends it straight to onTouchEvent; down time and event time are both now, and the x
     * and y precisions are 1.
     */
    private static void touch(PhotoView view, int action, int pointers, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        float[][] xy = {{x0, y0}, {x1, y1}};
        for (int i = 0; i < pointers; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[i][0];
            coords[i].y = xy[i][1];
        }
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, action, pointers, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
