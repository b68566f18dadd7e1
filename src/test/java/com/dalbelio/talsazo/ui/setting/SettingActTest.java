/*
 * Tests the settings screen: the shown version, the silent update check that sets the red dot, and
 * the update dialog with its download, progress and install intent. It also tests the rule that
 * decides whether an update is offered, and the login button that either logs out or opens the
 * login. Server versions and statuses are set on the test server before the screen is built.
 * checkNow taps "check for update" right away and waits for a dialog or a toast. Toasts are reset
 * between checks so an earlier toast cannot end that wait.
 */
package com.dalbelio.talsazo.ui.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dalbelio.talsazo.AppTestBase;
import com.dalbelio.talsazo.db.user.LoginUtils;
import com.dalbelio.talsazo.dialog.UpApkDialog;
import com.dalbelio.talsazo.ui.login.LoginAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

public class SettingActTest extends AppTestBase {

    /** Opens the settings and, before the silent check answers, taps "check for update"; returns once it answered. */
    private SettingAct checkNow() {
        SettingAct act = Robolectric.buildActivity(SettingAct.class).setup().get();
        // Runs pending bindings before the tap, so the click lands on a bound view.
        act.bind.executePendingBindings();
        act.bind.upapk.performClick();
        // Either answer ends the wait: a dialog when there is an update, a toast when there is
        // none.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpApkDialog || ShadowToast.getTextOfLatestToast() != null);
        return act;
    }

    /** The silent dot, the update dialog with version, size, date and notes, the download with progress and the install intent. */
    @Test
    public void updateDialogDownloadsAndInstalls() throws Exception {
        loginAs("13800000001");
        SettingAct act = Robolectric.buildActivity(SettingAct.class).setup().get();
        // Logged in, the button offers logout.
        assertEquals("退出当前账号", act.bind.login.getText().toString());
        assertEquals("v1.0.0", act.bind.versionName.getText().toString());
        // The dot appears once the silent check finds version 1.0.1.
        idleUntil(() -> act.bind.updataStatus.getVisibility() == View.VISIBLE);

        act.bind.upapk.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpApkDialog);
        UpApkDialog dialog = (UpApkDialog) ShadowDialog.getLatestDialog();
        // Version, package size and update time are joined with line breaks; the release notes go
        // separately into reason.
        assertEquals("版本号：V1.0.1\n包大小：0M\n更新时间：2024-06-01", dialog.bind.content.getText().toString());
        assertEquals("1、视频问诊更流畅\n2、修复已知问题", dialog.bind.reason.getText().toString());
        // The "next" button is shown, so this update can be put off.
        assertEquals(View.VISIBLE, dialog.bind.next.getVisibility());

        dialog.bind.updata.performClick();
        // The install intent is started only after the download ends, so waiting for it means the
        // download has finished.
        idleUntil(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertEquals("100%", dialog.bind.progressTv.getText().toString());
        // Once the download has started, the button row is hidden.
        assertEquals(View.GONE, dialog.bind.btnLayout.getVisibility());
        Intent install = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.talsazo.hospital.fileProvider/files/talsazo-1.0.1.apk", install.getDataString());
        // The intent grants read access to the file-provider URI so the installer can open the
        // APK.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream served = getClass().getResourceAsStream("/standin/backend/files/talsazo-1.0.1.apk")) {
            // The saved file in the files dir matches the served package byte for byte.
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(new File(act.getFilesDir(), "talsazo-1.0.1.apk").toPath()));
        }
    }

    /** The update rule: same version or status 3 -> no dot and "暂无更新"; status 1 -> a dialog that can't be put off. */
    @Test
    public void updateRuleByVersionAndStatus() {
        // Same version as installed, so nothing is offered.
        server.setAppVersion("1.0.0", 2);
        SettingAct same = checkNow();
        assertEquals("暂无更新", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, same.bind.updataStatus.getVisibility());
        // After finding no update, the check button is disabled.
        assertFalse(same.bind.upapk.isEnabled());

        ShadowToast.reset();
        // A newer version with status 3 is not offered either.
        server.setAppVersion("1.0.2", 3);
        SettingAct hidden = checkNow();
        assertEquals("暂无更新", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, hidden.bind.updataStatus.getVisibility());

        ShadowToast.reset();
        // Status 1 forces the update: the dialog has no "next" button and cannot be cancelled.
        server.setAppVersion("1.0.2", 1);
        SettingAct forced = checkNow();
        UpApkDialog dialog = (UpApkDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.bind.content.getText().toString().startsWith("版本号：V1.0.2"));
        assertEquals(View.GONE, dialog.bind.next.getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.VISIBLE, forced.bind.updataStatus.getVisibility());
    }

    /** Logged in, the button logs out and closes the settings; logged out, it opens the login. */
    @Test
    public void loginButtonLogsOutOrOpensLogin() throws Exception {
        loginAs("13800000001");
        SettingAct act = Robolectric.buildActivity(SettingAct.class).setup().get();
        idleFor(0);
        act.bind.login.performClick();
        // Logging out finishes the screen, and the toast confirms it.
        idleUntil(act::isFinishing);
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginUtils.getInstance(act).getUser().isLogin());

        SettingAct out = Robolectric.buildActivity(SettingAct.class).setup().get();
        idleFor(0);
        // A new screen built while logged out labels the button for login.
        assertEquals("登录", out.bind.login.getText().toString());
        out.bind.login.performClick();
        assertEquals(LoginAct.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
    }
}
