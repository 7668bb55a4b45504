/*
 * RecyclerView holder that inflates R.layout.holder_section_title, binds its tv_section_name text
 * view with ButterKnife, and shows the string given to setTitle().
 */
package com.netease.meixue.tag.adapter.holders;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;

public class TitleItemHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_section_name)
    TextView title;

    public TitleItemHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.holder_section_title, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void setTitle(String titleStr) {
        title.setText(titleStr);
    }
}
