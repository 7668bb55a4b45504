/*
 * List footer that shows one of two inflated panes, a loading pane or a not-loading pane, each
 * with its own label. The constructor calls initViews, which inflates the layout and looks up both
 * panes; after that, setState switches between the panes and sets the hint text on the visible
 * one.
 */
package com.netease.bugease.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.netease.bugease.BugEaseResourceIds;

/**
 * 加载数据时的底部view
 */
public class LoadingFooterView extends LinearLayout {

    private LinearLayout loadingLayout, notLoadingLayout;   //正在加载，未加载

    private TextView loadingLabel, notLoadingLabel;


    public LoadingFooterView(Context context) {
        this(context, null);
    }

    public LoadingFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * The hidden pane is INVISIBLE rather than GONE, so it still takes its space in the layout.
     * Any other state, including null, changes nothing.
     */
    public void setState(LoadState state, String hint) {
        if (state == LoadState.LOADING) {
            loadingLayout.setVisibility(View.VISIBLE);
            notLoadingLayout.setVisibility(View.INVISIBLE);
            loadingLabel.setText(hint);
        } else if (state == LoadState.NOT_LOADING) {
            loadingLayout.setVisibility(View.INVISIBLE);
            notLoadingLayout.setVisibility(View.VISIBLE);
            notLoadingLabel.setText(hint);
        }
    }

    private void initViews() {
        // Inflates into this view, so the lookups below search the inflated children.
        inflate(getContext(), BugEaseResourceIds.LayoutResourceIds.bugease_view_list_footer, this);

        loadingLayout = (LinearLayout) findViewById(BugEaseResourceIds.ViewResourceIds.pulListViewFooter_loading);
        loadingLabel = (TextView) findViewById(BugEaseResourceIds.ViewResourceIds.pulListViewFooter_loadingLabel);

        notLoadingLayout = (LinearLayout) findViewById(BugEaseResourceIds.ViewResourceIds.pulListViewFooter_notLoading);
        notLoadingLabel = (TextView) findViewById(BugEaseResourceIds.ViewResourceIds.pulListViewFooter_notLoadingLabel);
    }


    public enum LoadState {
        LOADING, NOT_LOADING
    }
}
