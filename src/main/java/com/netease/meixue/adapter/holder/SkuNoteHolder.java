/*
 * Holds the name text view for a row the caller supplies; the field stays null until
 * SkuNoteHolder_ViewBinding fills it.
 */
package com.netease.meixue.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.view.View;

import butterknife.BindView;

import com.netease.meixue.R;

public class SkuNoteHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_sku_name)
    TextView mTvSkuName;

    protected SkuNoteHolder(View itemView) {
        super(itemView);
    }
}
