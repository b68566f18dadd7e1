/*
 * Binds a phone number to an account. openAct passes a token in the TOKEN extra, and the screen
 * collects the phone and code. UserController then requests the code and performs the bind with
 * that token.
 */
package com.dalbelio.talsazo.ui.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.databinding.ActivityBindPhoneBinding;
import com.dalbelio.talsazo.mvp.controller.UserController;
import com.dalbelio.talsazo.ui.base.ActBase;

public class BindPhoneAct extends ActBase<ActivityBindPhoneBinding> {
    private UserController controller;

    public static final void openAct(Context context, String token) {
        Intent intent = new Intent(context, BindPhoneAct.class);
        intent.putExtra("TOKEN", token);
        context.startActivity(intent);
    }

    @Override
    public int LayoutRes() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public String CreateTitle() {
        return "";
    }

    @Override
    public void initView() {
        bind.setAct(this);
        // The controller is created here, so onViewClicked relies on initView having run first.
        controller = new UserController(this);
        controller.edtListener(bind.phoneEdt, bind.codeEdt, bind.getCode, bind.bindPhone);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                controller.getCode(bind.phoneEdt, bind.getCode);
                break;
            case R.id.bind_phone:
                // The token is read from the launching Intent at click time and is null if the
                // activity was started without openAct.
                controller.bindPhone(bind.phoneEdt, bind.codeEdt,getIntent().getStringExtra("TOKEN"));
                break;
        }
    }
}
