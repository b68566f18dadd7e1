/*
 * Tests the "my" tab of MainActivity for a logged-in user and after logout. It checks the header
 * (name, avatar, VIP badge, unread dot), the service phone and dialling, and where each entry view
 * leads. open starts the activity logged in, waits for the stored user info, switches to tab 2 and
 * waits until the service phone is shown. entries lists the views that open web pages when logged
 * in and the login screen otherwise. Images are compared by the resource id each drawable was
 * created from.
 */
package com.dalbelio.talsazo.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dalbelio.talsazo.AppTestBase;
import com.dalbelio.talsazo.Config;
import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.db.user.LoginUtils;
import com.dalbelio.talsazo.ui.WebAct;
import com.dalbelio.talsazo.ui.login.LoginAct;
import com.dalbelio.talsazo.ui.setting.SettingAct;

import org.junit.Test;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class MyFmTest extends AppTestBase {
    private MainActivity main;

    /** Opens the "my" tab logged in as phone, once the user and the service phone are shown. */
    private MyFm open(String phone) throws Exception {
        main = startMain(phone).get();
        // The tab is opened only once the user info is stored, so its header has data to show.
        idleUntil(() -> LoginUtils.getUserInfoBean() != null);
        main.bind.actionBar.getChildAt(2).performClick();
        idleFor(0);
        MyFm my = (MyFm) main.getSupportFragmentManager().findFragmentByTag("MY =");
        idleUntil(() -> my.bind.phone.getText().length() > 0);
        return my;
    }

    /**
     * Fifteen views; the setting row is left out because it opens SettingAct, not a web page.
     */
    private View[] entries(MyFm my) {
        return new View[]{my.bind.quickService, my.bind.memberCenter, my.bind.vipHintLayout, my.bind.message, my.bind.headLayout,
                my.bind.deductionVoucher, my.bind.archives, my.bind.incrementService, my.bind.experienceOrder, my.bind.healthyRecord,
                my.bind.presentation, my.bind.appointmentOrders, my.bind.healthyOrder, my.bind.libaoOrder, my.bind.memberOrder};
    }

    /**
     * Reads which resource the ImageView's drawable was created from, so badges and the avatar can
     * be compared with R.mipmap ids.
     */
    private static int resId(android.widget.ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Name, avatar, VIP badge, unread dot and the service phone from the server; dialling; every entry opens its page. */
    @Test
    public void showsUserAndServicePhoneAndOpensEntries() throws Exception {
        MyFm my = open("13800000001");
        assertEquals("张先生", my.bind.nameTv.getText().toString());
        // The avatar loads asynchronously, so the test waits until it replaces the placeholder.
        idleUntil(() -> resId(my.bind.headImg) != R.mipmap.icon_head_img);
        assertEquals(R.mipmap.vip_huiyuan, resId(my.bind.vipImg));
        assertEquals(View.VISIBLE, my.bind.red.getVisibility());
        assertEquals("400-100-2000", my.bind.phone.getText().toString());
        assertEquals(View.VISIBLE, my.bind.callPhone.getVisibility());

        my.bind.callPhone.performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the shown service number as a tel: URI.
        assertEquals("tel:400-100-2000", dial.getDataString());

        Map<View, String> urls = new HashMap<>();
        for (View entry : entries(my)) {
            entry.performClick();
            Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals(WebAct.class.getName(), page.getComponent().getClassName());
            urls.put(entry, page.getStringExtra(Config.URL));
        }
        // Fifteen entries give fourteen distinct URLs, so exactly one pair of entries opens the
        // same page.
        assertEquals(14, new HashSet<>(urls.values()).size());
        // each binding field holds the row of its own id
        assertTrue(urls.get(my.bind.healthyOrder).endsWith("healthOrderList/healthOrderList"));
        assertTrue(urls.get(my.bind.healthyRecord).endsWith("consultationReport/consultationReport"));
        assertTrue(urls.get(my.bind.memberOrder).endsWith("memberOrder/memberOrder"));
        assertTrue(urls.get(my.bind.memberCenter).endsWith("memberCenter/memberCenter"));
        my.bind.setting.performClick();
        assertEquals(SettingAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The badge follows the membership (health pack) and the dot the unread count; after logout the header resets and every entry asks for login. */
    @Test
    public void badgeByMembershipAndLoginGate() throws Exception {
        MyFm my = open("13800000003");
        assertEquals("王先生", my.bind.nameTv.getText().toString());
        // This user holds a health pack, shown by the zengsong badge, and has no unread messages.
        assertEquals(R.mipmap.vip_zengsong, resId(my.bind.vipImg));
        assertEquals(View.GONE, my.bind.red.getVisibility());

        LoginUtils.getInstance(main).loginOut(main);
        // Lets the logout's UI updates run before the header is read.
        idleFor(0);
        assertEquals("请登录", my.bind.nameTv.getText().toString());
        assertEquals(R.mipmap.vip_no, resId(my.bind.vipImg));
        assertEquals(R.mipmap.icon_head_img, resId(my.bind.headImg));
        // Logged out, every entry opens the login screen instead of a page.
        for (View entry : entries(my)) {
            entry.performClick();
            assertEquals(LoginAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
