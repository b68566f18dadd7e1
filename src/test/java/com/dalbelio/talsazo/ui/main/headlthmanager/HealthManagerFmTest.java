/*
 * Tests the health-manager tab, which holds a VIP and a not-VIP child fragment and shows one of
 * them according to the membership the server reports. openTab opens the tab for a logged-in
 * phone, stores the two children from the tab's child fragment manager in fields, and waits for
 * the tab to settle. The tests then check dialling the assigned manager, the toast when none is
 * assigned, and the member-centre link on the not-VIP page.
 */
package com.dalbelio.talsazo.ui.main.headlthmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalbelio.talsazo.AppTestBase;
import com.dalbelio.talsazo.Config;
import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

public class HealthManagerFmTest extends AppTestBase {
    private MainActivity main;
    private HealthManagerVipFm vipFm;
    private HealthManagerNotVipFm notVipFm;

    /** Logs the phone in, opens the health manager tab and waits for its answer. */
    private void openTab(String phone) throws Exception {
        main = startMain(phone).get();
        main.bind.actionBar.getChildAt(1).performClick();
        idleFor(0);
        HealthManagerFm tab = (HealthManagerFm) main.getSupportFragmentManager().findFragmentByTag("GUAN_JIA");
        // Any child that is not the VIP fragment is cast to the not-VIP one, so a third kind of
        // child would throw ClassCastException.
        for (Fragment child : tab.getChildFragmentManager().getFragments()) {
            if (child instanceof HealthManagerVipFm) {
                vipFm = (HealthManagerVipFm) child;
            } else {
                notVipFm = (HealthManagerNotVipFm) child;
            }
        }
        // Exactly one child hidden, together with the VIP page's main view showing, means the tab
        // has applied the server's answer.
        idleUntil(() -> vipFm.isHidden() != notVipFm.isHidden() && vipFm.getView().findViewById(R.id.main_view).getVisibility() == View.VISIBLE);
    }

    /** A VIP sees the VIP page and calls the assigned health manager. */
    @Test
    public void vipCallsAssignedManager() throws Exception {
        openTab("13800000001");
        assertFalse(vipFm.isHidden());
        vipFm.bind.callService.performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number dialled is the manager the server assigned to this user.
        assertEquals("tel:13900000003", dial.getDataString());
    }

    /** A VIP with no manager yet is told to wait; lapsed (and free) users get the member-centre page. */
    @Test
    public void noManagerWaitsAndNotVipGetsMemberCentre() throws Exception {
        server.assignHealthManager("10001", null);
        openTab("13800000001");
        vipFm.bind.callService.performClick();
        assertEquals("等待平台分配健康管家", ShadowToast.getTextOfLatestToast());
        // With no manager, only the toast appears and no activity is started.
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        server.setMembership("10001", BackendServer.FREE, 3);
        // Leaving and re-entering the tab makes it ask the server again, so the new free
        // membership takes effect.
        main.bind.actionBar.getChildAt(0).performClick();
        main.bind.actionBar.getChildAt(1).performClick();
        idleUntil(() -> vipFm.isHidden() && !notVipFm.isHidden());
        notVipFm.bind.member.performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra(Config.URL).endsWith("memberCenter/memberCenter"));
    }

    @Test
    public void lapsedGetsNotVipPage() throws Exception {
        openTab("13800000002");
        assertTrue(vipFm.isHidden());
        assertFalse(notVipFm.isHidden());
    }
}
