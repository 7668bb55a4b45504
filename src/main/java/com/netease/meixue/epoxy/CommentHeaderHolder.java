/*
 * Binds the total_comments TextView of a header row into mTotal. The class sets no text itself.
 */
package com.netease.meixue.epoxy;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;

class CommentHeaderHolder extends EpoxyHolder {

    @BindView(R.id.total_comments) TextView mTotal;
    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
    }
}
