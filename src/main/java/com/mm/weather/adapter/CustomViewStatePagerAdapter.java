/*
 * Supplies a ViewPager with pages from a list of ready-made Views that the caller passes in, plus
 * optional titles kept in a parallel list with the same indexes. instantiateItem attaches the
 * stored View to the container and returns that same View as the page key, so isViewFromObject can
 * compare by identity. getItemPosition always answers POSITION_NONE, so after removeItem and
 * notifyDataSetChanged every page is rebuilt.
 */
package com.mm.weather.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CustomViewStatePagerAdapter extends PagerAdapter {
    private List<View> views;
    private List<String> titles = new ArrayList<>();
    public CustomViewStatePagerAdapter(List<View> views) {
        this.views = views;
    }

    //带标题的
    public CustomViewStatePagerAdapter(List<View> views, List<String> titles) {
        this.views = views;
        // Copies the given titles into the adapter's own list, while views keeps a reference to
        // the caller's list.
        this.titles.addAll(titles);
    }


    public void addTitle(String title, int index) {
        this.titles.add(index, title);

    }

    public void addTitle(String title) {
        // Inserts at the front, which shifts every existing title one position later.
        this.titles.add(0, title);

    }

    public View getView(int position) {
        return views.get(position);
    }


    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NotNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }


    @Override
    public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An empty titles list falls back to the superclass title; otherwise a null entry shows as
        // its position number, so position 2 gives "2".
        if (titles.size() == 0) {
            return super.getPageTitle(position);
        } else {
            return titles.get(position) == null ? position + "" : titles.get(position);
        }

    }

    public List<String> getTitles() {
        return titles;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public void removeItem(int index) {
        this.views.remove(index);
        // Titles are removed only when any exist, so an adapter without titles can still drop
        // pages.
        if (this.titles.size() > 0) {
            this.titles.remove(index);
        }

    }

    public void removeTitle(int index) {
        if (this.titles.size() > 0) {
            this.titles.remove(index);
        }
    }
}
