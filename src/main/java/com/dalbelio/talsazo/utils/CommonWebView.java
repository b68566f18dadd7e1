/*
 * Nothing is configured until init runs. It applies the settings and installs both clients,
 * keeping the Activity and the video frame they use. The WebViewClient keeps a per-page error flag
 * and reports success or failure to the LoadingImpl from setListener. The WebChromeClient swaps
 * the WebView for full-screen video in the frame and starts the page's file chooser through the
 * Activity. That Activity must pass its onActivityResult here so the picked files reach the
 * waiting callback.
 */
package com.dalbelio.talsazo.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.dalbelio.talsazo.mvp.impl.LoadingImpl;

/**
 * WebView of the app's pages: JavaScript and storage on, full-screen video shown in the given
 * frame, file picking for the page, and the load state reported to a LoadingImpl.
 */
public class CommonWebView extends WebView {
    /**
     * Request code that onActivityResult matches to tell the chooser's result from others.
     */
    private static final int FILE_CHOOSER_CODE = 2021;
    private Activity activity;
    private FrameLayout flVideo;
    private LoadingImpl listener;
    /**
     * Set by onReceivedError and cleared at each page start, so onPageFinished reports success
     * only for a page that had no main-frame error.
     */
    private boolean loadErr;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private ValueCallback<Uri[]> filePathCallback;

    public CommonWebView(Context context) {
        super(context);
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run before a page loads; until then the clients are not installed and activity and
     * flVideo stay null.
     */
    public void init(Activity activity, FrameLayout flVideo) {
        this.activity = activity;
        this.flVideo = flVideo;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadErr = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished also fires after a failed load, hence the loadErr check.
                if (listener != null && !loadErr) {
                    listener.showLoadSuc();
                }
            }

            // Called for main-frame errors on every API level.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadErr = true;
                if (listener != null) {
                    listener.showLoadErr();
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // With no frame for full-screen video, the request is declined at once so the page
                // leaves full-screen mode.
                if (CommonWebView.this.flVideo == null) {
                    callback.onCustomViewHidden();
                    return;
                }
                customView = view;
                customViewCallback = callback;
                CommonWebView.this.flVideo.addView(view);
                CommonWebView.this.flVideo.setVisibility(View.VISIBLE);
                setVisibility(View.GONE);
            }

            @Override
            public void onHideCustomView() {
                if (customView == null) {
                    return;
                }
                CommonWebView.this.flVideo.removeView(customView);
                CommonWebView.this.flVideo.setVisibility(View.GONE);
                setVisibility(View.VISIBLE);
                // The callback is told only after the view is removed, then both references are
                // dropped so the next full-screen request starts fresh.
                customViewCallback.onCustomViewHidden();
                customView = null;
                customViewCallback = null;
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // A callback still waiting gets null first, since each one must receive a value
                // once.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = callback;
                try {
                    CommonWebView.this.activity.startActivityForResult(params.createIntent(), FILE_CHOOSER_CODE);
                } catch (ActivityNotFoundException e) {
                    filePathCallback = null;
                    return false;
                }
                return true;
            }
        });
    }

    public void setListener(LoadingImpl listener) {
        this.listener = listener;
    }

    /**
     * Hands the picked file (or none when cancelled) back to the page's file input.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores other request codes and results that arrive with no chooser waiting.
        if (requestCode != FILE_CHOOSER_CODE || filePathCallback == null) {
            return;
        }
        // parseResult turns the result code and intent into the Uri array; the callback is cleared
        // after its single use.
        filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        filePathCallback = null;
    }
}
