package com.dalbelio.talsazo.mvp.controller;

import static org.junit.Assert.assertEquals;

import com.dalbelio.talsazo.AppTestBase;
import com.dalbelio.talsazo.mvp.impl.PrivateDoctorImpl;
import com.dalbelio.talsazo.mvp.modle.UserInfoBean;
import com.dalbelio.talsazo.ui.login.LoginAct;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Checks PrivateDoctorStatusController after a login. With a doctor assigned, the listener gets
 * showLoadSuc and then onPrivateDoctorPrivateDoctor, with a UserInfoBean whose im_doctor is
 * "doctor_1". After the server removes the doctor, it gets onPrivateDoctorNotDoctor instead. Every
 * request ends after exactly two callbacks, which is what each wait counts.
 */
public class PrivateDoctorStatusControllerTest extends AppTestBase {

    @Test
    public void assignedDoctorOrNone() throws Exception {
        Recorder rec = new Recorder();
        PrivateDoctorStatusController controller = new PrivateDoctorStatusController(
                Robolectric.buildActivity(LoginAct.class).setup().get(), rec.as(PrivateDoctorImpl.class));
        loginAs("13800000001");
        controller.getPrivateDoctor();
        idleUntil(() -> rec.calls.size() == 2);
        assertEquals("showLoadSuc,onPrivateDoctorPrivateDoctor", rec.take());
        assertEquals("doctor_1", ((UserInfoBean) rec.lastArg).getIm_doctor());

        server.assignDoctor("10001", null);
        controller.getPrivateDoctor();
        idleUntil(() -> rec.calls.size() == 2);
        assertEquals("showLoadSuc,onPrivateDoctorNotDoctor", rec.take());
    }
}
