/*
 * Holds the logged-in user's id, token, IM signature and phone-binding flag as one OrmLite row
 * read through getters; only the login flag can be changed after the row is loaded.
 */
package com.dalbelio.talsazo.db.user;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The logged-in user as the login endpoints answer it, stored by LoginDao.
 */
@DatabaseTable(tableName = "LoginBean")
public class LoginBean {
    /**
     * Row key the database generates on insert; it has no getter.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String user_id;
    @DatabaseField
    private String token;
    @DatabaseField
    private String im_sign;
    @DatabaseField
    private boolean binding_phone;
    @DatabaseField
    private boolean login;

    public String getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }

    public String getIm_sign() {
        return im_sign;
    }

    public boolean isBinding_phone() {
        return binding_phone;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }
}
