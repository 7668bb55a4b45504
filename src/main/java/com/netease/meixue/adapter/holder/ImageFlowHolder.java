/*
 * Holds a single image view for a flow cell.
 */
package com.netease.meixue.adapter.holder;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.netease.meixue.view.widget.BeautyImageView;

public class ImageFlowHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_image)
    BeautyImageView mImage;

    /**
     * Does no binding; mImage stays null until ImageFlowHolder_ViewBinding sets it.
     */
    protected ImageFlowHolder(View itemView) {
        super(itemView);
    }
}
