/*
 * Shows one country row of a phone area list and reports taps on it. The constructor attaches a
 * single click listener, and bindItem stores the item that this listener sends. Because the
 * listener reads the item field at click time, a recycled holder reports its latest bound item.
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
import com.netease.meixue.data.model.PhoneAreaItem;

public class PhoneAreaCountryHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.holder_phone_area_country_name)
    TextView mName;
    @BindView(R.id.holder_phone_area_country_code)
    TextView mCode;

    private PhoneAreaItem item;

    public PhoneAreaCountryHolder(ViewGroup parentView, final rx.subjects.PublishSubject listener) {
        super(LayoutInflater.from(parentView.getContext()).inflate(R.layout.holder_phone_area_country, parentView, false));
        ButterKnife.bind(this, itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the row is tapped before bindItem has run, the subject receives null.
                listener.onNext(item);
            }
        });
    }

    public void bindItem(PhoneAreaItem item) {
        this.item = item;
        // item.item must hold at least two entries, with the name at index 0 and the code at index
        // 1; a shorter list throws IndexOutOfBoundsException.
        mName.setText(item.item.get(0));
        mCode.setText(item.item.get(1));
    }
}
