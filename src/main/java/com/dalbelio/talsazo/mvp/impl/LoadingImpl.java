/*
 * Loading and dialog callbacks that HealthManagerImpl, HomeImpl, PrivateDoctorImpl and VipImpl all
 * inherit.
 */
package com.dalbelio.talsazo.mvp.impl;

public interface LoadingImpl {

    void showLoad();

    void showLoadSuc();

    void showLoadErr();

    void disLoadingDialog();

    void isCjs(boolean isCanjishu);

    void showLoadingDialog(String text);

    void hideTitle();
}
