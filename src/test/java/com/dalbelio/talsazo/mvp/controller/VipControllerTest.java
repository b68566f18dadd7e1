/*
 * VipController and FMController map the same membership states to the same callbacks, so each
 * case below checks both recorders against one expected record. Before login, both answer
 * onNotLogin synchronously. After login, each case first changes the membership on the server and
 * then asks both controllers again. Because Recorder writes a boolean argument in brackets,
 * onVipStatus(true) and onVipStatus(false) can be told apart.
 */
package com.dalbelio.talsazo.mvp.controller;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dalbelio.talsazo.AppTestBase;
import com.dalbelio.talsazo.mvp.impl.HomeImpl;
import com.dalbelio.talsazo.mvp.impl.VipImpl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

public class VipControllerTest extends AppTestBase {

    @Test
    public void membershipsAreSortedInOrder() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Recorder vip = new Recorder();
        Recorder home = new Recorder();
        VipController vipController = new VipController(app, vip.as(VipImpl.class));
        FMController fmController = new FMController(app, home.as(HomeImpl.class));
        vipController.getVipStatus();
        fmController.getVipStatus();
        assertEquals("onNotLogin", vip.take());
        assertEquals("onNotLogin", home.take());

        loginAs("13800000001");
        // FREE gives onFree and NOT_OPENED gives onNotOpenVip. LAPSED and VIP give onVipStatus
        // with false and true. HEALTH adds isHealth before onVipStatus(true).
        String[][] cases = {
                {BackendServer.FREE, "showLoadSuc,onFree"},
                {BackendServer.NOT_OPENED, "showLoadSuc,onNotOpenVip"},
                {BackendServer.LAPSED, "showLoadSuc,onVipStatus(false)"},
                {BackendServer.VIP, "showLoadSuc,onVipStatus(true)"},
                {BackendServer.HEALTH, "showLoadSuc,isHealth,onVipStatus(true)"},
        };
        for (String[] c : cases) {
            server.setMembership("10001", c[0], 30);
            vipController.getVipStatus();
            fmController.getVipStatus();
            // The wait ends once both recorders hold at least showLoadSuc and one more call.
            idleUntil(() -> vip.calls.size() > 1 && home.calls.size() > 1);
            assertEquals(c[0], c[1], vip.take());
            assertEquals(c[0], c[1], home.take());
        }
    }
}
