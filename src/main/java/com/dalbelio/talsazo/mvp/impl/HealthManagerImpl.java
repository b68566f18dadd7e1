/*
 * Health-manager outcome callbacks: one delivers a HealthBean and four report different non-data
 * outcomes, on top of every LoadingImpl method.
 */
package com.dalbelio.talsazo.mvp.impl;

import com.dalbelio.talsazo.mvp.modle.HealthBean;

public interface HealthManagerImpl extends LoadingImpl {

    void onHealthManager(HealthBean healthBean);

    void onHealthManagerNotVip();

    void onHealthManagerNotLogin();

    void onHealthManagerNotManage();

    // 未开通会员
    void onHealthManagerNotOpenVip();

}
