/*
 * Callback that WeChatLoginUtils installs on WXEntryActivity for a login's results.
 */
package com.talsazo.hospital.wxapi;

public interface LoginBackListener {
    public void onSucess(String openId, String nickName, String headImg, String sex, String unionid);

    public void disLoadingDialog();
}
