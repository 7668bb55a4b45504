/*
 * Holds the title, the more view and a bottom Space of a section header row; bindView only binds
 * them to the layout.
 */
package com.netease.meixue.epoxy;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;

public class RecoSectionHeaderHolder extends EpoxyHolder {

    @BindView(R.id.vh_reco_section_header_title)
    TextView mTitle;

    @BindView(R.id.vh_reco_section_header_more)
    View mMore;

    @BindView(R.id.vh_reco_section_header_bottom_space)
    Space mBottomSpace;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
    }

}
