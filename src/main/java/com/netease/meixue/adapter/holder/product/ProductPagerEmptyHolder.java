/*
 * Holds a single StateView for an empty row; the binding class assigns it after the protected
 * constructor runs.
 */
package com.netease.meixue.adapter.holder.product;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.netease.meixue.view.widget.state.StateView;

public class ProductPagerEmptyHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.state_view) StateView mStateView;

    protected ProductPagerEmptyHolder(View itemView) {
        super(itemView);
    }

}
