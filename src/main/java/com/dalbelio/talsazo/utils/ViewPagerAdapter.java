package com.dalbelio.talsazo.utils;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
        // Only the visible fragment reaches RESUMED; the others stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragments = list;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged re-query every page, so a changed list is
        // picked up.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        Log.e("MYAJIN","===========================================================");
        // The list is held, not copied, so changes to it show after notifyDataSetChanged.
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The pager tags each page's fragment with this id; by position, a fragment put in place
        // of another would find the old one under its tag and never show.
        return fragments.get(position).hashCode();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
