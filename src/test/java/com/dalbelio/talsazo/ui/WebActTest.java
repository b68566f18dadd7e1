/*
 * Drives the WebAct screen under Robolectric the way the app reaches it, by a click on the
 * settings screen's help entry. It checks both sides of the web view: what the activity loads into
 * the page, and what follows when page JavaScript calls the object registered as AppMethod. open()
 * hands back a controller that has not yet been created, so a test can look between lifecycle
 * steps. page() reads the web view's shadow, and bridge() takes the registered interface from that
 * shadow. Results are read back from shadows as started intents, toasts, dialogs, result codes and
 * stored login state.
 */
package com.dalbelio.talsazo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalbelio.talsazo.AppTestBase;
import com.dalbelio.talsazo.Config;
import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.db.user.LoginBean;
import com.dalbelio.talsazo.db.user.LoginUtils;
import com.dalbelio.talsazo.ui.conversation.ConversationAct;
import com.dalbelio.talsazo.ui.login.LoginAct;
import com.dalbelio.talsazo.ui.presentation.PresenationDetailAct;
import com.dalbelio.talsazo.ui.setting.SettingAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

/**
 * Web pages opened through Api.ServiceUrl and the calls their JavaScript makes on the bridge.
 */
public class WebActTest extends AppTestBase {
    /**
     * The URL the help entry must open; the tests also pass it to the client callbacks as the
     * finished or failing page.
     */
    static final String PAGE = "https://portal.example/web/#/pages/helpList/helpList";
    final Application app = RuntimeEnvironment.getApplication();

    /** Opens the help page from the settings as the app does; returns the web screen's controller, not yet created. */
    public static ActivityController<WebAct> open() {
        // setupActivity runs the settings screen through resume so the help view exists and the
        // click records its started intent.
        SettingAct setting = Robolectric.setupActivity(SettingAct.class);
        setting.findViewById(R.id.help).performClick();
        // Reusing the recorded intent gives WebAct exactly the extras the settings screen put in
        // it.
        return Robolectric.buildActivity(WebAct.class, shadowOf(setting).getNextStartedActivity());
    }

    public static ShadowWebView page(BaseWebAct<?> act) {
        return shadowOf((WebView) act.findViewById(R.id.web));
    }

    /** The object the page reaches as window.AppMethod. */
    public static BaseWebAct.MyJavascriptInterface bridge(BaseWebAct<?> act) {
        // The name must match the one the activity registers, or the shadow has no interface under
        // it.
        return (BaseWebAct.MyJavascriptInterface) page(act).getJavascriptInterface("AppMethod");
    }

    @Test
    public void pageLoadsThenTokenIsPushedAndPageShows() throws Exception {
        LoginBean user = loginAs("13800000001");
        ActivityController<WebAct> controller = open().create();
        WebAct act = controller.get();
        // Right after create, the page URL is the last one loaded and the loading view is up, so
        // no token has been pushed yet.
        assertEquals(PAGE, page(act).getLastLoadedUrl());
        assertEquals(View.VISIBLE, act.findViewById(R.id.loading).getVisibility());

        controller.start().resume().visible();
        // The token push happens in a later lifecycle step than create, as a javascript: URL that
        // replaces PAGE as the last loaded URL.
        assertEquals("javascript:updataToken('" + user.getToken() + "')", page(act).getLastLoadedUrl());
        // Robolectric's WebView loads nothing, so the finished callback is called by hand to
        // switch from the loading view to main_view.
        page(act).getWebViewClient().onPageFinished(act.bind.web, PAGE);
        assertEquals(View.VISIBLE, act.findViewById(R.id.main_view).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void loggedOutPageGetsNoTokenAndLoadErrorShowsRetry() {
        WebAct act = open().setup().get();
        // With no login, a full setup still leaves PAGE as the last URL, so no updataToken call
        // was made.
        assertEquals(PAGE, page(act).getLastLoadedUrl());
        // The error comes before onPageFinished; the assertions show the error view survives that
        // later callback instead of being replaced by main_view.
        page(act).getWebViewClient().onReceivedError(act.bind.web, -2, "offline", PAGE);
        page(act).getWebViewClient().onPageFinished(act.bind.web, PAGE);
        assertEquals(View.VISIBLE, act.findViewById(R.id.loading_err).getVisibility());
        assertEquals("您的网络走丢了，请刷新试试", ((TextView) act.findViewById(R.id.err_hint_tv)).getText().toString());
    }

    @Test
    public void bridgeOpensScreensDialsAndGoesBack() throws Exception {
        loginAs("13800000001");
        WebAct act = open().setup().get();
        BaseWebAct.MyJavascriptInterface js = bridge(act);

        // Each getNextStartedActivity call pops one intent, so every bridge call below is checked
        // against only the intent it started.
        js.login();
        assertEquals(LoginAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

        // JSON keys map to extras: user_id to USER_ID, dor_id to DOR_ID, name to USER_NAME; the
        // empty avatar is accepted.
        js.startConversation("{\"dor_id\":\"1\",\"user_id\":\"doctor_1\",\"name\":\"王医生\",\"avatar\":\"\"}");
        Intent chat = shadowOf(act).getNextStartedActivity();
        assertEquals(ConversationAct.class.getName(), chat.getComponent().getClassName());
        assertEquals("doctor_1", chat.getStringExtra("USER_ID"));
        assertEquals("1", chat.getStringExtra("DOR_ID"));
        assertEquals("王医生", chat.getStringExtra("USER_NAME"));
        assertEquals("打开聊天界面", ShadowToast.getTextOfLatestToast());

        js.onReportDetail(base + "/files/report.pdf");
        Intent report = shadowOf(act).getNextStartedActivity();
        assertEquals(PresenationDetailAct.class.getName(), report.getComponent().getClassName());
        assertEquals(base + "/files/report.pdf", report.getStringExtra(Config.DATA));

        js.tell("400-100-2000");
        Intent dial = shadowOf(act).getNextStartedActivity();
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, rather than
        // placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-100-2000", dial.getDataString());

        // backAct goes back in page history while the web view can go back, and finishes the
        // screen only when it cannot.
        page(act).setCanGoBack(true);
        js.backAct();
        assertEquals(1, page(act).getGoBackInvocations());
        assertFalse(act.isFinishing());
        page(act).setCanGoBack(false);
        js.backAct();
        assertTrue(act.isFinishing());
    }

    @Test
    public void bridgeLaysOutLogsOutAndReturnsReport() throws Exception {
        loginAs("13800000001");
        ActivityController<WebAct> controller = open().setup();
        WebAct act = controller.get();
        BaseWebAct.MyJavascriptInterface js = bridge(act);
        // The web view's layout params must be MarginLayoutParams for the cast to hold.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) act.bind.web.getLayoutParams();
        assertEquals(25, params.topMargin); // below the 20 dp status bar + 5 dp
        assertEquals(20, js.getStatusHight());

        js.cjsLayout(true);
        // The true case is asserted only after a pause and resume round, while false below
        // restores the 25 margin at once.
        controller.pause().resume();
        assertEquals(0, ((ViewGroup.MarginLayoutParams) act.bind.web.getLayoutParams()).topMargin);
        js.cjsLayout(false);
        assertEquals(25, ((ViewGroup.MarginLayoutParams) act.bind.web.getLayoutParams()).topMargin);

        js.loginOut();
        // Logging out completes off the calling thread, so the test polls the stored user.
        idleUntil(() -> !LoginUtils.getInstance(app).getUser().isLogin());

        // Runs last because it sets RESULT_OK with the JSON in Config.DATA and finishes the
        // screen.
        js.setReportMessage("{\"id\":7}");
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals("{\"id\":7}", shadowOf(act).getResultIntent().getStringExtra(Config.DATA));
        assertTrue(act.isFinishing());
    }

    @Test
    public void upLoadAppShowsTheUpdateOrNoUpdate() throws Exception {
        WebAct act = open().setup().get();
        bridge(act).upLoadApp("");
        // The version check is asynchronous; the wait also covers the dialog's content view being
        // inflated.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.content) != null);
        String content = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString();
        assertTrue(content, content.startsWith("版本号：V1.0.1"));

        // Dismissing the dialog and making the backend report version 1.0.1 turns the same call
        // into a toast instead of a dialog.
        ShadowDialog.getLatestDialog().dismiss();
        server.setAppVersion("1.0.1", 3);
        bridge(act).upLoadApp("");
        idleUntil(() -> "暂无更新".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void downLoadAsksForStorageThenSavesTheFile() {
        WebAct act = open().setup().get();
        String url = base + "/files/record.png";
        File saved = new File(Config.saveDir, "record.png");
        // Deleted first so the exists and length checks reflect only this run.
        saved.delete();

        bridge(act).downLoad(url);
        // Without the permission, downLoad starts the platform permission request for a result
        // instead of downloading.
        Intent ask = shadowOf(act).getNextStartedActivityForResult().intent;
        // The reply uses the extras format of the platform's permission request result, here with
        // the permission denied.
        shadowOf(act).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED}));
        assertEquals("下载错误", ShadowToast.getTextOfLatestToast());
        // Waits so that any download started despite the denial would have had time to write the
        // file.
        idleFor(200);
        assertFalse(saved.exists());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bridge(act).downLoad(url);
        // Once granted, no request is made; success loads javascript:downSuc with the saved file's
        // path into the page.
        idleUntil(() -> ("javascript:downSuc('" + saved + "')").equals(page(act).getLastLoadedUrl()));
        assertTrue(saved.length() > 0);
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
    }
}
