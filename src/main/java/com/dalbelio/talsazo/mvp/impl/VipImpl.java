/*
 * Outcome callbacks that VipController.getVipStatus chooses among, plus the load-state methods
 * from LoadingImpl.
 */
package com.dalbelio.talsazo.mvp.impl;

public interface VipImpl extends LoadingImpl {

    void onVipStatus(boolean isVip);

    void onFree();

    void isHealth();

    void onNotLogin();

    void onNotOpenVip();
}
