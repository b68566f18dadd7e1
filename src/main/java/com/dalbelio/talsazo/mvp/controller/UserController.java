/*
 * Drives phone and WeChat sign-in for an ActBase screen. edtListener wires the phone and code
 * fields, afterTextChanged enables the get-code and submit views only when the input allows it,
 * and getCode, login and bindPhone validate input before posting to the server. Successful login
 * and bind responses, and bound WeChat responses, hand the returned LoginBean to ImUtils.login; an
 * unbound WeChat account goes to BindPhoneAct with its token. getUserInfo refreshes the stored
 * profile and the IM nickname and avatar, and logs out on a 401. edtListener must run before
 * getCode or any text change, because both use the CodeTimeTools and views it stores.
 */
package com.dalbelio.talsazo.mvp.controller;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.talsazo.hospital.wxapi.LoginBackListener;
import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.db.user.LoginBean;
import com.dalbelio.talsazo.db.user.LoginUtils;
import com.dalbelio.talsazo.mvp.modle.UserInfoBean;
import com.dalbelio.talsazo.ui.base.ActBase;
import com.dalbelio.talsazo.ui.login.BindPhoneAct;
import com.dalbelio.talsazo.utils.CodeTimeTools;
import com.dalbelio.talsazo.utils.ToastUtils;
import com.dalbelio.talsazo.utils.http.HttpUtils;
import com.dalbelio.talsazo.utils.http.callback.DataCallBack;
import com.dalbelio.talsazo.utils.im.ImUtils;
import com.dalbelio.talsazo.utils.rx.RxManager;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class UserController implements LoginBackListener, TextWatcher {
    /**
     * Supplies the context for HTTP calls, toasts, resources and the loading dialog; it is set
     * once in the constructor.
     */
    private ActBase activity;
    /**
     * These four views stay null until edtListener assigns them, and afterTextChanged dereferences
     * all of them.
     */
    private EditText phoneEdt;
    private EditText codeEdt;
    private TextView button;
    private TextView getCodeTv;
    /**
     * Built in edtListener; getCode starts it only after a parsed response, and afterTextChanged
     * asks it whether the get-code view may be restyled.
     */
    private CodeTimeTools codeTimeTools;

    public UserController(ActBase activity) {
        this.activity = activity;
    }

    public void edtListener(EditText phoneEdt, EditText codeEdt, TextView getCodeTv, TextView button) {
        this.phoneEdt = phoneEdt;
        this.codeEdt = codeEdt;
        this.button = button;
        this.getCodeTv = getCodeTv;
        // Must exist before the next line, because afterTextChanged reads codeTimeTools before
        // anything else.
        codeTimeTools = new CodeTimeTools(activity, phoneEdt, getCodeTv, 60 * 1000, 1000);
        // Called once by hand so both views start in the right state before any typing; the method
        // ignores its argument, so null is accepted. With an empty phone field this disables the
        // submit button, and the get-code view too when codeTimeTools allows.
        afterTextChanged(null);
        // Both fields share this watcher, so an edit in either one re-evaluates both views, since
        // the submit state depends on the two together.
        phoneEdt.addTextChangedListener(this);
        codeEdt.addTextChangedListener(this);
    }

    /**
     * The phoneEdt parameter shadows the field, but the countdown started on success uses the
     * field built in edtListener, so edtListener must have run first.
     */
    public void getCode(EditText phoneEdt, TextView getCodeTv) {
        if (!CodeTimeTools.isPhone(phoneEdt.getText().toString())) {
            ToastUtils.s(activity, "请输入正确的手机号");
            return;
        }
        activity.showLoadingDialog("获取验证码");
        // The number is appended to the URL path exactly as typed, not sent in the parameter map.
        HttpUtils.get(activity, "https://hos.example/yw_api/v1/sendMsg/" + phoneEdt.getText().toString(), null).build().execute(new DataCallBack<String>(activity) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                activity.disLoadingDialog();
                // If the body is not JSON or has no "message" key, org.json throws, the catch
                // ignores it and the countdown is not started; the dialog was already dismissed
                // above.
                try {
                    JSONObject object = new JSONObject(response);
                    ToastUtils.s(activity, object.getString("message"));
                    codeTimeTools.start();
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                activity.disLoadingDialog();
            }
        });
    }

    /**
     * Both checks run before any request: an invalid phone or an empty code shows a toast and
     * returns without showing the dialog.
     */
    public void login(EditText phone, EditText code) {
        if (!CodeTimeTools.isPhone(phone.getText().toString())) {
            ToastUtils.s(activity, "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code.getText().toString())) {
            ToastUtils.s(activity, "请输入验证码");
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("phone", phone.getText().toString());
        hashMap.put("code", code.getText().toString());
        activity.showLoadingDialog("登录");
        HttpUtils.post(activity, "https://hos.example/yw_api/v1/android/phoneLogin", hashMap).build().execute(new DataCallBack<LoginBean>(activity) {
            @Override
            public void onResponse(LoginBean data, String msg) throws Exception {
                super.onResponse(data, msg);
                // This callback leaves the loading dialog open on success; only onError dismisses
                // it here.
                ImUtils.login(activity, data, null);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                activity.disLoadingDialog();
            }
        });
    }

    /**
     * Same checks and body as login, but the request carries the token as a Bearer Authorization
     * header, such as the token onSucess hands to BindPhoneAct for an unbound WeChat account.
     */
    public void bindPhone(EditText phone, EditText code, String token) {
        if (!CodeTimeTools.isPhone(phone.getText().toString())) {
            ToastUtils.s(activity, "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code.getText().toString())) {
            ToastUtils.s(activity, "请输入验证码");
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("phone", phone.getText().toString());
        hashMap.put("code", code.getText().toString());
        activity.showLoadingDialog("绑定账号");
        HttpUtils.post(activity, "https://hos.example/yw_api/v1/android/bindPhone", hashMap).addHeader("Authorization", "Bearer " + token).build().execute(new DataCallBack<LoginBean>(activity) {
            @Override
            public void onResponse(LoginBean data, String msg) throws Exception {
                super.onResponse(data, msg);
                ImUtils.login(activity, data, null);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                activity.disLoadingDialog();
            }
        });
    }


    //用户信息
    public void getUserInfo() {
        // Skips the request entirely when the stored user is not logged in, so nothing is saved or
        // posted under USER_INFO in that case.
        if (LoginUtils.getInstance(activity).getUser().isLogin()) {
            HttpUtils
                    .get(activity, "https://hos.example/yw_api/v1/user/me", null)
                    .build()
                    .execute(new DataCallBack<UserInfoBean>(activity) {

                        @Override
                        public void onResponse(UserInfoBean data, String msg) throws Exception {
                            super.onResponse(data, msg);
                            HashMap<String, Object> profile = new HashMap<>();
                            // A null or empty avatar is left out of the map, so no image field is
                            // sent; the nickname is always sent.
                            if (!TextUtils.isEmpty(data.getAvatar())) {
                                profile.put("Tag_Profile_IM_Image", data.getAvatar());
                            }
                            profile.put("Tag_Profile_IM_Nick", data.getNickname());
                            // Both callbacks are empty, so the outcome of the IM update is ignored
                            // and the steps below run regardless of it.
                            TIMFriendshipManager.getInstance().modifySelfProfile(profile, new TIMCallBack() {
                                @Override
                                public void onError(int code, String desc) {

                                }

                                @Override
                                public void onSuccess() {

                                }
                            });
                            // The bean is stored first, then the same bean is broadcast under
                            // USER_INFO.
                            LoginUtils.setUserInfoBean(activity, data);
                            new RxManager().post("USER_INFO", data);

                        }

                        @Override
                        public void onError(Call call, Exception e, int id, int code) {
                            super.onError(call, e, id, code);
                            // Only HTTP 401 triggers an IM logout; other codes, for example 500,
                            // get only the base class handling.
                            if (code == 401) {
                                ImUtils.loginOut(activity, null);
                            }

                        }
                    });
        }
    }

    @Override
    public void onSucess(String openId, String nickName, String headImg, String sex, String unionid) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("openid", openId);
        hashMap.put("sex", sex);
        hashMap.put("nickname", nickName);
        hashMap.put("avatar", headImg);
        hashMap.put("unionid", unionid);
        activity.showLoadingDialog("微信登录");
        HttpUtils.post(activity, "https://hos.example/yw_api/v1/android/wechatLogin", hashMap).build().execute(new DataCallBack<LoginBean>(activity) {
            @Override
            public void onResponse(LoginBean data, String msg) throws Exception {
                super.onResponse(data, msg);
                // A bound account logs in directly. Otherwise no login follows, so the dialog is
                // dismissed here and the token is passed to BindPhoneAct.
                if (data.isBinding_phone()) {
                    ImUtils.login(activity, data, null);
                } else {
                    BindPhoneAct.openAct(activity, data.getToken());
                    activity.disLoadingDialog();
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                activity.disLoadingDialog();
            }
        });
    }


    @Override
    public void disLoadingDialog() {
        // Guards against a null activity passed to the constructor.
        if (activity != null) {
            activity.disLoadingDialog();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Restyles the get-code view only when codeTimeTools allows it; otherwise this method
        // leaves that view untouched.
        if (codeTimeTools.isCanChangeGetCodeView()) {
            if (CodeTimeTools.isPhone(phoneEdt.getText().toString())) {
                getCodeTv.setBackgroundResource(R.drawable.bg_home_blue_button);
                getCodeTv.setTextColor(activity.getResources().getColor(R.color.white));
                getCodeTv.setEnabled(true);
            } else {
                getCodeTv.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
                getCodeTv.setTextColor(activity.getResources().getColor(R.color.grayc0));
                getCodeTv.setEnabled(false);
            }
        }
        // The submit button needs both a valid phone and a non-empty code. For example, a valid
        // number with code "1234" enables it, while the same number with an empty code grays it
        // out and disables it.
        if (CodeTimeTools.isPhone(phoneEdt.getText().toString()) && !TextUtils.isEmpty(codeEdt.getText().toString())) {
            button.setBackgroundResource(R.drawable.bg_home_blue_button);
            button.setEnabled(true);
        } else {
            button.setBackgroundResource(R.drawable.bg_gray_dcd9_60);
            button.setEnabled(false);
        }
    }
}
