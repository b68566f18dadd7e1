/*
 * Renders the "my" tab: the profile header and VIP badge from the stored user info, plus a service
 * phone number fetched once. Rendering starts in initView and is redone on every USER_INFO event.
 * onResume, which onHiddenChanged also calls because tabs are switched by hide/show, blanks the
 * header for logged-out users and asks the controller for the phone number while none is shown.
 * The controller answers through onPhone, which fills the number and reveals the call button. Most
 * clicks open web pages, but only after the login check.
 */
package com.dalbelio.talsazo.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.databinding.FmMyBinding;
import com.dalbelio.talsazo.db.user.LoginUtils;
import com.dalbelio.talsazo.mvp.controller.OtherController;
import com.dalbelio.talsazo.mvp.impl.OtherImpl;
import com.dalbelio.talsazo.mvp.modle.UserInfoBean;
import com.dalbelio.talsazo.ui.base.FmBase;
import com.dalbelio.talsazo.ui.login.LoginAct;
import com.dalbelio.talsazo.ui.setting.SettingAct;
import com.dalbelio.talsazo.utils.FullScreenUtils;
import com.dalbelio.talsazo.utils.GlideUtils;
import com.dalbelio.talsazo.utils.http.Api;

public class MyFm extends FmBase<FmMyBinding> implements OtherImpl.PhoneImpl {
    /**
     * Built with this fragment as its phone callback target.
     */
    private OtherController controller;

    @Override
    public int LayoutRes() {
        return R.layout.fm_my;
    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        bind.setFm(this);
        controller = new OtherController(getActivity(), this);
        FullScreenUtils.viewBarMargin(getContext(),bind.message);
        FullScreenUtils.viewBarMargin(getContext(),bind.setting);
        setUserInfo();
        getRxManager().add("USER_INFO", (UserInfoBean userInfoBean) ->{
            setUserInfo();
        });

    }

    private void setUserInfo() {
        // With no stored user info it falls back to the login prompt, the default avatar and a
        // hidden unread dot.
        UserInfoBean userInfoBean = LoginUtils.getUserInfoBean();
        if (userInfoBean == null) {
            bind.nameTv.setText("请登录");
            bind.headImg.setImageResource(R.mipmap.icon_head_img);
            bind.red.setVisibility(View.GONE);
            bind.vipImg.setImageResource(R.mipmap.vip_no);
        } else {
            // The dot shows only when unread is above zero.
            bind.red.setVisibility(userInfoBean.getUnread() > 0 ? View.VISIBLE : View.GONE);
            // The badge priority is VIP, then health package, then none.
            if (userInfoBean.isIs_vip()) {
                bind.vipImg.setImageResource(R.mipmap.vip_huiyuan);
            } else if (userInfoBean.isIs_health_pack()) {
                bind.vipImg.setImageResource(R.mipmap.vip_zengsong);
            } else {
                bind.vipImg.setImageResource(R.mipmap.vip_no);
            }
            // An empty nickname shows a "not set" placeholder.
            bind.nameTv.setText(TextUtils.isEmpty(userInfoBean.getNickname()) ? "未设置" : userInfoBean.getNickname());
            GlideUtils.show(getContext(), userInfoBean.getAvatar(), bind.headImg, R.mipmap.icon_head_img);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Hidden tabs are not resumed when shown, so resume logic is run by hand to refresh
            // the header and phone.
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only resets the header fields; the VIP badge is left as setUserInfo last set it.
        if (!LoginUtils.getInstance(getContext()).getUser().isLogin()) {
            bind.headImg.setImageResource(R.mipmap.icon_head_img);
            bind.nameTv.setText("请登录");
            bind.red.setVisibility(View.GONE);
        }
        // Once onPhone has filled the number the request is not repeated; it runs again only while
        // the field is empty.
        if (TextUtils.isEmpty(bind.phone.getText().toString()))
            controller.getServicePhone();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.quick_service:
                if (!getLoginStatus())
                    return;
                Api.ServiceUrl.openWebAct(getContext(), "https://portal.example/web/#/pages/fastServeOrderList/fastServeOrderList");
                break;
            case R.id.member_center:
            case R.id.vip_hint_layout:
                if (!getLoginStatus())
                    return;
                Api.ServiceUrl.openWebAct(getContext(), "https://portal.example/web/#/pages/memberCenter/memberCenter");
                break;
            case R.id.message:
                if (!getLoginStatus())
                    return;
                Api.ServiceUrl.openWebAct(getContext(), "https://portal.example/web/#/pages/systemMessage/systemMessage");
                break;
            case R.id.head_layout:
                if (!getLoginStatus())
                    return;
                Api.ServiceUrl.openWebAct(getContext(), "https://portal.example/web/#/pages/eidtUser/eidtUser");
                break;
            case R.id.deduction_voucher:
                if (!getLoginStatus())
                    return;
                Api.ServiceUrl.openWebAct(getContext(), "https://portal.example/web/#/pages/deductionVoucher/deductionVoucher");
                break;
            case R.id.archives:
                if (!getLoginStatus())
                    return;
                Api.ServiceUrl.openWebAct(getContext(), "https://portal.example/web/#/pagesA/pages/healthHER/healthHER?fromUser=1");
                break;
            case R.id.increment_service:
                if (!getLoginStatus())
                    return;
                Api.ServiceUrl.openWebAct(getContext(), "https://portal.example/web/#/pages/expressOrder/expressOrder");
                break;
            case R.id.experience_order:
                if (!getLoginStatus())
                    return;
                Api.ServiceUrl.openWebAct(getContext(), "https://portal.example/web/#/pages/medicalOrder/medicalOrder");
                break;
            case R.id.healthy_record:
                if (!getLoginStatus())
                    return;
                Api.ServiceUrl.openWebAct(getContext(), "https://portal.example/web/#/pages/consultationReport/consultationReport");
                break;
            case R.id.presentation:
                if (!getLoginStatus())
                    return;
                Api.ServiceUrl.openWebAct(getContext(), "https://portal.example/web/#/pages/myReport/myReport");
                break;
            case R.id.appointmentOrders:
                if (!getLoginStatus())
                    return;
                Api.ServiceUrl.openWebAct(getContext(), "https://portal.example/web/#/pages/appointmentOrders/appointmentOrders");
                break;
            case R.id.healthy_order:
                if (!getLoginStatus())
                    return;
                Api.ServiceUrl.openWebAct(getContext(), "https://portal.example/web/#/pagesA/pages/healthOrderList/healthOrderList");
                break;
            case R.id.libao_order:
                if (!getLoginStatus())
                    return;
                Api.ServiceUrl.openWebAct(getContext(), "https://portal.example/web/#/pagesA/pages/giftOrderList/giftOrderList");
                break;
            case R.id.member_order:
                if (!getLoginStatus())
                    return;
                Api.ServiceUrl.openWebAct(getContext(), "https://portal.example/web/#/pagesA/pages/memberOrder/memberOrder");
                break;
            case R.id.setting:
                openActivity(SettingAct.class);
                break;
            case R.id.call_phone:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in, so no call-phone
                // permission is needed.
                Uri data = Uri.parse("tel:" + bind.phone.getText().toString());
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }

    /**
     * Redirects to the login screen when logged out, so callers simply return on false.
     */
    private boolean getLoginStatus() {
        boolean isLogin = LoginUtils.getInstance(getContext()).getUser().isLogin();
        if (!isLogin) {
            openActivity(LoginAct.class);
        }
        return isLogin;
    }

    @Override
    public void onPhone(String phone) {
        // Filling this field also stops onResume from requesting the number again.
        bind.phone.setText(phone);
        bind.callPhone.setVisibility(View.VISIBLE);
    }
}
