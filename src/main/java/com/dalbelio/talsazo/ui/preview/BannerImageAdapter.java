/*
 * Builds banner page views as a full-size RelativeLayout wrapping a single center-cropped
 * ImageView, and leaves subclasses to bind each item of type T into that image.
 */
package com.dalbelio.talsazo.ui.preview;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public abstract class BannerImageAdapter<T> extends BannerAdapter<T, BannerImageHolder> {


    public BannerImageAdapter(List<T> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        RelativeLayout relativeLayout = new RelativeLayout(parent.getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(layoutParams);
        ImageView imageView = new ImageView(parent.getContext());
        ViewGroup.LayoutParams llp =new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(llp);
        // CENTER_CROP fills the whole page and crops whatever overflows, so the image is never
        // letterboxed.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image must stay the wrapper's first child, because BannerImageHolder finds it with
        // getChildAt(0).
        relativeLayout.addView(imageView);
        return new BannerImageHolder(relativeLayout);
    }
}
