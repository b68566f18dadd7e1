/*
 * Opens a full-screen pager of image previews. openAct passes a URL list and a starting index
 * through the Intent. initView builds one PerviewFragment per URL, giving it its 1-based number
 * and the list size, and then selects the starting page.
 */
package com.dalbelio.talsazo.ui.preview;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.databinding.LayoutViewpagerBinding;
import com.dalbelio.talsazo.ui.base.ActBase;
import com.dalbelio.talsazo.utils.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PreviewAct extends ActBase<LayoutViewpagerBinding> {
    private final static String DATA = "DATA";
    private final static String NUMBER = "NUMBER";

    public final static void openAct(Context context, ArrayList<String> mData,int number) {
        Intent intent = new Intent(context,PreviewAct.class);
        intent.putStringArrayListExtra(DATA,mData);
        intent.putExtra(NUMBER,number);
        context.startActivity(intent);
    }

    private List<Fragment> list = new ArrayList<>();

    @Override
    public int LayoutRes() {
        return R.layout.layout_viewpager;
    }

    @Override
    public String CreateTitle() {
        return "";
    }

    @Override
    public void initView() {
        getTitleBar().setVisibility(View.GONE);
        // Without the list extra, the activity stays empty with its title bar hidden.
        List<String> data = getIntent().getStringArrayListExtra(DATA);
        if (data == null) {
            return;
        }
        list.clear();
        for (int i = 0; i < data.size(); i++) {
            // Labels use i+1, while NUMBER is a 0-based page index. With three URLs and number 1,
            // the pages read 1/3, 2/3 and 3/3, and the second one opens first.
            list.add(PerviewFragment.newInstance(data.get(i),(i+1),data.size()));
        }
        // Setting the limit to the page count keeps every page's fragment alive, not only the
        // neighbours.
        bind.viewPager.setOffscreenPageLimit(list.size());
        bind.viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), list));
        bind.viewPager.setCurrentItem(getIntent().getIntExtra(NUMBER,0));
    }

}
