/*
 * Binds a group header row and caps the title width at the screen width minus 140 dp.
 */
package com.netease.meixue.epoxy;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.utils.DeviceUtils;

public class RecoGroupHeaderHolder extends EpoxyHolder {

    @BindView(R.id.vh_reco_group_header_follow)
    TextView mFollow;

    @BindView(R.id.vh_reco_group_header_title)
    TextView mTitle;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);

        int screenWidth = DeviceUtils.getScreenWidth(view.getContext());

        // For a 1080 px screen where dpToPx turns 140 dp into 420 px, the title can be at most 660
        // px wide.
        mTitle.setMaxWidth(screenWidth - DeviceUtils.dpToPx(view.getContext(), 140));
    }

}
