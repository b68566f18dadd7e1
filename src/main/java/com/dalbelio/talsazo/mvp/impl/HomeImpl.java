/*
 * Home-screen callbacks extending LoadingImpl: banner and district lists, a ConfigBean and a
 * UserInfoBean. onVipStatus, onFree, isHealth, onNotLogin and onNotOpenVip have the same
 * signatures as in VipImpl, so one implementer can serve both.
 */
package com.dalbelio.talsazo.mvp.impl;

import com.dalbelio.talsazo.mvp.modle.BannerBean;
import com.dalbelio.talsazo.mvp.modle.ConfigBean;
import com.dalbelio.talsazo.mvp.modle.UserInfoBean;
import com.dalbelio.talsazo.mvp.modle.kingKongDistrictBean;

import java.util.List;

public interface HomeImpl extends LoadingImpl {

    void loadBaner(List<BannerBean> bannerBeanList, List<kingKongDistrictBean> kingKongDistrictBeans);
    //系统配置
    void config(ConfigBean configBean);

    void onVipStatus(boolean isVip);

    void onFree();

    void isHealth();

    void onNotLogin();

    // 私人医生
    void onPrivateDoctorPrivateDoctor(UserInfoBean data);

    void onNotOpenVip();
}
