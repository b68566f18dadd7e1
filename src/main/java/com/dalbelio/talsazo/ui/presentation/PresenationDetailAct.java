/*
 * Shows a PDF report whose URL arrives in the "DATA" extra that openAct sets. getData builds a
 * local file name from the URL. It reuses a file of that name in the app's files directory, or
 * else downloads the report there with OkHttpUtils. Either path ends in addFile, which configures
 * the PDF view and starts rendering. A missing or empty URL leaves the screen without loading
 * anything.
 */
package com.dalbelio.talsazo.ui.presentation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.databinding.ActivityPresenationDetailBinding;
import com.dalbelio.talsazo.ui.base.ActBase;
import com.dalbelio.talsazo.utils.http.OkHttpUtils;
import com.dalbelio.talsazo.utils.http.callback.FileCallBack;
import com.blankj.utilcode.util.EncryptUtils;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

import java.io.File;

public class PresenationDetailAct extends ActBase<ActivityPresenationDetailBinding> {

    /**
     * The URL is passed under the key "DATA", which getData reads back.
     */
    public static final void openAct(Context context,String url){
        Intent  intent=new Intent(context,PresenationDetailAct.class);
        intent.putExtra("DATA",url);
        context.startActivity(intent);
    }

    @Override
    public int LayoutRes() {
        return R.layout.activity_presenation_detail;
    }


    @Override
    public String CreateTitle() {
        return "报告详情";
    }

    @Override
    public void initView() {
        // Loading starts as soon as the view is initialized, through a direct call to getData.
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        String url = getIntent().getStringExtra("DATA");
        // With no URL the PDF view is left as it is and no file work happens.
        if (!TextUtils.isEmpty(url)){
            bind.pdf.setVisibility(View.VISIBLE);
            // The name starts with the MD5 of the whole URL, so reports from different paths
            // that end in the same file name get their own copies.
            String filename = EncryptUtils.encryptMD5ToString(url) + "_" + getHttpFileName(url);
            // reuse a previously downloaded copy if present
            File file=new File(getFilesDir().toString()+"/"+filename);
            // Existence alone decides reuse, so a file already saved under this name is never
            // refreshed from the network.
            if (file.exists()){
                addFile(file);
            }else {
                OkHttpUtils.get()
                        .url(url)
                        .build()
                        .execute(new FileCallBack(getFilesDir().getPath(), filename) {
                            @Override
                            public void inProgress(float progress, long total, int id) {
                                // Progress is only passed on to the superclass; nothing on screen
                                // shows it.
                                super.inProgress(progress, total, id);
                            }

                            @Override
                            public void onResponse(File response, int id) {
                                // The downloaded file goes to the same addFile path as a cached
                                // one.
                                addFile(response);
                            }
                        });
            }
        }
    }

    private void addFile(File file){
        // The builder sets the first page, vertical scrolling, 10 units of spacing between pages
        // and annotation rendering. Nothing is displayed until the final load() call.
        bind.pdf.fromFile(file)
                .defaultPage(0)
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {

                    }
                })
                .enableAnnotationRendering(true)
                .swipeHorizontal(false)
                .spacing(10)
                .onPageError(new OnPageErrorListener() {
                    @Override
                    public void onPageError(int page, Throwable t) {
                        // Page errors are only logged, so a bad page leaves the rest of the
                        // document viewable.
                        Log.e("==``", "onPageError: Cannot load page" + page);
                    }
                })
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        // Load completion is only logged with the page count.
                        Log.e("==``", nbPages + "++++++++++loadComplete");
                    }
                })
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        // Document errors are only logged; the user gets no message.
                        Log.e("==``", t.toString() + "++++++++++Throwable");
                    }
                })
                .load();
    }
    private String getHttpFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            // Placeholder for empty input; getData never reaches it, because it checks for an
            // empty URL first.
            return "----";
        }
        int urlEndIndex = url.lastIndexOf("/") + 1;
        return url.substring(urlEndIndex, url.length());
    }
}
