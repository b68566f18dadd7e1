/*
 * Hosts a CommonWebView screen and bridges it to native features. setWebView wires up the view,
 * loads the first URL and registers the AppMethod object, which the page calls for login, payment,
 * downloads, chat, layout and dialling. Results go back to the page as javascript: URLs through
 * loadUrl, which posts to the UI thread. Lifecycle events, activity results and the back key are
 * forwarded to the web view once it has been set.
 */
package com.dalbelio.talsazo.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.talsazo.hospital.wxapi.AliPayUtils;
import com.talsazo.hospital.wxapi.PayListener;
import com.talsazo.hospital.wxapi.WechatPayUtils;
import com.dalbelio.talsazo.Config;
import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.db.user.LoginUtils;
import com.dalbelio.talsazo.mvp.controller.ApkController;
import com.dalbelio.talsazo.mvp.impl.LoadingImpl;
import com.dalbelio.talsazo.mvp.modle.PayBean;
import com.dalbelio.talsazo.ui.base.ActBase;
import com.dalbelio.talsazo.ui.conversation.ConversationAct;
import com.dalbelio.talsazo.ui.login.LoginAct;
import com.dalbelio.talsazo.ui.presentation.PresenationDetailAct;
import com.dalbelio.talsazo.utils.CommonWebView;
import com.dalbelio.talsazo.utils.DensityUtil;
import com.dalbelio.talsazo.utils.DownUtils;
import com.dalbelio.talsazo.utils.FullScreenUtils;
import com.dalbelio.talsazo.utils.ToastUtils;
import com.dalbelio.talsazo.utils.im.ImUtils;
import com.dalbelio.talsazo.utils.permission.PermissionCallback;
import com.dalbelio.talsazo.utils.permission.PermissionSD;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseWebAct<T extends ViewDataBinding> extends ActBase<T> implements PayListener, DownUtils.DownListener, LoadingImpl {
    private CommonWebView webView;
    /**
     * Serves the page's upLoadApp call, so it must exist before the page can invoke that method.
     */
    private ApkController controller;
    /**
     * Created only in initProgress, which is reached through setWebView, so the download callbacks
     * rely on setWebView having run first.
     */
    private ProgressDialog progressDialog;

    @Override
    public int LayoutRes() {
        return R.layout.activity_web;
    }


    @Override
    public String CreateTitle() {
        getTitleBar().setVisibility(View.GONE);
        return "";
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void initView() {
        controller = new ApkController(this, null);
        getTitleBar().setVisibility(View.GONE);
    }

    /**
     * init and setListener run before the first loadUrl so that page callbacks reach this
     * activity. A null or empty url skips the initial load, which lets a subclass load a page
     * later. A null web returns before the bridge and the progress dialog are created.
     */
    public void setWebView(CommonWebView web, FrameLayout flVideo, String url) {
        webView = web;
        if (webView == null) return;
        webView.init(this, flVideo);
        webView.setListener(this);
        showLoad();
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        }
        // the bridge's upLoadApp needs the controller; the web screens override initView without super
        controller = new ApkController(this, null);
        // The page reaches these methods as window.AppMethod, so renaming this string breaks every
        // call from the page.
        webView.addJavascriptInterface(new MyJavascriptInterface(), "AppMethod");
        initProgress();
    }

    /**
     * A non-cancellable horizontal dialog on a 0 to 100 scale, so a downloader value of 42 shows
     * as 42 of 100.
     */
    private void initProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgress(0);
        progressDialog.setTitle("下载进度");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            // isCjs is inherited state that the page sets through cjsLayout. Reapplying it on
            // every resume keeps the page's layout choice: true removes the top margin, and false
            // hands the margin to FullScreenUtils.viewBarMargin.
            if (isCjs) {
                ViewGroup.LayoutParams params = webView.getLayoutParams();
                ViewGroup.MarginLayoutParams params_ = null;
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    params_ = (ViewGroup.MarginLayoutParams) params;
                } else {
                    params_ = new ViewGroup.MarginLayoutParams(params);
                }
                params_.topMargin = 0;
                webView.setLayoutParams(params_);
            } else {
                FullScreenUtils.viewBarMargin(this, webView);
            }
        }
        // Pushes the current token into the page on each resume, so a login finished in LoginAct
        // reaches the page through updataToken without a reload.
        if (LoginUtils.getInstance(this).getUser().isLogin()) {
            loadUrl("javascript:updataToken('" + LoginUtils.getInstance(this).getToken() + "')");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) webView.removeAllViews();
        if (webView != null) webView.destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (webView != null) webView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAliPaySuccess() {
        // Both Alipay outcomes call the same page function, passing the string 'true' or 'false'.
        loadUrl("javascript:onPaySuccess('true')");
    }

    @Override
    public void onAliPayError() {
        loadUrl("javascript:onPaySuccess('false')");
    }

    @Override
    public void inProgress(int progress) {
        // show is called on every update, so the first progress value is what makes the dialog
        // appear. The page gets the same value as a quoted string, for example downProgress('42').
        progressDialog.show();
        progressDialog.setProgress(progress);
        loadUrl("javascript:downProgress('" + progress + "')");
    }

    @Override
    public void onSuc(File response) {
        ToastUtils.s(this, "下载完成");
        progressDialog.dismiss();
        loadUrl("javascript:downSuc('" + response.toString() + "')");
    }

    @Override
    public void onError() {
        progressDialog.dismiss();
        loadUrl("javascript:downError()");
        ToastUtils.s(this, "下载失败");
    }

    /**
     * Posts to the UI thread because bridge methods run on a WebView background thread, and
     * WebView calls must happen on the UI thread. Calls made before setWebView are dropped.
     */
    public void loadUrl(final String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.loadUrl(url);
                }
            }
        });
    }

    public class MyJavascriptInterface {
        @JavascriptInterface
        public void login() {
            openActivity(LoginAct.class);
        }

        @JavascriptInterface
        public void backAct() {
            // Steps back through the web history first and closes the activity only when no
            // history is left, matching onKeyDown.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webView != null && webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        closeActivity();
                    }
                }
            });

        }

        @JavascriptInterface
        public void loginOut() {
            ImUtils.loginOut(BaseWebAct.this, null);
        }

        @JavascriptInterface
        public void wechatPay(String json) {
            PayBean payBean = new Gson().fromJson(json, PayBean.class);
            WechatPayUtils.wechatPay(BaseWebAct.this, payBean, BaseWebAct.this);
        }

        @JavascriptInterface
        public void aliPay(String payInfo) {
            AliPayUtils.AliPay(BaseWebAct.this, payInfo, BaseWebAct.this);
        }

        @JavascriptInterface
        public void onReportDetail(final String data) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PresenationDetailAct.openAct(BaseWebAct.this, data);
                }
            });

        }

        @JavascriptInterface
        public void downLoad(String url) {
            ToastUtils.s(BaseWebAct.this, "下载文件");
            // The download starts only when the permission callback succeeds, with this activity
            // passed as the downloader's DownListener. A denied permission shows an error toast
            // instead.
            PermissionCallback callback = new PermissionCallback(BaseWebAct.this) {
                @Override
                public void onSucceed(int requestCode, List<String> grantPermissions) {
                    DownUtils.downloadApk(BaseWebAct.this, url, Config.saveDir);
                }

                @Override
                public void onFailed(int requestCode, List<String> deniedPermissions) {
                    super.onFailed(requestCode, deniedPermissions);
                    ToastUtils.s(BaseWebAct.this, "下载错误");
                }
            };
            new PermissionSD(BaseWebAct.this, callback);
        }

        @JavascriptInterface
        public void cjsLayout(boolean status) {
            // The flag is stored before posting so that onResume applies the same choice later.
            isCjs = status;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isCjs) {
                        ViewGroup.LayoutParams params = webView.getLayoutParams();
                        ViewGroup.MarginLayoutParams params_ = null;
                        if (params instanceof ViewGroup.MarginLayoutParams) {
                            params_ = (ViewGroup.MarginLayoutParams) params;
                        } else {
                            params_ = new ViewGroup.MarginLayoutParams(params);
                        }
                        params_.topMargin = 0;
                        webView.setLayoutParams(params_);
                    } else {
                        FullScreenUtils.viewBarMargin(BaseWebAct.this, webView);
                    }
                }
            });

        }

        @JavascriptInterface
        public int getStatusHight() {
            // Converts the status bar height from pixels to dp so the page can work in
            // density-independent units.
            return DensityUtil.px2dip(BaseWebAct.this, FullScreenUtils.getBarHeight(BaseWebAct.this));
        }

        //比较版本
        @JavascriptInterface
        public void upLoadApp(String data) {
            // The data argument is ignored; the version check always runs with both flags true.
            controller.getApkMsg(true, true);
        }

        @JavascriptInterface
        public void startConversation(String data) {
            ToastUtils.s(BaseWebAct.this, "打开聊天界面");
            try {
                // Expects the keys dor_id, user_id, name and avatar. If a key is missing or the
                // data is not JSON, the exception is only printed and no chat screen opens,
                // although the toast has already been shown.
                JSONObject object = new JSONObject(data);
                ConversationAct.openAct(BaseWebAct.this, object.getString("dor_id"), object.getString("user_id"), object.getString("name"), object.getString("avatar"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void setReportMessage(String data) {
            Log.e("==``", data);
            // Returns data to the screen that started this one for a result, under the DATA extra
            // with RESULT_OK, and then closes.
            Intent intent = new Intent();
            intent.putExtra("DATA", data);
            setResult(RESULT_OK, intent);
            finish();
        }

        @JavascriptInterface
        public void tell(String phone) {
            // ACTION_DIAL only pre-fills the dialer, and the user still places the call.
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phone);
            phoneIntent.setData(data);
            startActivity(phoneIntent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (webView != null && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
