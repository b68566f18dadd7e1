/*
 * Covers the small UI and utility parts one by one, each against a plain Activity built before
 * every test. The dialog test records listener callbacks in calls, in the order they arrive. The
 * adapter tests bind layout_pull and force a 1080x1920 layout, so the RecyclerView actually
 * creates its rows. The location test sets the talsazo.location system property, and clearLocation
 * removes it after every test so it does not carry over into others.
 */
package com.dalbelio.talsazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalbelio.talsazo.databinding.LayoutPullBinding;
import com.dalbelio.talsazo.dialog.CheseImgWayDialog;
import com.dalbelio.talsazo.dialog.OutDialog;
import com.dalbelio.talsazo.mvp.controller.OtherController;
import com.dalbelio.talsazo.ui.main.headlthmanager.adapter.HealthManagerHintModle;
import com.dalbelio.talsazo.ui.main.headlthmanager.adapter.HealthManagerNotVipHintAdapter;
import com.dalbelio.talsazo.ui.main.headlthmanager.adapter.HealthManagerVipHintAdapter;
import com.dalbelio.talsazo.utils.BannerImg;
import com.yanzhenjie.permission.Permission;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The small public parts: the two dialogs, the hint adapters in layout_pull, the axis formatter, BannerImg and the location fix. */
public class SmallPartsTest extends AppTestBase {
    private Activity act;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        act = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void clearLocation() {
        System.clearProperty("talsazo.location");
    }

    @Test
    public void dialogsForwardClicksToTheirListeners() {
        CheseImgWayDialog way = new CheseImgWayDialog(act, new CheseImgWayDialog.CheseImgWayListener() {
            @Override
            public void onCreame() {
                calls.add("camera");
            }

            @Override
            public void onImg() {
                calls.add("album");
            }
        });
        way.show();
        // idleFor(0) still runs the main looper twice, because its do-while body runs once and the
        // looper is idled again after the loop, so the dialog is fully shown before the click.
        idleFor(0);
        // The album button reports "album" and has to dismiss the dialog. The dialog is then shown
        // again so the camera button can be clicked, which makes the expected order album, camera,
        // out.
        way.bind.pic.performClick();
        assertFalse(way.isShowing());
        way.show();
        way.bind.creame.performClick();

        OutDialog out = new OutDialog(act, () -> calls.add("out"));
        out.show();
        idleFor(0);
        out.bind.sure.performClick();
        assertFalse(out.isShowing());
        assertEquals(List.of("album", "camera", "out"), calls);
    }

    @Test
    public void hintAdaptersFillTheirRowsInLayoutPull() {
        // The layout is inflated with no parent, so its own root becomes the activity's content.
        LayoutPullBinding pull = DataBindingUtil.bind(LayoutInflater.from(act).inflate(R.layout.layout_pull, null));
        act.setContentView(pull.getRoot());
        pull.recyclerView.setLayoutManager(new LinearLayoutManager(act));
        HealthManagerVipHintAdapter vip = new HealthManagerVipHintAdapter();
        vip.setNewData(List.of(new HealthManagerHintModle(R.mipmap.app_logo, "专属", R.color.blue3070, "一对一", true),
                new HealthManagerHintModle(R.mipmap.app_logo, "随时", R.color.blue3070, "全天", false)));
        pull.recyclerView.setAdapter(vip);
        // A RecyclerView creates row views only during layout, so without this step getChildAt
        // would return null.
        layout(pull.getRoot());
        View row2 = pull.recyclerView.getChildAt(1);
        // Row numbers are the position plus one, written with two digits: position 0 gives "01"
        // and position 1 gives "02".
        assertEquals("01", text(pull.recyclerView.getChildAt(0), R.id.number));
        assertEquals("02", text(row2, R.id.number));
        assertEquals("随时", text(row2, R.id.title));
        assertEquals("全天", text(row2, R.id.hint));
        assertEquals(act.getResources().getColor(R.color.blue3070), ((TextView) row2.findViewById(R.id.title)).getCurrentTextColor());
        // The boolean in the model chooses the icon: true shows hint_img_1, and false hides it and
        // shows hint_img_2.
        assertEquals(View.VISIBLE, pull.recyclerView.getChildAt(0).findViewById(R.id.hint_img_1).getVisibility());
        assertEquals(View.GONE, row2.findViewById(R.id.hint_img_1).getVisibility());
        assertEquals(View.VISIBLE, row2.findViewById(R.id.hint_img_2).getVisibility());

        HealthManagerNotVipHintAdapter notVip = new HealthManagerNotVipHintAdapter();
        // The three-argument model is the one used by the non-member rows, which show a single
        // hint_img.
        notVip.setNewData(List.of(new HealthManagerHintModle(R.mipmap.app_logo, "私人医生", "专属服务")));
        pull.recyclerView.setAdapter(notVip);
        layout(pull.getRoot());
        View row = pull.recyclerView.getChildAt(0);
        assertEquals("私人医生", text(row, R.id.title));
        assertEquals("专属服务", text(row, R.id.hint));
        assertTrue(((ImageView) row.findViewById(R.id.hint_img)).getDrawable() != null);
    }

    @Test
    public void axisFormatterMapsIndexToLabel() {
        // The float is truncated to an index, so 2.7f gives index 2 and the third label. Index 3
        // is past the end of the three labels and gives an empty string rather than an exception.
        AxisValueFormatter formatter = new AxisValueFormatter(List.of("一月", "二月", "三月"));
        assertEquals("三月", formatter.getFormattedValue(2.7f));
        assertEquals("一月", formatter.getFormattedValue(0f));
        assertEquals("", formatter.getFormattedValue(3f));
    }

    @Test
    public void bannerImgScalesItsImageToItsWidth() {
        // The banner shows nothing until it has a width. After a 540-pixel layout and 300 ms of
        // looper time, its bitmap is scaled to 540 wide and keeps the logo's aspect ratio, using
        // integer division: height = 540 * logoHeight / logoWidth.
        BannerImg banner = new BannerImg(act);
        banner.setImageResource(R.mipmap.app_logo);
        idleFor(0);
        assertNull(banner.getDrawable());
        banner.layout(0, 0, 540, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        BitmapDrawable image = (BitmapDrawable) banner.getDrawable();
        assertEquals(540, image.getBitmap().getWidth());
        Bitmap logo = BitmapFactory.decodeResource(act.getResources(), R.mipmap.app_logo);
        assertEquals(540 * logo.getHeight() / logo.getWidth(), image.getBitmap().getHeight());
        // 0, as a clear, has no bitmap
        banner.setImageResource(0);
        idleFor(0);
        assertNull(banner.getDrawable());
    }

    @Test
    public void startLoctionStoresTheFix() {
        shadowOf(act.getApplication()).grantPermissions(Permission.LOCATION);
        // The property supplies a fix as "latitude,longitude". startLoction stores it in the
        // static OtherController.location, which the base class resets to null before each test,
        // so waiting for a non-null value is enough.
        System.setProperty("talsazo.location", "30.5,114.25");
        new OtherController(act).startLoction();
        idleUntil(() -> OtherController.location != null);
        assertEquals(30.5, OtherController.location.getLatitude(), 1e-9);
        assertEquals(114.25, OtherController.location.getLongitude(), 1e-9);
    }

    private static void layout(View root) {
        // Both measure specs are EXACTLY, so the root takes the full 1080x1920 whatever its layout
        // parameters say.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
