/*
 * State-saving pager adapter over a fragment list and a parallel title list, both set after
 * construction. getCount is 0 until setFragmentList is called, and getPageTitle expects a title at
 * every fragment position. behavior is passed straight to FragmentStatePagerAdapter, which uses it
 * to decide how the current fragment's lifecycle is handled.
 */
package com.cq1080.newsapp.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragmentList;
    private List<String> mTitleList;

    public MyFragmentPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void setFragmentList(List<Fragment> fragmentList) {
        mFragmentList = fragmentList;
    }

    public void setTitleList(List<String> titleList) {
        mTitleList = titleList;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only delegates: the base class removes the fragment and keeps its saved state for when
        // the page comes back.
        super.destroyItem(container, position, object);
    }
}
