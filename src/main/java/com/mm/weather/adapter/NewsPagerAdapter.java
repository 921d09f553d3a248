package com.mm.weather.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * ViewPager adapter of the article channels: one fragment per channel, titled by the channel's
 * name (same index).
 */
public class NewsPagerAdapter extends FragmentAdapter {
    private final List<String> mTitles;

    public NewsPagerAdapter(List<Fragment> fragments, List<String> titles, FragmentManager fm) {
        super(fm, fragments);
        mTitles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
