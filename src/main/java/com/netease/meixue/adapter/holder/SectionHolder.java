/*
 * Shows a section header row: the constructor inflates the header layout and binds its title view,
 * and setSectionName fills that view from a string resource.
 */
package com.netease.meixue.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;

public class SectionHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_section_name)
    TextView mTvSectionName;

    public SectionHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_section, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * The title is made visible on every call, so a title hidden earlier reappears; resId must be
     * a string resource id.
     */
    public void setSectionName(int resId) {
        mTvSectionName.setVisibility(View.VISIBLE);
        mTvSectionName.setText(resId);
    }
}
