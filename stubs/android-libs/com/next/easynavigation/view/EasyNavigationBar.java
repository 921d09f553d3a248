/*
 * Replacement for EasyNavigationBar (the library is not served): a content area above a row of
 * titled icon tabs. Each tab shows its fragment in the bar's own content container through the
 * FragmentManager of the activity it is given; the other fragments are hidden. A tab can carry a
 * message text or a red dot.
 */
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.next.easynavigation.constant.Anim;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EasyNavigationBar extends LinearLayout {

    /** Called when a tab is tapped; returning true keeps the current tab. */
    public interface OnTabClickListener {
        boolean onTabClickEvent(View view, int position);
    }

    private final FrameLayout content;
    private final View line;
    private final LinearLayout tabRow;
    private List<String> titles = new ArrayList<>();
    private List<Integer> normalIcons = new ArrayList<>();
    private List<Integer> selectIcons = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private int normalTextColor = Color.parseColor("#666666");
    private int selectTextColor = Color.parseColor("#333333");
    private Anim anim;
    private FragmentManager fragmentManager;
    private OnTabClickListener onTabClickListener;
    private int curSelect;
    private final Map<Integer, String> msgStrings = new HashMap<>();
    private final Set<Integer> hintPoints = new HashSet<>();
    private boolean redTipVisible = true;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        content.setId(View.generateViewId());
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        line = new View(context);
        line.setBackgroundColor(Color.parseColor("#f7f7f7"));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, dp(1)));
        tabRow = new LinearLayout(context);
        tabRow.setBackgroundColor(Color.WHITE);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EasyNavigationBar titleItems(List<String> titles) {
        this.titles = titles;
        return this;
    }

    public EasyNavigationBar normalIconItems(List<Integer> icons) {
        this.normalIcons = icons;
        return this;
    }

    public EasyNavigationBar selectIconItems(List<Integer> icons) {
        this.selectIcons = icons;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragments) {
        this.fragmentList = fragments;
        return this;
    }

    public EasyNavigationBar normalTextColor(int color) {
        this.normalTextColor = color;
        return this;
    }

    public EasyNavigationBar selectTextColor(int color) {
        this.selectTextColor = color;
        return this;
    }

    /** The content has no pager here, so it never swipes between tabs whatever is asked. */
    public EasyNavigationBar canScroll(boolean canScroll) {
        return this;
    }

    /** Placement of a centre "add" button; this bar has none. */
    public EasyNavigationBar addLayoutRule(int rule) {
        return this;
    }

    /** Bottom margin of a centre "add" button; this bar has none. */
    public EasyNavigationBar addLayoutBottom(int bottom) {
        return this;
    }

    /** Fragments stay in the manager once shown (there is no pager to keep pages off-screen). */
    public void setOffscreenPageLimitDefault() {
    }

    public EasyNavigationBar anim(Anim anim) {
        this.anim = anim;
        return this;
    }

    public EasyNavigationBar fragmentActivity(FragmentActivity activity) {
        this.fragmentManager = activity.getSupportFragmentManager();
        return this;
    }

    public EasyNavigationBar onTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
        return this;
    }

    /** Lays out one tab per title and shows the first tab's fragment. */
    public EasyNavigationBar build() {
        removeFragments(fragmentList);
        tabRow.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            tabRow.addView(createTab(i), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        curSelect = 0;
        if (!fragmentList.isEmpty()) {
            selectTab(0);
        }
        return this;
    }

    public void selectTab(int position) {
        Fragment fragment = fragmentList.get(position);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment other : fragmentList) {
            if (other != fragment && other.isAdded()) {
                transaction.hide(other);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(content.getId(), fragment);
        }
        transaction.commitNowAllowingStateLoss();
        curSelect = position;
        refreshTabs();
        if (anim == Anim.ZoomIn && position < tabRow.getChildCount()) {
            View icon = tabRow.getChildAt(position).findViewWithTag("icon");
            icon.setScaleX(0.7f);
            icon.setScaleY(0.7f);
            icon.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        }
    }

    public int getCurSelect() {
        return curSelect;
    }

    public List<Fragment> getFragmentList() {
        return fragmentList;
    }

    public void setNavigationBackground(String color) {
        tabRow.setBackgroundColor(Color.parseColor(color));
    }

    public void setLineColor(String color) {
        line.setBackgroundColor(Color.parseColor(color));
    }

    public void setNormalTextColor(String color) {
        normalTextColor = Color.parseColor(color);
        refreshTabs();
    }

    /** Shows a message text over the tab's icon. */
    public void setMsgPointString(int position, String msg) {
        msgStrings.put(position, msg);
        refreshTabs();
    }

    public void clearMsgString(int position) {
        msgStrings.remove(position);
        refreshTabs();
    }

    /** Shows or hides a red dot over the tab's icon (a message text takes its place). */
    public void setHintPoint(int position, boolean show) {
        if (show) {
            hintPoints.add(position);
        } else {
            hintPoints.remove(position);
        }
        refreshTabs();
    }

    /** Shows or hides all the bar's message texts and red dots at once. */
    public void setRedTipVisible(boolean visible) {
        redTipVisible = visible;
        refreshTabs();
    }

    /** Removes the tabs and takes the bar's fragments out of the manager. */
    public void clearAll() {
        removeFragments(new ArrayList<>());
        tabRow.removeAllViews();
        msgStrings.clear();
        hintPoints.clear();
        curSelect = 0;
    }

    /** Removes from the manager the fragments in this bar's container that are not in keep. */
    private void removeFragments(List<Fragment> keep) {
        if (fragmentManager == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getId() == content.getId() && !keep.contains(fragment)) {
                transaction.remove(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
    }

    private View createTab(final int position) {
        Context context = getContext();
        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(0, dp(6), 0, dp(4));
        FrameLayout iconBox = new FrameLayout(context);
        ImageView icon = new ImageView(context);
        icon.setTag("icon");
        iconBox.addView(icon, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.CENTER));
        TextView badge = new TextView(context);
        badge.setTag("badge");
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        GradientDrawable red = new GradientDrawable();
        red.setColor(Color.RED);
        red.setCornerRadius(dp(8));
        badge.setBackground(red);
        badge.setMinWidth(dp(8));
        badge.setMinHeight(dp(8));
        iconBox.addView(badge, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        tab.addView(iconBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setTag("title");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setText(titles.get(position));
        tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTabClickListener != null && onTabClickListener.onTabClickEvent(v, position)) {
                    return;
                }
                // A listener that empties the bar (clearAll) leaves no tab to select.
                if (position < fragmentList.size()) {
                    selectTab(position);
                }
            }
        });
        return tab;
    }

    /** Paints every tab's icon, title colour and badge from the current state. */
    private void refreshTabs() {
        for (int i = 0; i < tabRow.getChildCount(); i++) {
            View tab = tabRow.getChildAt(i);
            boolean selected = i == curSelect;
            List<Integer> icons = selected ? selectIcons : normalIcons;
            if (i < icons.size()) {
                ((ImageView) tab.findViewWithTag("icon")).setImageResource(icons.get(i));
            }
            ((TextView) tab.findViewWithTag("title")).setTextColor(selected ? selectTextColor : normalTextColor);
            TextView badge = tab.findViewWithTag("badge");
            String msg = msgStrings.get(i);
            boolean hasMsg = msg != null && !msg.isEmpty();
            badge.setText(hasMsg ? msg : "");
            badge.setPadding(hasMsg ? dp(4) : 0, 0, hasMsg ? dp(4) : 0, 0);
            badge.setVisibility(redTipVisible && (hasMsg || hintPoints.contains(i)) ? VISIBLE : GONE);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
