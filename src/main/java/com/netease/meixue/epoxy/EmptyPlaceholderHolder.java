/*
 * Holder for an empty-state row: bindView attaches the DefaultEmptyState view, and showEmptyState
 * fills that view from resource ids.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.BaseApplication;
import com.netease.meixue.view.widget.state.DefaultEmptyState;

public class EmptyPlaceholderHolder extends EpoxyHolder {
    @BindView(R.id.empty_state)
    DefaultEmptyState mState;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    /**
     * The hint id is turned into a string through the application instance, and 0 is passed on as
     * the third argument.
     */
    public void showEmptyState(int iconRes, int hintRes, int buttonRes) {
        mState.setEmptyState(iconRes, BaseApplication.me.getString(hintRes), 0, buttonRes);
    }
}
