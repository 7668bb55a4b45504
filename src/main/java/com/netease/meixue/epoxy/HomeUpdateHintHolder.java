/*
 * Holds the count text view of the home-feed update hint, with a hintShown flag that starts out
 * false.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.R;

public class HomeUpdateHintHolder extends ButterKnifeEpoxyHolder {

    @BindView(R.id.vh_home_update_hint_count_text)
    TextView mCountText;

    private boolean hintShown = false;

}
