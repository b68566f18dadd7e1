package com.dalbelio.talsazo.utils.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalbelio.talsazo.Config;
import com.dalbelio.talsazo.db.user.LoginUtils;
import com.dalbelio.talsazo.ui.HttpManagerWebAct;
import com.dalbelio.talsazo.ui.WebAct;

/**
 * Addresses of the app's web pages and the screens that show them.
 */
public class Api {

    public static class ServiceUrl {

        public static void openWebAct(Context context, String url) {
            Intent intent = new Intent(context, WebAct.class);
            intent.putExtra(Config.URL, url);
            context.startActivity(intent);
        }

        /**
         * The page's result (setReportMessage) comes back to the activity under requestCode.
         */
        public static void openWebAct(Activity activity, String url, int requestCode) {
            Intent intent = new Intent(activity, WebAct.class);
            intent.putExtra(Config.URL, url);
            activity.startActivityForResult(intent, requestCode);
        }

        /**
         * The page is shown only once the health manager state allows it (HttpManagerWebAct).
         */
        public static void openHttpWebAct(Context context, String url) {
            Intent intent = new Intent(context, HttpManagerWebAct.class);
            intent.putExtra(Config.HTTP_WEB_URL, url);
            context.startActivity(intent);
        }

        /**
         * The page address with the logged-in user's token as a query parameter.
         */
        public static String getUrl(Context context, String url) {
            String token = LoginUtils.getInstance(context).getToken();
            if (TextUtils.isEmpty(token)) {
                return url;
            }
            return url + (url.contains("?") ? "&" : "?") + "token=" + token;
        }
    }
}
