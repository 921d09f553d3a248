/*
 * Pages through a list of Fragments that the caller passes in, using FragmentStatePagerAdapter,
 * which saves and restores each fragment's state as pages leave and return. getItemPosition always
 * answers POSITION_NONE, so notifyDataSetChanged recreates every page after the list changes.
 */
package com.mm.weather.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Fragment Adapter
 */
public class DyFrageStatePagerAdapter extends FragmentStatePagerAdapter {
    List<Fragment> mFragmentsList;

    public static Fragment getFragment(FragmentManager fragmentManager,
                                       int viewId,
                                       FragmentPagerAdapter adapter,
                                       int position) {
        if (null != fragmentManager) {
            // Builds the tag under which FragmentPagerAdapter registers its fragments, joining the
            // pager view id with the adapter's item id, or with the raw position when no adapter
            // is given. The fragment is then looked up by that tag, and the method returns null
            // when there is no manager.
            String realId =
                    adapter != null
                            ?
                            new StringBuilder("android:switcher:").append(viewId).append(":").append(adapter.getItemId(position)).toString()
                            :
                            "android:switcher:" + viewId + ":" + position;
            return fragmentManager.findFragmentByTag(realId);
        } else {
            return null;
        }

    }

    public DyFrageStatePagerAdapter(FragmentManager fm, List fragments) {
        super(fm);
        this.fm = fm;
        mFragmentsList = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentsList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentsList.size();
    }

    FragmentManager fm;

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
