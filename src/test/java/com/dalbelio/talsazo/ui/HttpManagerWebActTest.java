/*
 * Opens HttpManagerWebAct the way the app does and checks which page its WebView loads. Without a
 * login, it starts LoginAct and finishes itself. With a login, it loads the member-centre page,
 * carrying the user's token, when the membership is FREE, NOT_OPENED or LAPSED. It loads the
 * requested page for VIP, with or without a manager, and for HEALTH.
 */
package com.dalbelio.talsazo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.dalbelio.talsazo.AppTestBase;
import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.ui.login.LoginAct;
import com.dalbelio.talsazo.utils.http.Api;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import standin.backend.BackendServer;

/**
 * HttpManagerWebAct shows its page only when the health manager state allows it.
 */
public class HttpManagerWebActTest extends AppTestBase {
    static final String PAGE = "https://portal.example/web/#/pages/expressService/expressService";

    static HttpManagerWebAct open() {
        Activity host = Robolectric.setupActivity(Activity.class);
        Api.ServiceUrl.openHttpWebAct(host, PAGE);
        // The web screen is built from the intent that openHttpWebAct started, so it receives
        // exactly the extras the app itself puts in.
        return Robolectric.buildActivity(HttpManagerWebAct.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    static ShadowWebView page(HttpManagerWebAct act) {
        return shadowOf((WebView) act.bind.web);
    }

    @Test
    public void loggedOutOpensLoginAndCloses() {
        HttpManagerWebAct act = open();
        assertEquals(LoginAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }

    @Test
    public void pageFollowsMembershipAndManager() throws Exception {
        String token = loginAs("13800000001").getToken();
        String memberCentre = "https://health.example/web/#/pages/memberCenter/memberCenter?token=" + token;
        Object[][] cases = {
                {BackendServer.FREE, 3, memberCentre},
                {BackendServer.NOT_OPENED, 3, memberCentre},
                {BackendServer.LAPSED, 3, memberCentre},
                {BackendServer.VIP, 3, PAGE},
                {BackendServer.VIP, null, PAGE},
                {BackendServer.HEALTH, 3, PAGE}};
        // Each row holds the membership, the assigned manager id (null for none) and the URL
        // expected to load. Every row opens a new screen after the server has been changed.
        for (Object[] c : cases) {
            server.setMembership("10001", (String) c[0], 30);
            server.assignHealthManager("10001", (Integer) c[1]);
            HttpManagerWebAct act = open();
            idleUntil(() -> c[2].equals(page(act).getLastLoadedUrl()));
            assertEquals(c[0] + " " + c[1], View.VISIBLE, act.findViewById(R.id.main_view).getVisibility());
            // None of these cases may start another activity, such as the login screen.
            assertEquals(null, shadowOf(act).getNextStartedActivity());
        }
    }
}
