/*
 * Builds one TextView tab per title inside a horizontal LinearLayout wrapped by this scroll view,
 * and keeps the selected tab in step with a ViewPager when one is attached. Page events from the
 * pager pass through one listener. It first selects the tab, then tells the tab-select listener,
 * then forwards the event to the external page listener. Tab taps report the click and move the
 * pager, whose page-selected callback then does the selecting. With no pager, a tap selects the
 * tab directly, and the current field keeps that choice when the tabs are rebuilt.
 */
package com.netease.meixue.view.widget.scrolltablayout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.meixue.R;

/**
 * A horizontally scrolling row of text tabs tied to a ViewPager: one tab per page, titled from
 * the adapter's page titles or from {@link #setTitle(String...)}. Tapping a tab shows its page;
 * the tab of the current page is selected and scrolled into view.
 */
public class ScrollTabLayout extends HorizontalScrollView {

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    public interface OnTabSelectListener {
        void onTabSelect(int position);
    }

    private final LinearLayout container;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private OnTabClickListener onTabClickListener;
    private OnTabSelectListener onTabSelectListener;
    /**
     * Last selected index; it is the selection reapplied when the tabs are rebuilt without a
     * pager.
     */
    private int current;

    public ScrollTabLayout(Context context) {
        this(context, null);
    }

    public ScrollTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport lets the container stretch to this view's width when the tabs are
        // narrower, so the weighted tabs share the spare space; wider content just scrolls.
        setFillViewport(true);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
                if (onTabSelectListener != null) {
                    onTabSelectListener.onTabSelect(position);
                }
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        // Builds the tabs at once from the pager's current adapter; a later change to the adapter
        // needs notifyDataSetChanged again.
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void notifyDataSetChanged() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        // No pager or no adapter gives zero titles, which removes every tab.
        int count = adapter == null ? 0 : adapter.getCount();
        String[] titles = new String[count];
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null page title becomes an empty label instead of failing.
            titles[i] = title == null ? "" : title.toString();
        }
        setTitle(titles);
    }

    /** Sets the tab titles in order, adding or removing tabs to match their number. */
    public void setTitle(String... titles) {
        // Tabs are only trimmed from the end or appended, so each remaining tab keeps the index
        // its click listener captured when it was made.
        while (container.getChildCount() > titles.length) {
            container.removeViewAt(container.getChildCount() - 1);
        }
        for (int i = 0; i < titles.length; i++) {
            if (i < container.getChildCount()) {
                setTabTitle(i, titles[i]);
            } else {
                // Weight 1 over wrap content gives each tab its text width plus an equal share of
                // any leftover width.
                container.addView(newTab(i, titles[i]), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
        }
        // Reapplies the selection so new tabs get the right colour and the selected one is
        // scrolled into view.
        select(viewPager == null ? current : viewPager.getCurrentItem());
    }

    public void setTabTitle(int index, String title) {
        View tab = getTabView(index);
        if (tab instanceof TextView) {
            ((TextView) tab).setText(title);
        }
    }

    public View getTabView(int index) {
        // Returns null for any index outside the current tabs instead of throwing.
        return index >= 0 && index < container.getChildCount() ? container.getChildAt(index) : null;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.onTabSelectListener = listener;
    }

    private TextView newTab(final int index, String title) {
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        // 12 dp of side padding converted to pixels; at density 3 this is 36 px.
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        tab.setPadding(pad, 0, pad, 0);
        // A strip whose layout gives no height is as tall as the 44 dp ones; a set height still rules.
        tab.setMinHeight(Math.round(44 * getResources().getDisplayMetrics().density));
        tab.setText(title);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTabClickListener != null) {
                    onTabClickListener.onTabClick(index);
                }
                if (viewPager != null) {
                    // Selection is left to the pager's page-selected callback, so tab state and
                    // listeners follow one path.
                    viewPager.setCurrentItem(index);
                } else {
                    select(index);
                }
            }
        });
        return tab;
    }

    private void select(int position) {
        current = position;
        // Every tab is restyled, so a position outside the range leaves none selected and skips
        // the scroll below.
        for (int i = 0; i < container.getChildCount(); i++) {
            View tab = container.getChildAt(i);
            tab.setSelected(i == position);
            if (tab instanceof TextView) {
                ((TextView) tab).setTextColor(ContextCompat.getColor(getContext(),
                        i == position ? R.color.activities_on : R.color.activities_text));
            }
        }
        View tab = getTabView(position);
        if (tab != null) {
            // Centres the tab in the strip. With a strip 400 px wide and a tab at left 500 that is
            // 100 px wide, the target is 500 - (400 - 100) / 2 = 350. Near the start the target
            // goes negative and is clamped to 0.
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }
}
