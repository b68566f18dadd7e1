/*
 * Runs an Alipay payment on a background thread, then parses the returned result string on a
 * handler and reports success or failure to a PayListener. AliPay stores the listener and context
 * in static fields that AliRuslt reads later, so only the most recent call's listener receives
 * results.
 */
package com.talsazo.hospital.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

public class AliPayUtils {
    private static PayListener payListener;

    private static PayTask alipay;
    private static Context context;
    /**
     * Receives the raw string that PayTask.pay returned and passes it to AliRuslt; a no-argument
     * Handler is bound to the looper of the thread that first loads this class.
     */
    private static Handler handler = new Handler() {
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            String result = (String) msg.obj;
            AliRuslt(context, result);
        }
    };

    public static void AliRuslt(Context context, String result) {
        AliPayUtils.context = context;
        String resultStatus = "resultStatus";
        if (result != null && !TextUtils.isEmpty(result)) {
            // 判断resultStatus 为9000则代表支付成功
            String[] split = result.split(";");
            for (String key : split) {
                if (key.startsWith("resultStatus")) {
                    String resultStatusPrefix = resultStatus + "={";
                    resultStatus = key.substring(key.indexOf(resultStatusPrefix) + resultStatusPrefix.length(),
                            key.lastIndexOf("}"));
                }
            }

            Log.e("```", resultStatus);
            // Only the status 9000 counts as success; every other value goes to onAliPayError.
            if (TextUtils.equals(resultStatus, "9000")) {
                if (payListener != null) {
                    payListener.onAliPaySuccess();
                }
            } else {
                // 判断resultStatus 为非“9000”则代表可能支付失败
                payListener.onAliPayError();
            }
        } else {
            payListener.onAliPayError();
        }
    }

    public static void AliPay(final Activity context, final String orderInfo, final PayListener payListener) {
        AliPayUtils.payListener = payListener;
        AliPayUtils.context = context;
        Thread payThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each payment gets a PayTask bound to the activity that started it.
                alipay = new PayTask(context);
                // pay blocks until the payment flow ends, which is why it runs on its own thread
                // and the result is sent back through the handler.
                String result = alipay.pay(orderInfo, true);
                Message msg = new Message();
                msg.obj = result;
                handler.sendMessage(msg);
            }
        });
        payThread.start();
    }

}
