/*
 * Binds the header text view of a comment section row. setSectionHeaderText writes the given
 * string into it.
 */
package com.netease.meixue.epoxy;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;

public class CommentSectionHolder extends EpoxyHolder {
    @BindView(R.id.vh_comment_section_header_text) TextView mSectionHeaderText;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    /**
     * This needs bindView to have run first, because mSectionHeaderText is set there.
     */
    public void setSectionHeaderText(String sectionHeaderText) {
        mSectionHeaderText.setText(sectionHeaderText);
    }
}
