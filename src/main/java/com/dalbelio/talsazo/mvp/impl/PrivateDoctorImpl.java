/*
 * Extends LoadingImpl with two outcomes: doctor data as a UserInfoBean, or no doctor.
 */
package com.dalbelio.talsazo.mvp.impl;

import com.dalbelio.talsazo.mvp.modle.UserInfoBean;

public interface PrivateDoctorImpl extends LoadingImpl {

    void onPrivateDoctorPrivateDoctor(UserInfoBean data);

    void onPrivateDoctorNotDoctor();
}
