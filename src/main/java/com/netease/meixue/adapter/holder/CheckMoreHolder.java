/*
 * Row holder that inflates its own check-more layout into the given parent without attaching it.
 * It binds the section title view and shows the caller's text through bindTitle.
 */
package com.netease.meixue.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;

public class CheckMoreHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_section_name)
    TextView title;

    public CheckMoreHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_check_more, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bindTitle(String text) {
        title.setText(text);
    }
}
