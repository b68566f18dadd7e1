/*
 * A concrete web screen that loads the URL extra into the bound web view and its video container.
 * initView goes straight to getData, which calls setWebView.
 */
package com.dalbelio.talsazo.ui;

import android.view.View;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.databinding.ActivityWebBinding;

public class WebAct extends BaseWebAct<ActivityWebBinding> {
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
        return true;
    }

    @Override
    public void initView() {
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        // A missing URL extra skips the initial load, so a subclass can load a page later.
        setWebView(bind.web, bind.flVideo,getIntent().getStringExtra("URL"));
    }

    @Override
    public void isCjs(boolean status) {
        isCjs = status;
    }
}
