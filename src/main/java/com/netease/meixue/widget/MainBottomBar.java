/*
 * Lays out five equal-weight children in a row: the home and goods tabs, the publish label, then
 * the follow and me tabs, each tab a cell holding a centred label. Tab indices 0 to 3 count only
 * the four tabs, so the child index of follow and me is one higher than their tab index. Taps go
 * through onTabClicked, which either selects and reports a new tab or, for the already-selected
 * home tab, asks for a refresh. setSelectState restyles the tabs without calling any listener.
 */
package com.netease.meixue.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.meixue.R;

/**
 * The main screen's bottom bar: four tabs (home, goods, follow, me) around the publish button.
 * A tap on another tab selects it and reports it; a tap on the selected home tab asks the home
 * page to refresh. The publish button reports a toggle and leaves the selection alone.
 */
public class MainBottomBar extends LinearLayout {

    public interface TabClickListener {
        void onTabSelected(int index);

        void onHomeRefresh();
    }

    public interface PublishActionListener {
        void onPublishToggled(boolean toggled);
    }

    private static final int[] TAB_TITLES = {R.string.activities_tab_home, R.string.activities_tab_goods,
            R.string.activities_tab_follow, R.string.activities_tab_me};

    private final TextView[] tabs = new TextView[TAB_TITLES.length];
    private final View followDot;
    private final TextView myUnread;
    private final TextView publish;
    /**
     * Starts at -1 so the first tap on any tab, home included, selects it instead of refreshing.
     */
    private int selected = -1;
    private boolean homeRefreshing;
    private TabClickListener tabClickListener;
    private PublishActionListener publishActionListener;

    public MainBottomBar(Context context) {
        this(context, null);
    }

    public MainBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView publishView = null;
        View dot = null;
        TextView unread = null;
        for (int i = 0; i < TAB_TITLES.length; i++) {
            // Adding publish just before the third tab puts it in the middle of the row.
            if (i == 2) {
                publishView = newLabel(context, R.string.activities_tab_publish);
                publishView.setTextColor(ContextCompat.getColor(context, R.color.activities_on));
                publishView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (publishActionListener != null) {
                            // Always reports true; the bar keeps no toggle state of its own.
                            publishActionListener.onPublishToggled(true);
                        }
                    }
                });
                addView(publishView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            FrameLayout cell = new FrameLayout(context);
            tabs[i] = newLabel(context, TAB_TITLES[i]);
            cell.addView(tabs[i], new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            // The follow cell gets an 8 dp dot, hidden at first, in its top end corner.
            if (i == 2) {
                dot = new View(context);
                dot.setBackgroundResource(R.drawable.activities_dot);
                dot.setVisibility(GONE);
                cell.addView(dot, new FrameLayout.LayoutParams(dp(8), dp(8), Gravity.TOP | Gravity.END));
            } else if (i == 3) {
                unread = new TextView(context);
                unread.setTextSize(11);
                unread.setTextColor(0xFFFFFFFF);
                unread.setGravity(Gravity.CENTER);
                unread.setTypeface(null, android.graphics.Typeface.BOLD);
                unread.setBackgroundResource(R.drawable.activities_dot);
                unread.setVisibility(GONE);
                // Beside the top right of the centred title, inside the cell.
                FrameLayout.LayoutParams badge = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                // Centre gravity plus a 22 dp left margin moves the badge 22 dp right of the
                // cell's centre, beside the title.
                badge.leftMargin = dp(22);
                cell.addView(unread, badge);
            }
            final int index = i;
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClicked(index);
                }
            });
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Assigned after the loop because these finals can be set only once; the loop sets them on
        // its third and fourth passes.
        publish = publishView;
        followDot = dot;
        myUnread = unread;
    }

    private int dp(int value) {
        // At density 3, dp(8) is 24 px; rounding keeps fractional densities to whole pixels.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private TextView newLabel(Context context, int textRes) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setText(textRes);
        label.setPadding(0, dp(8), 0, dp(8));
        return label;
    }

    private void onTabClicked(int index) {
        // Tapping the selected tab again does nothing, except on home, where it asks for a
        // refresh.
        if (index == selected) {
            if (index == 0 && tabClickListener != null) {
                tabClickListener.onHomeRefresh();
            }
            return;
        }
        // The selection is applied before the listener runs, so the listener sees the new state.
        setSelectState(index);
        if (tabClickListener != null) {
            tabClickListener.onTabSelected(index);
        }
    }

    public void setTabClickListener(TabClickListener listener) {
        this.tabClickListener = listener;
    }

    public void setPublishActionListener(PublishActionListener listener) {
        this.publishActionListener = listener;
    }

    public void setSelectState(int index) {
        selected = index;
        // An index with no tab, such as -1, leaves every tab unselected.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(ContextCompat.getColor(getContext(),
                    i == index ? R.color.activities_on : R.color.activities_text));
        }
    }

    /** Once the header folds, the home tab names what a touch does, "Refresh", instead of its title. */
    public void setHomeIconRefreshState(boolean refreshing) {
        homeRefreshing = refreshing;
        tabs[0].setText(refreshing ? R.string.activities_tab_home_refreshing : R.string.activities_tab_home);
    }

    public void setFollowDotVisibility(boolean visible) {
        followDot.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Shows the count on the "me" tab; 0 or less hides it, more than 99 shows "99+". */
    public void setMyUnreadCount(int count) {
        if (count <= 0) {
            myUnread.setVisibility(GONE);
        } else {
            // For example, 5 shows "5" and 150 shows "99+".
            myUnread.setText(count > 99 ? "99+" : String.valueOf(count));
            myUnread.setVisibility(VISIBLE);
        }
    }
}
