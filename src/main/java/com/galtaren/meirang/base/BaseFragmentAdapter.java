/*
 * Pager adapter that returns pages from a fragment list the caller supplies, with optional tab
 * titles. The page count comes only from the fragment list. When a titles list is given it needs
 * at least as many entries as there are fragments, or getPageTitle fails on the extra positions.
 */
package com.galtaren.meirang.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galtaren.meirang.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentAdapter extends FragmentPagerAdapter {

    /**
     * This initial list is replaced by both constructors.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    private List<String> mTitles;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> mTitles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.mTitles = mTitles;
    }

    /**
     * 没有标题时返回空字符串
     *
     * @param position
     * @return
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Without a titles list, or with an empty one as judged by MyUtils.isNullOrEmpty, every
        // page gets an empty title.
        return !MyUtils.isNullOrEmpty(mTitles) ? mTitles.get(position) : "";
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
