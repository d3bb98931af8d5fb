package com.syvetor.basis.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import unnamed.TabEntity;

/** A pager of tabs: each tab's fragment as a page, its title as the page title. */
public class CommonFragmentAdapter<T extends TabEntity> extends FragmentPagerAdapter {

    private final List<T> tabs;

    public CommonFragmentAdapter(@NonNull FragmentManager fm, List<T> tabs) {
        // Only the visible page's fragment reaches RESUMED. The other pages stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The list is held, not copied. Changing it needs notifyDataSetChanged on this adapter.
        this.tabs = tabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return tabs.get(position).fragment();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title();
    }
}
