/*
 * Holds a section title and a filler view for a row the caller supplies; the constructor binds
 * nothing, so both fields stay null until SectionContentHolder_ViewBinding fills them.
 */
package com.netease.meixue.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.R;

public class SectionContentHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_section_name)
    TextView mTvSectionName;
    @BindView(R.id.v_filling)
    View mVFilling;

    protected SectionContentHolder(View itemView) {
        super(itemView);
    }
}
