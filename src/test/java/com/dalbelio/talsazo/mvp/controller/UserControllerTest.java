/*
 * Checks that UserController.getUserInfo stores the server's profile in the static
 * LoginUtils.getUserInfoBean and copies the nickname into the IM profile. With a token the server
 * does not know, the same call must log the user out completely: the info bean cleared, the IM
 * session closed and the user table emptied. The hosting activity stays open throughout.
 */
package com.dalbelio.talsazo.mvp.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalbelio.talsazo.AppTestBase;
import com.dalbelio.talsazo.db.user.LoginBean;
import com.dalbelio.talsazo.db.user.LoginUtils;
import com.dalbelio.talsazo.ui.login.LoginAct;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMExchange;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UserControllerTest extends AppTestBase {

    @Test
    public void userInfoIsStoredAndA401LogsOut() throws Exception {
        LoginAct act = Robolectric.buildActivity(LoginAct.class).setup().get();
        UserController controller = new UserController(act);
        loginAs("13800000001");
        controller.getUserInfo();
        // The profile arrives asynchronously, and a non-null static bean is the sign that it has
        // been stored.
        idleUntil(() -> LoginUtils.getUserInfoBean() != null);
        assertEquals("张先生", LoginUtils.getUserInfoBean().getNickname());
        assertEquals("10001", LoginUtils.getUserInfoBean().getIm_doctor());
        assertEquals("张先生", TIMExchange.profile("10001").get("Tag_Profile_IM_Nick"));

        // A token the server does not know (any more).
        LoginUtils.getInstance(act).saveUser(new Gson().fromJson("{user_id:'10001',token:'stale',im_sign:'s'}", LoginBean.class));
        controller.getUserInfo();
        // The stale token replaces the stored login, so the next request is rejected and the
        // logout begins.
        idleUntil(() -> !LoginUtils.getInstance(act).getUser().isLogin());
        assertNull(LoginUtils.getUserInfoBean());
        assertNull(TIMManager.getInstance().getLoginUser());
        assertTrue(LoginUtils.getInstance(act).getUserDao().queryAllData().isEmpty());
        assertFalse(act.isFinishing());
    }
}
