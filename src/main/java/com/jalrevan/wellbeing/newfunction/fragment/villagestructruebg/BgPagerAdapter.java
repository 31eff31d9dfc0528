/*
 * Works as a FragmentPagerAdapter with one tab per title. Each tab's fragment is built from the
 * type id at the same index. Fragments are created on first request and cached by position, so
 * paging back to a tab reuses its fragment.
 */
package com.jalrevan.wellbeing.newfunction.fragment.villagestructruebg;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalrevan.wellbeing.newfunction.base.BaseFragment;

import java.util.HashMap;

/**
 * One VillageStructrueBgFragment per background type tab. Call setTitles and setTypeIds before paging.
 */
public class BgPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private int[] typeIds;
    /**
     * The cache makes getItem return the same instance for a position every time it is called.
     */
    private HashMap<Integer, BaseFragment> fragments = new HashMap<>();

    public BgPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    public void setTypeIds(int[] typeIds) {
        this.typeIds = typeIds;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = fragments.get(position);
        if (fragment == null) {
            // typeIds must have at least as many entries as titles, since positions run up to
            // titles.length - 1.
            fragment = VillageStructrueBgFragment.newInstance(typeIds[position]);
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The tab count comes from titles alone, so titles must be set before the pager asks for
        // it.
        return titles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
