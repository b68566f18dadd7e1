/*
 * Holds the image view of a banner page built by BannerImageAdapter.
 */
package com.dalbelio.talsazo.ui.preview;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public class BannerImageHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public BannerImageHolder(RelativeLayout view) {
        super(view);
        // The cast assumes child 0 is an ImageView, which is how onCreateHolder lays the page out.
        imageView = (ImageView) view.getChildAt(0);
    }
}
