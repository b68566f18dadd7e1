package com.dalbelio.talsazo.mvp.controller;

import static org.junit.Assert.assertEquals;

import com.dalbelio.talsazo.AppTestBase;
import com.dalbelio.talsazo.mvp.impl.HealthManagerImpl;
import com.dalbelio.talsazo.mvp.modle.HealthBean;
import com.dalbelio.talsazo.ui.login.LoginAct;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.backend.BackendServer;

/**
 * Runs HealthManagerStatusController against a recording listener and checks which outcome each
 * membership and manager setting produces.
 */
public class HealthManagerStatusControllerTest extends AppTestBase {

    @Test
    public void managerOnlyForMembersWithOneAssigned() throws Exception {
        Recorder rec = new Recorder();
        HealthManagerStatusController controller = new HealthManagerStatusController(
                Robolectric.buildActivity(LoginAct.class).setup().get(), rec.as(HealthManagerImpl.class));
        // Without a login the answer comes synchronously, so the record is taken without idling
        // the looper.
        controller.getHealthManagerStatus();
        assertEquals("onHealthManagerNotLogin", rec.take());

        loginAs("13800000001");
        server.setMembership("10001", BackendServer.LAPSED, 0);
        // Lapsed and free memberships both lead to onHealthManagerNotOpenVip. An active membership
        // leads to NotManage while no manager is assigned, and to onHealthManager once manager 3
        // is assigned. That call passes a HealthBean whose doctor has phone 13900000003.
        assertEquals("showLoadSuc,onHealthManagerNotOpenVip,showLoadSuc", load(controller, rec));
        server.setMembership("10001", BackendServer.FREE, 0);
        assertEquals("showLoadSuc,onHealthManagerNotOpenVip,showLoadSuc", load(controller, rec));

        server.setMembership("10001", BackendServer.VIP, 30);
        server.assignHealthManager("10001", null);
        assertEquals("showLoadSuc,onHealthManagerNotManage,showLoadSuc", load(controller, rec));
        server.assignHealthManager("10001", 3);
        assertEquals("showLoadSuc,onHealthManager,showLoadSuc", load(controller, rec));
        assertEquals("13900000003", ((HealthBean) rec.lastArg).getDoctor().getPhone());
    }

    private static String load(HealthManagerStatusController controller, Recorder rec) {
        controller.getHealthManagerStatus();
        // A request that reaches the server produces exactly three callbacks: showLoadSuc, the
        // outcome, and showLoadSuc again, so the wait ends at three.
        idleUntil(() -> rec.calls.size() == 3);
        return rec.take();
    }
}
