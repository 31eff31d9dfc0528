/*
 * Supplies a ViewPager with one MyOpusFragment per tab, using titles and type ids set in advance.
 * Each position's fragment is built on first request and kept in a map, so later requests for that
 * position return the same instance.
 */
package com.jalrevan.wellbeing.newfunction.fragment.myopus;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalrevan.wellbeing.newfunction.base.BaseFragment;

import java.util.HashMap;

public class OpusPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    /**
     * Zero until setTitles runs, so no pages are shown before then.
     */
    private int pageCount;

    private int typeIds[];

    //存储已经实例化的Fragment对象
    private HashMap<Integer, BaseFragment> fragmentCache = new HashMap<>();

    public OpusPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTitles(String[] titles){
        this.titles = titles;
        this.pageCount = titles.length;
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
     * typeIds needs at least as many entries as titles; with four titles and three ids, position 3
     * throws ArrayIndexOutOfBoundsException.
     */
    private BaseFragment createFragment(int position) {
        BaseFragment fragment = fragmentCache.get(position);
        if (null == fragment) {
            fragment = MyOpusFragment.newInstance(typeIds[position]);
            fragmentCache.put(position, fragment);
        }
        return fragment;
    }


}
