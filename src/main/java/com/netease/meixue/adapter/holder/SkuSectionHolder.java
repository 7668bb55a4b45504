/*
 * Holds the section title view for a row the caller supplies; the field stays null until
 * SkuSectionHolder_ViewBinding fills it.
 */
package com.netease.meixue.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.view.View;

import butterknife.BindView;

import com.netease.meixue.R;

public class SkuSectionHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_section_name)
    TextView mTvSectionName;

    protected SkuSectionHolder(View itemView) {
        super(itemView);
    }
}
