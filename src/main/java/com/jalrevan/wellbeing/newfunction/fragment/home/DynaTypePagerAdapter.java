/*
 * Supplies a ViewPager with one DynItemFragment per tab, built from parallel arrays of titles,
 * type ids and states that callers set beforehand. Fragments are created on first request and kept
 * in a map by position, so asking again for a position returns the same instance.
 */
package com.jalrevan.wellbeing.newfunction.fragment.home;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalrevan.wellbeing.newfunction.base.BaseFragment;

import java.util.HashMap;

public class DynaTypePagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    /**
     * Copied from titles.length by setTitles and stays 0 until then, so the pager shows no pages
     * before titles are set.
     */
    private int pageCount;

    private int typeIds[];
    private int[] state;

    //存储已经实例化的Fragment对象
    private HashMap<Integer, BaseFragment> fragmentCache = new HashMap<>();

    public DynaTypePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTitles(String[] titles){
        this.titles = titles;
        this.pageCount = titles.length;
    }

    public void setStates(int[] states){
        this.state = states;
    }

    public void setTypeIds(int[] typeids){
        this.typeIds = typeids;
    };


    /**
     * 处理单个fragment页面
     */
    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    public BaseFragment getFragment(int position){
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


    /**
     * The position must be below the length of both typeIds and state, or the array lookup throws;
     * for example, three titles need at least three entries in each array.
     */
    private BaseFragment createFragment(int position) {
        BaseFragment fragment = fragmentCache.get(position);
        if (null == fragment) {
            fragment = DynItemFragment.newInstance(typeIds[position], state[position]);
            fragmentCache.put(position, fragment);
        }
        return fragment;
    }


}
