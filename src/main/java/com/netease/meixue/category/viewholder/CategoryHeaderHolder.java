/*
 * Holds the title view of a category header row. ButterKnife fills it when Epoxy binds the
 * holder's view, and setTitle writes the header text into it.
 */
package com.netease.meixue.category.viewholder;

import com.netease.meixue.R;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;

public class CategoryHeaderHolder extends EpoxyHolder {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void bindView(View itemView) {
        // Looks up R.id.tv_title in the item view and assigns it to tvTitle.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Call only after bindView(View) has bound tvTitle.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
