/*
 * Supplies the two tabs of a program pager: created programs at position 0 and joined programs at
 * position 1, each with its title. Each fragment is built on its first request and cached by
 * position, so later requests for the same position return the same instance.
 */
package com.jalrevan.wellbeing.newfunction.fragment.program;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalrevan.wellbeing.newfunction.base.BaseFragment;

import java.util.HashMap;

public class ProgramPagerAdapter extends FragmentPagerAdapter {

    private int pageCount = 2;
    private HashMap<Integer, BaseFragment> fragmentMap = new HashMap<>();
    /**
     * Indexed by position, so this order must match the switch in createFragment.
     */
    private String[] titles = new String[]{"我创建的", "我的参与"};

    public ProgramPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public BaseFragment getFragment(int position) {
        return createFragment(position);
    }


    @Override
    public Fragment getItem(int i) {
        return getFragment(i);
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

    /**
     * Positions other than 0 and 1 would cache and return null. getCount keeps the pager to those
     * two.
     */
    private BaseFragment createFragment(int position) {
        BaseFragment fragment = fragmentMap.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new MyCreateProgramFragment();
                    break;
                case 1:
                    fragment = new MyJoinInProgramFragment();
                    break;
            }
            fragmentMap.put(position, fragment);

        }
        return fragment;
    }
}
