/*
 * Shows a section title built from a format string resource filled with a count: zero at
 * construction, then whatever the adapter passes to updateCount.
 */
package com.netease.meixue.adapter;

import com.netease.meixue.R;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

class MyRepoListTitleHolder extends MyRepoListHolder {

    @BindView(R.id.repo_category)
    TextView mTitle;

    /**
     * Kept so updateCount can reformat the same resource with a new count in place of the initial
     * zero.
     */
    private int titleResId;

    MyRepoListTitleHolder(View itemView, int titleId) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.titleResId = titleId;
        Context context = itemView.getContext();
        mTitle.setText(context.getString(titleId, 0));
    }

    @Override
    void updateCount(int count) {
        Context context = this.itemView.getContext();
        mTitle.setText(context.getString(titleResId, count));
    }

}
