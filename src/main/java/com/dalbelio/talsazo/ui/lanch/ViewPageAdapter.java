/*
 * Adapts a fixed list of ready ImageViews to a ViewPager. Each page adds its list item to the
 * container and removes it again when destroyed, so the same view objects are reused rather than
 * recreated.
 */
package com.dalbelio.talsazo.ui.lanch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager of the guide images: one prepared ImageView per page.
 */
public class ViewPageAdapter extends PagerAdapter {
    private final List<ImageView> views;

    public ViewPageAdapter(List<ImageView> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the page key, so identity comparison matches
        // a page to its view.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
