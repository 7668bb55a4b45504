/*
 * Inflates a row holding a single empty-state widget and shows an icon, a message and a colour in
 * it, with a top margin given in dp.
 */
package com.netease.meixue.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.BaseApplication;
import com.netease.meixue.R;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.widget.state.DefaultEmptyState;

public class EmptyStateHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.empty_state)
    DefaultEmptyState mDefaultEmptyState;

    public EmptyStateHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_empty_state, parent,
                false));

        ButterKnife.bind(this, itemView);
    }


    /**
     * textRef is a string resource resolved through the application, and topMarginDp is converted
     * to pixels before it reaches the widget. iconRef and textColor pass through unchanged.
     */
    public void show(int iconRef, int textRef, int textColor, int topMarginDp) {
        mDefaultEmptyState.setEmptyState(iconRef, BaseApplication.me.getString(textRef), textColor,
                DeviceUtils.dpToPx(BaseApplication.me, topMarginDp));
    }
}
