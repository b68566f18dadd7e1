/*
 * Shows one image of a swipeable preview. newInstance packs the image URL, its 1-based position
 * and the total count into arguments, and initView reads them back to load the image with Glide
 * and draw a position label. The image view gets enable and enableRotate calls, and tapping it
 * closes the hosting activity.
 */
package com.dalbelio.talsazo.ui.preview;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.databinding.FmPerviewBinding;
import com.dalbelio.talsazo.ui.base.FmBase;
import com.dalbelio.talsazo.utils.GlideUtils;

public class PerviewFragment extends FmBase<FmPerviewBinding> {
    private final static String DATA = "DATA";
    private final static String NUMBER = "NUMBER";
    private final static String COUNT = "COUNT";

    /**
     * All inputs go through the arguments Bundle because, unlike constructor fields, arguments
     * survive when the system recreates the fragment.
     */
    public final static PerviewFragment newInstance(String url,int number,int count){
        Bundle bundle=new Bundle();
        PerviewFragment perviewFragment=new PerviewFragment();
        bundle.putString(DATA,url);
        bundle.putInt(NUMBER,number);
        bundle.putInt(COUNT,count);
        perviewFragment.setArguments(bundle);
        return perviewFragment;
    }

    @Override
    public int LayoutRes() {
        return R.layout.fm_perview;
    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        // Loading is skipped when the context check fails. frame(1000) picks the frame at 1000
        // microseconds if the source is a video, and thumbnail(0.5f) shows a half-size version
        // first.
        if(GlideUtils.isContextExisted(getContext())){
            Glide.with(getContext())
                    .load(getArguments().getString(DATA))
                    .apply(new RequestOptions()
                            .frame(1000)
                            .dontAnimate()
                            .format(DecodeFormat.PREFER_RGB_565)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .thumbnail(0.5f)
                    .into(bind.image);
        }

        // For example, number 2 and count 5 give the label 2/5.
        bind.num.setText(getArguments().getInt(NUMBER)+"/"+getArguments().getInt(COUNT));

        bind.image.enable();
        bind.image.enableRotate();
        bind.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

}
