package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Row with a text label and a divider under it.
 */
class OperationViewHolder extends RecyclerView.x {

    @BindView
    TextView mText;

    @BindView
    View mDivider;

    OperationViewHolder(View itemView) {
        super(itemView);
        ButterKnife.a(this, itemView);
    }

    /**
     * The divider is hidden only on the last row, so no line trails the list.
     */
    public void bindLabel(String labelRes, boolean last) {
        mText.setText(labelRes);

        mDivider.setVisibility(last ? View.GONE : View.VISIBLE);
    }

    /**
     * position is captured here, so the value passed to subject stays fixed even if the row later
     * moves.
     */
    public void observeClick(final h.h.b_2<Integer> subject, final int position) {
        com.c.a.b.c_2.a(a)
                .c(new h.c.b_2<Void>() {
                    @Override
                    public void a(Void aVoid) {
                        subject.a_(position);
                    }
                });
    }
}
