/*
 * A scroll view holding a vertical LinearLayout with one TextView tab per ViewPager page.
 * setupWithViewPager links the two both ways: populate() rebuilds the tabs from the adapter's
 * count and titles, page changes call select(), and tab taps set the pager's current item.
 * select() keeps a single tab highlighted, recolours it and notifies every listener in the order
 * they were added.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.netease.meixue.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical column of text tabs tied to a ViewPager, one per page titled by the adapter's page
 * titles. Tapping a tab shows its page; listeners hear of selected, unselected and reselected
 * tabs.
 */
public class VerticalTabLayout extends ScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        private final int position;
        private final CharSequence text;
        /**
         * The tab's on-screen text view, which select() recolours.
         */
        final TextView view;

        Tab(int position, CharSequence text, TextView view) {
            this.position = position;
            this.text = text;
            this.view = view;
        }

        public int getPosition() {
            return position;
        }

        public CharSequence getText() {
            return text;
        }
    }

    private final LinearLayout container;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * Index of the highlighted tab, or -1 when none is highlighted.
     */
    private int selected = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setupWithViewPager(ViewPager pager) {
        this.viewPager = pager;
        // The observer is registered only if the pager already has an adapter. Each data-set
        // change then rebuilds every tab.
        if (pager.getAdapter() != null) {
            // The tabs follow the adapter: pages that arrive later (groups from the server) get theirs.
            pager.getAdapter().registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    populate();
                }
            });
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swipes and setCurrentItem calls both arrive here, so the highlight follows the
                // pager whatever moved it.
                select(position);
            }
        });
        populate();
    }

    private void populate() {
        // Tabs are rebuilt from scratch, so Tab objects from earlier passes are no longer in the
        // list.
        container.removeAllViews();
        tabs.clear();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // 12 dp of padding, rounded to whole pixels.
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            final TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setPadding(pad, pad, pad, pad);
            CharSequence title = adapter.getPageTitle(i);
            view.setText(title);
            final Tab tab = new Tab(i, title, view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read before setCurrentItem, because that call may already move selected to
                    // this tab through onPageSelected.
                    boolean reselect = tab.getPosition() == selected;
                    viewPager.setCurrentItem(tab.getPosition());
                    // A tap on the current tab reports a reselection. A tap on another tab calls
                    // select() only if the page change did not already select it, so listeners
                    // hear of it once.
                    if (reselect || selected != tab.getPosition()) {
                        select(tab.getPosition());
                    }
                }
            });
            tabs.add(tab);
            container.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // Cleared so the next select() reports the current page as newly selected rather than
        // reselected.
        selected = -1;
        if (count > 0) {
            select(viewPager.getCurrentItem());
        }
    }

    private void select(int position) {
        // Positions with no tab are ignored.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        // Selecting the highlighted tab again changes nothing; it only tells listeners the tab was
        // reselected.
        if (position == selected) {
            for (OnTabSelectedListener l : listeners) {
                l.onTabReselected(tabs.get(position));
            }
            return;
        }
        // The old tab goes back to the plain text colour before listeners hear it was unselected.
        if (selected >= 0) {
            Tab old = tabs.get(selected);
            old.view.setSelected(false);
            old.view.setTextColor(ContextCompat.getColor(getContext(), R.color.activities_text));
            for (OnTabSelectedListener l : listeners) {
                l.onTabUnselected(old);
            }
        }
        selected = position;
        Tab tab = tabs.get(position);
        tab.view.setSelected(true);
        tab.view.setTextColor(ContextCompat.getColor(getContext(), R.color.activities_on));
        for (OnTabSelectedListener l : listeners) {
            l.onTabSelected(tab);
        }
    }
}
