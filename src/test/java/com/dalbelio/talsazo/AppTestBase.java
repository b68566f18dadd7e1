package com.dalbelio.talsazo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.dalbelio.talsazo.db.user.LoginBean;
import com.dalbelio.talsazo.db.user.LoginUtils;
import com.dalbelio.talsazo.mvp.controller.OtherController;
import com.dalbelio.talsazo.ui.main.MainActivity;
import com.dalbelio.talsazo.utils.ActivityController;
import com.dalbelio.talsazo.utils.VersionUtils;
import com.dalbelio.talsazo.utils.im.ImUtils;
import com.dalbelio.talsazo.utils.rx.RxBus;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.backend.BackendServer;

/**
 * Base of the app's tests: a fresh backend stand-in runs in-process for each test and the app's
 * setting points at it; the app's process-wide state (singletons and statics, the open chat)
 * starts empty for every test, as it does for a new process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer server;
    protected static String base;

    @Before
    public void startBackendAndResetProcessState() throws Exception {
        server = BackendServer.start(0);
        base = "http://localhost:" + server.port();
        System.setProperty("talsazo.server", base);
        setStatic(LoginUtils.class, "userUtils", null);
        setStatic(LoginUtils.class, "userDao", null);
        setStatic(LoginUtils.class, "userInfoBean", null);
        setStatic(RxBus.class, "bus", null);
        setStatic(ActivityController.class, "instance", null);
        setStatic(MyApp.class, "activity", null);
        setField(C2CChatManagerKit.getInstance(), "chatLayout", null);
        setField(C2CChatManagerKit.getInstance(), "currentChatInfo", null);
        ImUtils.chatLayout = null;
        MyApp.iscalling = false;
        OtherController.location = null;
    }

    @After
    public void stopBackend() {
        server.stop();
        Glide.tearDown();
    }

    /** Runs the main looper until the condition holds, letting answers from the network arrive. */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            idleFor(20);
        }
    }

    /** Runs the main looper for about ms milliseconds of real time. */
    protected static void idleFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs the user with this phone in as the app does after a phone login: the server's answer is
     * stored and the IM session opened. Returns the stored login.
     */
    protected static LoginBean loginAs(String phone) throws Exception {
        OkHttpClient client = new OkHttpClient();
        client.newCall(new Request.Builder().url(base + "/yw_api/v1/sendMsg/" + phone).build()).execute().close();
        FormBody form = new FormBody.Builder().add("phone", phone).add("code", server.lastCode(phone)).build();
        try (Response response = client.newCall(new Request.Builder().url(base + "/yw_api/v1/android/phoneLogin").post(form).build()).execute()) {
            JsonObject body = new Gson().fromJson(response.body().string(), JsonObject.class);
            LoginBean login = new Gson().fromJson(body.get("data"), LoginBean.class);
            LoginUtils.getInstance(RuntimeEnvironment.getApplication()).saveUser(login);
            boolean[] done = {false};
            TIMManager.getInstance().login(login.getUser_id(), login.getIm_sign(), new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    throw new AssertionError(desc);
                }

                @Override
                public void onSuccess() {
                    done[0] = true;
                }
            });
            idleUntil(() -> done[0]);
            return login;
        }
    }

    /**
     * Starts the main screen past the agreement, with no update waiting and location granted,
     * logged in as phone when it is not null.
     */
    protected static org.robolectric.android.controller.ActivityController<MainActivity> startMain(String phone) throws Exception {
        VersionUtils.putAppVersionCode(RuntimeEnvironment.getApplication());
        server.setAppVersion("1.0.0", 2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (phone != null) {
            loginAs(phone);
        }
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static void setField(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
