/*
 * Supplies a FragmentPagerAdapter with one OpusBgFragment per tab, taking titles and type ids from
 * parallel arrays. setTitles sets the page count, so it and setTypeIds must be called before the
 * pager requests pages. typeIds needs at least as many entries as titles.
 */
package com.jalrevan.wellbeing.newfunction.fragment.opusbg;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalrevan.wellbeing.newfunction.base.BaseFragment;

import java.util.HashMap;

public class OpusBgPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private int pageCount;
    /**
     * Position-keyed cache: the fragment built for a position is returned again on every later
     * getItem call for it.
     */
    private HashMap<Integer, BaseFragment> fragments = new HashMap<>();
    private int typeIds[];

    @Override
    public Fragment getItem(int i) {
        return getFragment(i);
    }

    public OpusBgPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
        this.pageCount = titles.length;
    }
    public void setTypeIds(int []typeIds) {
        this.typeIds = typeIds;
    }

    public BaseFragment getFragment(int position) {
        return createFragment(position);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    // Fragments are created once per position and cached
    private BaseFragment createFragment(int id) {
        BaseFragment fragment = fragments.get(id);
        if (fragment == null) {
            fragment = OpusBgFragment.newInstance(typeIds[id]);
            fragments.put(id, fragment);
        }

        return fragment;
    }

}
