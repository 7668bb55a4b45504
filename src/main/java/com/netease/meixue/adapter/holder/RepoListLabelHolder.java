/*
 * Shows one label whose text is a format string resource filled with a number, through the
 * showEmptyState hook it overrides from BaseHolder.
 */
package com.netease.meixue.adapter.holder;

import com.netease.meixue.R;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class RepoListLabelHolder extends BaseHolder {

    @BindView(R.id.repo_category)
    TextView mLabel;

    public RepoListLabelHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void showEmptyState(int msgId, int length) {
        Context context = itemView.getContext();
        // length is the single format argument. Example: for a format with one %d, a length of 5
        // puts 5 in its place.
        mLabel.setText(context.getString(msgId, length));
    }
}
