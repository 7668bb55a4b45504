/*
 * Holds one RelativeLayout for an empty notes row; the binding class assigns it after the
 * protected constructor runs.
 */
package com.netease.meixue.adapter.holder.product;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.view.View;

import butterknife.BindView;

public class ProductPagerNoteEmptyHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rl_empty) RelativeLayout mRlEmpty;

    protected ProductPagerNoteEmptyHolder(View itemView) {
        super(itemView);
    }
}
