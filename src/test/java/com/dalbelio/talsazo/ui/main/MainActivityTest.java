/*
 * Tests the start-up flow of MainActivity and how the bottom tabs switch fragments. The agreement
 * dialog appears for a version the app has not stored. Agreeing stores the version code, which
 * keeps the dialog away on the next start, and leads on to the location fix and the update check.
 * Declining goes through a hint dialog that either returns to the agreement or closes every
 * activity, and the health-manager tab is gated on login. Each test starts the activity with
 * start, and the location system property is cleared after each test.
 */
package com.dalbelio.talsazo.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.widget.TextView;

import com.dalbelio.talsazo.AppTestBase;
import com.dalbelio.talsazo.Config;
import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.dialog.AgreementDialog;
import com.dalbelio.talsazo.dialog.HintDialog;
import com.dalbelio.talsazo.dialog.UpApkDialog;
import com.dalbelio.talsazo.mvp.controller.OtherController;
import com.dalbelio.talsazo.ui.login.LoginAct;
import com.dalbelio.talsazo.ui.main.headlthmanager.HealthManagerFm;
import com.dalbelio.talsazo.ui.setting.SettingAct;
import com.dalbelio.talsazo.utils.VersionUtils;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearLocation() {
        System.clearProperty(TencentLocationManager.PROPERTY);
    }

    /**
     * Builds, creates and resumes MainActivity, then runs pending main-looper tasks so dialogs
     * posted during start-up are showing.
     */
    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(0);
        return main;
    }

    /** A new version shows the agreement; its links open the agreement pages; agree stores the version, locates and checks for an update. */
    @Test
    public void agreeStoresVersionStartsLocationAndUpdateCheck() {
        // Location permissions plus the property give the app a known position, which is checked
        // later as OtherController.location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty(TencentLocationManager.PROPERTY, "30.5,114.3");
        MainActivity main = start();
        AgreementDialog agreement = (AgreementDialog) ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        agreement.bind.userAgreement.performClick();
        // Each agreement link opens a page whose URL ends with its type: 1 for the user agreement
        // and 2 for privacy.
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra(Config.URL).endsWith("agreement?type=1"));
        agreement.bind.privacyAgreement.performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra(Config.URL).endsWith("agreement?type=2"));

        agreement.bind.sure.performClick();
        assertFalse(agreement.isShowing());
        // The stored version code now equals the installed one.
        assertEquals(VersionUtils.getVersionCode(app), VersionUtils.getAppVersionCode(app));
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpApkDialog);
        assertEquals(30.5, OtherController.location.getLatitude(), 0);
        assertTrue(((UpApkDialog) ShadowDialog.getLatestDialog()).bind.content.getText().toString().startsWith("版本号：V1.0.1"));
        // No toast, because the update check found version 1.0.1 and showed a dialog instead of a
        // message.
        assertNull(ShadowToast.getTextOfLatestToast());

        // Reset so the latest dialog checked below can only come from the second start.
        ShadowDialog.reset();
        start();
        // With the version stored, a second start shows no agreement.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AgreementDialog);
    }

    /** Declining shows the hint; "再看看" returns to the agreement, its cancel closes every activity. */
    @Test
    public void cancelShowsHintWhoseCancelClosesEveryActivity() {
        // Started first so the test can show that the hint's cancel also closes activities other
        // than MainActivity.
        SettingAct setting = Robolectric.buildActivity(SettingAct.class).setup().get();
        MainActivity main = start();
        AgreementDialog agreement = (AgreementDialog) ShadowDialog.getLatestDialog();
        agreement.bind.cancel.performClick();
        HintDialog hint = (HintDialog) ShadowDialog.getLatestDialog();
        idleFor(0);
        // The hint's sure button ("再看看") hides the hint and shows the agreement again without
        // finishing anything.
        hint.bind.sure.performClick();
        assertFalse(hint.isShowing());
        assertTrue(agreement.isShowing());
        assertFalse(main.isFinishing());

        agreement.bind.cancel.performClick();
        hint.bind.cancel.performClick();
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());
        // Nothing was agreed, so no version code was stored and the read gives 0.
        assertEquals(0, VersionUtils.getAppVersionCode(app));
    }

    /** Tab 1 while logged out opens the login and the selection stays; tab 2 shows "my"; logged in, tab 1 shows the health manager. */
    @Test
    public void tabsSwitchFragmentsAndManagerTabNeedsLogin() throws Exception {
        // Storing the version skips the agreement, and server version 1.0.0 with status 2 matches
        // the installed version, which SettingActTest shows gives no update dialog over the tabs.
        VersionUtils.putAppVersionCode(app);
        server.setAppVersion("1.0.0", 2);
        MainActivity main = start();
        main.bind.actionBar.getChildAt(1).performClick();
        assertEquals(LoginAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The selected tab title uses this blue; the others use gray.
        int blue = app.getColor(R.color.blue3070);
        // Logged out, tab 1 opens the login, the selection stays on tab 0 and no manager fragment
        // is created.
        assertEquals(blue, tabTitle(main, 0).getCurrentTextColor());
        assertEquals(app.getColor(R.color.gray9), tabTitle(main, 1).getCurrentTextColor());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("GUAN_JIA"));

        main.bind.actionBar.getChildAt(2).performClick();
        idleFor(0);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("MY =") instanceof MyFm);
        // Switching tabs hides the previous fragment instead of removing it, so home stays
        // findable under its tag.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("HOME").isHidden());

        // After login the same tab shows the manager fragment.
        loginAs("13800000001");
        main.bind.actionBar.getChildAt(1).performClick();
        idleFor(0);
        assertEquals(blue, tabTitle(main, 1).getCurrentTextColor());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("GUAN_JIA") instanceof HealthManagerFm);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("MY =").isHidden());
    }

    /**
     * Each child of the action bar is one tab, and its title TextView carries the selection
     * colour.
     */
    private static TextView tabTitle(MainActivity main, int index) {
        return main.bind.actionBar.getChildAt(index).findViewById(R.id.title);
    }
}
