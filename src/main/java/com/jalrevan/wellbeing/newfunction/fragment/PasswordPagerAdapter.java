/*
 * Supplies a two-page pager where position 0 shows UserPassWordModifyFragment and position 1 shows
 * UserPayPassWordModifyFragment. getItem and getFragment both go through createFragment, so the
 * pager and any outside caller get the same cached instance for a position.
 */
package com.jalrevan.wellbeing.newfunction.fragment;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalrevan.wellbeing.newfunction.base.BaseFragment;

import java.util.HashMap;

public class PasswordPagerAdapter extends FragmentPagerAdapter {
  /**
   * Keyed by pager position; entries are never removed, so each fragment lives as long as the
   * adapter.
   */
  private HashMap<Integer, BaseFragment> fragmentCache = new HashMap<>();

  /**
   * Indexed directly by position in getPageTitle, so it needs at least pageCount entries or a
   * higher position throws ArrayIndexOutOfBoundsException.
   */
  private String[] pageTitles = new String[] { "登录密码", "支付密码" };

  private int pageCount = 2;

  public PasswordPagerAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
  }

  // fragments are created once per position and then reused from the cache
  private BaseFragment createFragment(int position) {
    BaseFragment baseFragment = this.fragmentCache.get(position);
    if (baseFragment == null) {
      switch (position) {
        case 0:
          baseFragment = new UserPassWordModifyFragment();
          break;
        case 1:
          baseFragment = new UserPayPassWordModifyFragment();
          break;
        // Any position other than 0 or 1 leaves the fragment null, and that null is stored in the
        // cache and returned.
        default:
          break;
      } 
      this.fragmentCache.put(position, baseFragment);
    } 
    return baseFragment;
  }

  public BaseFragment getFragment(int position) {
    return createFragment(position);
  }

  @Override
  public Fragment getItem(int position) {
    return getFragment(position);
  }

  @Override
  public int getCount() {
    return this.pageCount;
  }

  @Override
  @Nullable
  public CharSequence getPageTitle(int position) {
    return this.pageTitles[position];
  }
}
