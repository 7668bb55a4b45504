/*
 * Full-width section title for a staggered grid; setTitle writes its text.
 */
package com.netease.meixue.epoxy;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;

public class TagCollectTitleHolder extends EpoxyHolder {

    @BindView(R.id.tv_section_name) TextView title;

    @Override
    protected void bindView(View itemView) {

        // Wraps any existing params, or uses match-parent width and wrap-content height, and sets
        // full span so the title stretches across every column.
        StaggeredGridLayoutManager.LayoutParams layoutParams;
        if (itemView.getLayoutParams() != null) {
            layoutParams = new StaggeredGridLayoutManager.LayoutParams(itemView.getLayoutParams());
        } else {
            layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);

        ButterKnife.bind(this, itemView);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

}
