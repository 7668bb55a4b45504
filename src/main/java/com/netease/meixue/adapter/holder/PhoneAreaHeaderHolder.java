/*
 * Shows a section header in the phone area list. bindTitle writes the given title, but replaces
 * the "#" title with the phone_area_common_header_text string, which is read through the context
 * kept from the parent.
 */
package com.netease.meixue.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;

public class PhoneAreaHeaderHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.holder_phone_area_header_name)
    TextView mName;
    private Context context;

    public PhoneAreaHeaderHolder(ViewGroup parentView) {
        super(LayoutInflater.from(parentView.getContext()).inflate(R.layout.holder_phone_area_header, parentView, false));
        ButterKnife.bind(this, itemView);
        context = parentView.getContext();
    }

    public void bindTitle(String title) {

        // A null title throws NullPointerException here; any other title, such as "A", is shown
        // unchanged.
        if (title.equals("#")) {
            title = context.getString(R.string.phone_area_common_header_text);
        }
        mName.setText(title);
    }
}
