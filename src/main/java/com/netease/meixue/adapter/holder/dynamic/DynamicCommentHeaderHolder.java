/*
 * Header row above a comment list that shows a total, either as a fixed string resource or as a
 * format resource filled with a count.
 */
package com.netease.meixue.adapter.holder.dynamic;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;

public class DynamicCommentHeaderHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.total_comments)
    TextView mTotal;

    public DynamicCommentHeaderHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_dynamic_comment_header, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void setTotalResource(int res) {
        mTotal.setText(res);
    }

    /**
     * res is formatted through Context.getString with num as its only argument, so it must be a
     * format string taking one integer.
     */
    public void setTotalFormatted(int res, int num) {
        mTotal.setText(mTotal.getContext().getString(res, num));
    }
}
