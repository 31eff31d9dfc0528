/*
 * Supplies a FragmentPagerAdapter with one OpusFragment per tab, built from parallel arrays of
 * titles, type ids and states. setTitles fixes the page count, so it and both array setters must
 * run before the pager asks for pages. typeIds and states need at least as many entries as titles.
 */
package com.jalrevan.wellbeing.newfunction.fragment.opus;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalrevan.wellbeing.newfunction.base.BaseFragment;

import java.util.HashMap;

public class OpusPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private int pageCount;
    /**
     * Keyed by position, so every getItem call for a position returns the same fragment instance.
     */
    private HashMap<Integer, BaseFragment> fragments = new HashMap<>();
    private int typeIds[];
    private  int states[];

    @Override
    public Fragment getItem(int i) {
        return getFragment(i);
    }

    public OpusPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
        this.pageCount = titles.length;
    }
    public void setTypeIds(int []typeIds) {
        this.typeIds = typeIds;
    }
    public void setStates(int[] states) {
        this.states = states;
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
            fragment = OpusFragment.newInstance(typeIds[id],states[id]);
            fragments.put(id, fragment);
        }

        return fragment;
    }

}
