/*
 * Data access object for stored LoginBean records, configured entirely through the DaoHelp
 * superclass constructor.
 */
package com.dalbelio.talsazo.db.user;

import android.content.Context;

import com.dalbelio.talsazo.db.DaoHelp;

public class LoginDao extends DaoHelp<LoginBean> {
    public LoginDao(Context context) {
        super(
                "LoginBean",
                5,
                context,
                LoginBean.class);
    }
}
