/*
 * Holds a text view and a RelativeLayout for this row; both are assigned by the binding class, not
 * by the protected constructor.
 */
package com.netease.meixue.adapter.holder.product;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;

import butterknife.BindView;

public class ProductPagerMoreNoteHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.dummybtn_more_note) TextView mDummybtnMoreNote;
    @BindView(R.id.rl_dummy_button) RelativeLayout mRlDummyButton;

    protected ProductPagerMoreNoteHolder(View itemView) {
        super(itemView);
    }
}
