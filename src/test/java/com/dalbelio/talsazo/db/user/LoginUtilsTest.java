/*
 * Checks that LoginUtils keeps a single user row: after two phone logins, only the second account
 * and its token remain. It then checks that the logout button on the settings screen removes that
 * row, clears the token and finishes the screen with a toast. Before any login the stored user is
 * not logged in and the token is an empty string.
 */
package com.dalbelio.talsazo.db.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalbelio.talsazo.AppTestBase;
import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.ui.setting.SettingAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginUtilsTest extends AppTestBase {

    @Test
    public void keepsOneUserAndSettingsLogoutClearsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(LoginUtils.getInstance(app).getUser().isLogin());
        assertEquals("", LoginUtils.getInstance(app).getToken());
        loginAs("13800000002");
        // The second login has to replace the first one, not add a second row.
        LoginBean last = loginAs("13800000001");
        assertEquals(1, LoginUtils.getInstance(app).getUserDao().queryAllData().size());
        assertEquals("10001", LoginUtils.getInstance(app).getUser().getUser_id());
        assertEquals(last.getToken(), LoginUtils.getInstance(app).getToken());

        SettingAct act = Robolectric.buildActivity(SettingAct.class).setup().get();
        act.findViewById(R.id.login).performClick();
        // The logout happens asynchronously, and the screen finishing is the sign that it is done.
        idleUntil(act::isFinishing);
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginUtils.getInstance(app).getUser().isLogin());
        assertTrue(LoginUtils.getInstance(app).getUserDao().queryAllData().isEmpty());
        assertEquals("", LoginUtils.getInstance(app).getToken());
    }
}
