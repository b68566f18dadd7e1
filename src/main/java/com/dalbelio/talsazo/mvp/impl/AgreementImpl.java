/*
 * One-method callback interface; its caller decides when onAgreementCallBack fires.
 */
package com.dalbelio.talsazo.mvp.impl;

public interface AgreementImpl {

    //阅读协议
    public void onAgreementCallBack();


}
