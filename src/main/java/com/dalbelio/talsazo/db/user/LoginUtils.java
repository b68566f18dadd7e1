/*
 * Keeps the login session in one shared place: a static LoginUtils holds a LoginDao whose stored
 * LoginBean row is the session, plus a cached UserInfoBean kept in memory. saveUser clears the
 * table before writing, so getUser, which reads the first row, sees the row just saved. Reads
 * never return null, because a blank LoginBean stands in when nothing is stored. loginOut deletes
 * the stored rows, drops the cached info and broadcasts an empty UserInfoBean on the "USER_INFO"
 * channel.
 */
package com.dalbelio.talsazo.db.user;

import android.content.Context;
import android.content.Intent;

import com.dalbelio.talsazo.mvp.modle.UserInfoBean;
import com.dalbelio.talsazo.ui.login.LoginAct;
import com.dalbelio.talsazo.utils.rx.RxManager;

import java.sql.SQLException;
import java.util.List;

public class LoginUtils {

    /*退出登录的标志*/
    public static final String LOGIN_OUT = "LOGIN_OUT";

    /**
     * Static, so every LoginUtils instance shares this DAO, and each new instance replaces it.
     */
    private static LoginDao userDao;
    private static LoginUtils userUtils;
    /**
     * In-memory profile cache; it is not persisted and is cleared by loginOut.
     */
    private static UserInfoBean userInfoBean;

    public static UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    /**
     * Returns the stored login flag; when it is false and isOpen is true, it also starts LoginAct
     * before returning false.
     */
    public static boolean getLoginStatus(Context context, boolean isOpen) {
        final LoginBean userBean = getInstance(context).getUser();
        if (!userBean.isLogin() && isOpen) {
            context.startActivity(new Intent(context, LoginAct.class));
        }
        return userBean.isLogin();
    }

    /**
     * Before caching, stamps the current stored user's id into the profile's im_doctor field; null
     * skips the stamping and clears the cache.
     */
    public static void setUserInfoBean(Context context, UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            userInfoBean.setIm_doctor(getInstance(context).getUser().getUser_id());
        }
        LoginUtils.userInfoBean = userInfoBean;
    }

    public LoginUtils(Context context) {
        userDao = new LoginDao(context);
    }

    /**
     * Lazily builds the shared instance, and also rebuilds it if the DAO was lost; the first
     * caller's context creates the DAO.
     */
    public static LoginUtils getInstance(Context context) {
        if (userUtils == null || userDao == null) {
            userUtils = new LoginUtils(context);
        }
        return userUtils;
    }

    public LoginDao getUserDao() {
        return userDao;
    }

    /**
     * Deleting all rows first keeps at most one session row, so the first-row lookup in getUser is
     * unambiguous.
     */
    public void saveUser(LoginBean userBean, boolean isLogin) {
        userDao.deleteAll();
        userBean.setLogin(isLogin);
        userDao.save(userBean);
    }

    public void saveUser(LoginBean userBean) {
        saveUser(userBean, true);
    }

    /**
     * Deletes rows one at a time and catches each SQLException separately, so one failed delete
     * does not stop the rest.
     */
    public void loginOut(Context context) {
        final List<LoginBean> beanList = userDao.queryAllData();
        for (LoginBean userBean : beanList) {
            try {
                userDao.delectData(userBean);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        setUserInfoBean(context, null);
        new RxManager().post("USER_INFO", new UserInfoBean());
    }

    public LoginBean getUser() {
        LoginBean userBean = userDao.queryForFirst();
        if (userBean == null) {
            userBean = new LoginBean();
        }
        return userBean;
    }

    /**
     * A logged-out session yields an empty string rather than any leftover stored token.
     */
    public String getToken() {
        LoginBean userBean = getUser();
        if (!userBean.isLogin()) {
            return "";
        } else {
            return userBean.getToken();
        }
    }
}
