/*
 * Shows the guide images as full-screen pages in a ViewPager and reveals the next button only on
 * the last page. Tapping it stores the current version through VersionUtils.putLoadWelcome, so
 * LaunchAct skips the guide until the version code changes. It then opens MainActivity and closes
 * this screen.
 */
package com.dalbelio.talsazo.ui.lanch;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.databinding.ActivityWecomePageBinding;
import com.dalbelio.talsazo.ui.base.ActBase;
import com.dalbelio.talsazo.ui.main.MainActivity;
import com.dalbelio.talsazo.utils.VersionUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class WelcomePageAct extends ActBase<ActivityWecomePageBinding> implements ViewPager.OnPageChangeListener {
    /**
     * Page order follows this array, and its length decides which page shows the next button.
     */
    private final int[] mPageImages = {R.mipmap.icon_guide_1,R.mipmap.icon_guide_2,R.mipmap.icon_guide_3,R.mipmap.icon_guide_4};

    @Override
    public int LayoutRes() {
        return R.layout.activity_wecome_page;
    }

    @Override
    public String CreateTitle() {
        return "引导页";
    }

    public void onViewClicked(View view) {
        VersionUtils.putLoadWelcome(this);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume: a transparent bar with dark status-bar font, with
        // navigation-bar handling turned off.
        ImmersionBar.with(this)
                .supportActionBar(false)
                .navigationBarEnable(false)
                .transparentBar()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initView() {
        bind.setAct(this);
        // The title from CreateTitle is never displayed because the base title bar is hidden.
        getTitleBar().setVisibility(View.GONE);
        bind.viewpager.addOnPageChangeListener(this);
        List<ImageView> data = new ArrayList<>();
        for (int n = 0; n < mPageImages.length; n++) {
            // Each page is a new ImageView that fills the pager and is center-cropped, built fresh
            // each time initView runs.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(params);
            imageView.setImageResource(mPageImages[n]);
            data.add(imageView);
        }
        bind.viewpager.setAdapter(new ViewPageAdapter(data));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With four images only position 3 reaches length minus one, so swiping back hides the
        // button again.
        bind.next.setVisibility(position>=(mPageImages.length-1)?View.VISIBLE:View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
