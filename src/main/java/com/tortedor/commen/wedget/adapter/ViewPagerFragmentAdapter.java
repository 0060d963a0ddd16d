/*
 * ViewPager adapter backed by a caller-supplied fragment list and optional tab titles. Page count,
 * fragments and titles are all read straight from these lists, so the caller owns them and their
 * order.
 */
package com.tortedor.commen.wedget.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {
    List<Fragment> fragmentList;
    private List<String> tabTitleList;

    /**
     * Without a title list, every page title comes back empty.
     */
    public ViewPagerFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragmentList = fragments;
    }

    public ViewPagerFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList, List<String> tabTitleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.tabTitleList = tabTitleList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // There is no bounds check, so position must be below getCount().
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages instead of an exception.
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // When present, the title list must be at least as long as the fragment list.
        return tabTitleList != null ? tabTitleList.get(position) : "";
    }
}
