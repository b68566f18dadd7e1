/*
 * Feeds raw response strings straight into DataCallBack.onResponse(String, int) and records
 * whether the typed onResponse or onError is called. Code 200 hands over the parsed data with the
 * message field as msg. Other codes, a body with no msg, a body that is not JSON and a typed
 * handler that throws all end in one onError, with 系统错误 as the fallback text. The first callback
 * calls super.onError, and that call shows the message as a toast.
 */
package com.dalbelio.talsazo.utils.http.callback;

import static org.junit.Assert.assertEquals;

import com.dalbelio.talsazo.AppTestBase;
import com.dalbelio.talsazo.mvp.modle.UserInfoBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class DataBaseBeanCallbackTest extends AppTestBase {
    private final List<String> calls = new ArrayList<>();
    private final DataCallBack<UserInfoBean> callback = new DataCallBack<UserInfoBean>(RuntimeEnvironment.getApplication()) {
        @Override
        public void onResponse(UserInfoBean data, String msg) {
            // Data and message are recorded in one string, so a single entry shows that both
            // arrived.
            calls.add(data.getNickname() + "/" + msg);
        }

        @Override
        public void onError(String msg) {
            // The super call is what shows the toast checked below.
            super.onError(msg);
            calls.add("error " + msg);
        }
    };

    @Test
    public void envelopeGivesDataOrMessage() {
        callback.onResponse("{\"code\":200,\"message\":\"ok\",\"data\":{\"nickname\":\"张先生\"}}", 0);
        assertEquals(List.of("张先生/ok"), calls);

        calls.clear();
        callback.onResponse("{\"code\":400,\"msg\":\"验证码错误\"}", 0);
        assertEquals(List.of("error 验证码错误"), calls);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // No msg: the fallback has no data either.
        calls.clear();
        callback.onResponse("{\"code\":500}", 0);
        assertEquals(List.of("error 系统错误"), calls);

        // Not JSON at all: the error is reported.
        calls.clear();
        callback.onResponse("<html>502 Bad Gateway</html>", 0);
        assertEquals(List.of("error 系统错误"), calls);
    }

    @Test
    public void failedRequestOrThrowingHandlerReachesOnErrorOnce() {
        // Built with a null context; this onError does not call super, so only the recorded calls
        // are checked.
        DataCallBack<String> throwing = new DataCallBack<String>(null) {
            @Override
            public void onResponse(String data, String msg) {
                calls.add(data);
                // The exception from the typed handler must turn into exactly one onError, after
                // the data has been handed over.
                throw new IllegalStateException();
            }

            @Override
            public void onError(String msg) {
                calls.add("error " + msg);
            }
        };
        // Code 400 with only a message field still reports 系统错误, because error text is read from
        // msg, not from message.
        throwing.onResponse("{\"code\":400,\"message\":\"失败\",\"data\":\"x\"}", 0);
        assertEquals(List.of("error 系统错误"), calls);

        calls.clear();
        throwing.onResponse("{\"code\":200,\"message\":\"ok\",\"data\":\"x\"}", 0);
        assertEquals(List.of("x", "error 系统错误"), calls);
    }
}
