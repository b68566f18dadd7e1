/*
 * Reports the outcome of an Alipay or WeChat payment as success or error.
 */
package com.talsazo.hospital.wxapi;

public interface PayListener {
    public void onAliPaySuccess();

    public void onAliPayError();
}
