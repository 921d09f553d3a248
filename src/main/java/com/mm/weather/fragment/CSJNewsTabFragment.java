/*
 * Builds a tabbed news screen: a TabLayout over a ViewPager whose pages are news widget fragments,
 * one per entry of TAB_CHANNELS, obtained from DPWidgetFactory. onCreateView inflates the layout
 * into rootView, and onViewCreated then finds the tab strip and pager in it and calls
 * setupViewPager. That method creates every page fragment up front, serves them through a
 * FragmentStatePagerAdapter and gives each tab a custom text view. A tab listener keeps those text
 * views styled, so the selected tab uses setSelectedStyle and the others use setUnselectedStyle.
 */
package com.mm.weather.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.google.android.material.tabs.TabLayout;
import com.mm.weather.R;

import java.util.List;
import java.util.Map;

import media.DPWidgetFactory;
import media.NewsTabConfig;

/**
 * Implementing NewsTabConfig lets the code use TAB_TITLES and TAB_CHANNELS without a prefix; each
 * title index must match the channel at the same index.
 */
public class CSJNewsTabFragment extends Fragment implements NewsTabConfig {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_news_top_tab, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView is the same view passed in as view, so both lookups are valid once onCreateView
        // has run.
        tabLayout = rootView.findViewById(R.id.news_bottom_tab);
        viewPager = rootView.findViewById(R.id.news_view_pager);
        setupViewPager();
    }

    public final View createTabView(int position, boolean isSelected) {
        // With no parent given, the text view is inflated without layout params, and the TabLayout
        // sizes it once it becomes the tab's custom view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_new_tab_text,null);
        TextView tabView = view.findViewById(R.id.textview);
        tabView.setText(TAB_TITLES[position]);
        if (isSelected){
            setSelectedStyle(tabView);
        }else {
            setUnselectedStyle(tabView);
        }
        return view;
    }

    public final void setupViewPager() {
        // All pages are built here in one pass, one per channel, so the pager never creates a page
        // lazily.
        final Fragment[] fragments = new Fragment[TAB_CHANNELS.length];
        for (int i = 0; i < TAB_CHANNELS.length; i++) {
            // Each widget gets a listener whose callbacks all do nothing, shows its refresh
            // animation, and loads the channel named by TAB_CHANNELS[i].
            fragments[i] = DPWidgetFactory.getInstance().createNewsWidget(DPWidgetNewsParams.obtain()
                    .listener(new IDPNewsListener() {
                        @Override
                        public void onDPRequestStart(@Nullable Map<String, Object> extraInfo) {
                        }

                        @Override
                        public void onDPRequestSuccess(List<Map<String, Object>> list) {

                        }

                        @Override
                        public void onDPRequestFail(int errorCode, String msg, @Nullable Map<String, Object> extraInfo) {

                        }

                        @Override
                        public void onDPNewsItemClick(Map<String, Object> map) {

                        }

                        @Override
                        public void onDPNewsScrollTop(@Nullable Map<String, Object> extraValue) {

                        }

                        @Override
                        public void onDPRefreshFinish() {

                        }

                        @Override
                        public void onDPNewsLike(@Nullable Map<String, Object> map, @Nullable IDPNativeData idpNativeData) {

                        }

                        @Override
                        public void onDPNewsFavor(@Nullable Map<String, Object> map, @Nullable IDPNativeData idpNativeData) {

                        }

                        @Override
                        public void onDPNewsDetailEnter(Map<String, Object> extraValue) {

                        }

                        @Override
                        public void onDPNewsDetailExit(Map<String, Object> extraValue) {

                        }

                        @Override
                        public void onDPVideoPlay(Map<String, Object> extraValue) {

                        }

                        @Override
                        public void onDPVideoPause(Map<String, Object> extraValue) {

                        }

                        @Override
                        public void onDPVideoContinue(Map<String, Object> extraValue) {

                        }

                        @Override
                        public void onDPVideoOver(Map<String, Object> extraValue) {

                        }
                    })
                    .showRefreshAnim(true)
                    .channelCategory(TAB_CHANNELS[i])).getFragment();
        }

        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                // The page count comes from the channel array, while titles are read from
                // TAB_TITLES by the same position, so both arrays need the same length.
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return NewsTabConfig.TAB_TITLES[position];
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance, so a page the adapter asks for twice is the same
                // fragment object.
                return fragments[position];
            }

            // Pages are kept alive instead of being destroyed when scrolled away
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            }
        };

        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one attached. For example, with five
        // tabs on page 0, pages 1 to 3 stay loaded.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager has already created one tab per adapter page. Passing i == 0 marks
        // the first tab as selected to match the pager's starting page 0. getTabAt returns null
        // when i is past the tab count.
        for (int i = 0; i < TAB_TITLES.length; i++) {
            tabLayout.getTabAt(i).setCustomView(createTabView(i, i ==0));
        }


        // The listener is added after every tab has a custom view, so getCustomView finds the text
        // view for any tab it handles.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.textview);
                setSelectedStyle(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.textview);
                setUnselectedStyle(textView);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    public final void setSelectedStyle(TextView textView) {
        // setTextSize with a plain number uses sp units, so a selected tab's text is 1 sp larger
        // than an unselected tab's 15.
        textView.setTextSize(16);
        textView.setTextColor(Color.parseColor("#FF44A0FC"));

    }

    public final void setUnselectedStyle(TextView textView) {
        textView.setTextSize(15);
        textView.setTextColor(Color.parseColor("#FF6E6E6E"));
    }
}
