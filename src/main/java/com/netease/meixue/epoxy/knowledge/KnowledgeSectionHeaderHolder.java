/*
 * Holds the title TextView of a section header row: bindView fills it through ButterKnife, and
 * setHeader, which needs bindView to have run, writes the given text into it.
 */
package com.netease.meixue.epoxy.knowledge;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;

public class KnowledgeSectionHeaderHolder extends EpoxyHolder {
    @BindView(R.id.tv_title)
    TextView tvHeader;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    public void setHeader(final String headerText) {
        tvHeader.setText(headerText);
    }
}
