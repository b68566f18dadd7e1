/*
 * Routes app start: if the version code stored after the guide differs from the current one, the
 * guide pages open, otherwise MainActivity does; finish() in both branches removes this activity
 * from the back stack.
 */
package com.dalbelio.talsazo.ui.lanch;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.dalbelio.talsazo.ui.main.MainActivity;
import com.dalbelio.talsazo.utils.VersionUtils;

public class LaunchAct extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (VersionUtils.getLoadWelcome(this) != VersionUtils.getVersionCode(this)) {
            startActivity(new Intent(this, WelcomePageAct.class));
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
