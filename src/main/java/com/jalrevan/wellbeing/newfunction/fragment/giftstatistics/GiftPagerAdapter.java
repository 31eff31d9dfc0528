/*
 * Supplies a fixed two-page pager of fragments that list the records of one activity. getItem
 * calls getFragment, which calls createFragment. createFragment builds page 0 or page 1 from actId
 * on the first request and returns the same instance from fragmentCache after that. titles gives
 * each tab its label, using the same index.
 */
package com.jalrevan.wellbeing.newfunction.fragment.giftstatistics;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalrevan.wellbeing.newfunction.base.BaseFragment;

import java.util.HashMap;

public class GiftPagerAdapter extends FragmentPagerAdapter {
    private String actId;
    /**
     * Keep this equal to the length of titles and to the cases in createFragment. A larger count
     * makes getPageTitle index past titles, and createFragment would cache and return null.
     */
    private int pageCount = 2;
    private HashMap<Integer, BaseFragment> fragmentCache = new HashMap<Integer, BaseFragment>();
    private String[] titles = new String[]{"红包", "礼物"};

    public GiftPagerAdapter(FragmentManager fragmentManager,String actId) {
        super(fragmentManager);
        this.actId = actId;
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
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
        // There is no bounds check, so position must stay within 0 and 1, the range that getCount
        // reports.
        return titles[position];
    }

    // Each page's fragment is created once and then reused from the cache
    private BaseFragment createFragment(int position) {
        BaseFragment baseFragment = fragmentCache.get(position);
        if (baseFragment == null) {
            switch (position) {
                case 0:
                    baseFragment = RedPacketGiftFragment.newInstance(actId);
                    break;
                case 1:
                    baseFragment = ThingGiftFragment.newInstance(actId);
                    break;
            }
            // This put also runs when no case matched, so an unexpected position stores null in
            // the cache.
            fragmentCache.put(position, baseFragment);
        }
        return baseFragment;
    }
}
