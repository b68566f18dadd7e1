/*
 * Phone-code and WeChat login screen. Both login routes go through UserController and are gated by
 * an agreement check. The agreement state lives in the tag of agreementImg rather than in a field.
 * Tapping the agreement row flips that tag and its image, and the two agreement links open web
 * pages.
 */
package com.dalbelio.talsazo.ui.login;

import android.view.View;

import com.talsazo.hospital.wxapi.WeChatLoginUtils;
import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.databinding.ActivityLoginBinding;
import com.dalbelio.talsazo.mvp.controller.UserController;
import com.dalbelio.talsazo.ui.base.ActBase;
import com.dalbelio.talsazo.utils.ToastUtils;
import com.dalbelio.talsazo.utils.http.Api;

public class LoginAct extends ActBase<ActivityLoginBinding> {
    private UserController controller;

    @Override
    public int LayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    public String CreateTitle() {
        return "";
    }

    @Override
    public void initView() {
        // Created before bind.setAct(this), which exposes onViewClicked to the layout.
        controller = new UserController(this);
        controller.edtListener(bind.phoneEdt, bind.codeEdt, bind.getCode, bind.login);
        bind.setAct(this);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                controller.getCode(bind.phoneEdt, bind.getCode);
                break;
            case R.id.login:
                if (getAgressStatus(true)) {
                    controller.login(bind.phoneEdt, bind.codeEdt);
                }
                break;
            case R.id.wechat_:
                if(!getAgressStatus(true)){
                    return;
                }
                // The loading dialog opens before WeChatLoginUtils starts, and the controller is
                // passed to its login call.
                showLoadingDialog("微信登录");
                WeChatLoginUtils.init(LoginAct.this).login(controller);
                break;
            case R.id.agreement_layout:
                setAgressStatus();
                break;
            case R.id.privacy_agreement:
                Api.ServiceUrl.openWebAct(this, "https://portal.example/web/#/pages/agreement/agreement?type=2");
                break;
            case R.id.user_agreement:
                Api.ServiceUrl.openWebAct(this, "https://portal.example/web/#/pages/agreement/agreement?type=1");
                break;
        }
    }

    /**
     * Agreement counts as given only when the tag is a Boolean true; a null, other-typed or false
     * tag returns false. Passing true for showToast adds a toast, so login attempts warn while
     * toggling stays silent.
     */
    private boolean getAgressStatus(boolean showToast){
        Object status = bind.agreementImg.getTag();
        if(null == status || !(status instanceof Boolean) || !(boolean) status){
            if(showToast){
                ToastUtils.s(this,"请阅读并同意《用户协议》和《隐私条款》");
            }
            return false;
        }
        return true;
    }

    /**
     * Toggles on the current tag: agreed becomes false with the unchecked drawable, and anything
     * else becomes true with the checked image.
     */
    private void setAgressStatus(){
        if(getAgressStatus(false)){
            bind.agreementImg.setTag(false);
            bind.agreementImg.setImageResource(R.drawable.bg_gray_bf_stoke_30);
        }else{
            bind.agreementImg.setTag(true);
            bind.agreementImg.setImageResource(R.mipmap.icon_agree_secelted);
        }
    }
}
