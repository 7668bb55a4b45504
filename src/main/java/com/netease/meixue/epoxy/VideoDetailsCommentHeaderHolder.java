/*
 * Epoxy holder for a comment header. bindView wires the text view and keeps the item's context,
 * which updateCommentCount then uses to build the label.
 */
package com.netease.meixue.epoxy;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.utils.StringUtils;

public class VideoDetailsCommentHeaderHolder extends com.airbnb.epoxy.EpoxyHolder {

    @BindView(R.id.vh_video_details_comment_header_text)
    TextView mCommentText;

    private Context context;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }

    /**
     * Must run after bindView, because context is set there. A count of zero or more is appended
     * in brackets, formatted by StringUtils.formatLimitedCount with limit 1000. A negative count
     * shows only the label.
     */
    public void updateCommentCount(int commentCount) {
        String commentString = context.getString(R.string.all_comments);
        if (commentCount >= 0) {
            commentString = commentString + "(" + StringUtils.formatLimitedCount(context, commentCount, 1000) + ")";
        }
        mCommentText.setText(commentString);
    }
}
