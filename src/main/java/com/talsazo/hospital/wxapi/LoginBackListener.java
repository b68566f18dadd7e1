package com.talsazo.hospital.wxapi;

/**
 * Receives the outcome of a WeChat login.
 */
public interface LoginBackListener {
    public void onSucess(String accessToken, String openId, String ifqAppid, String unionid, String code);

    public void disLoadingDialog();
}
