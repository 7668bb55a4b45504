/*
 * Holds the views of a home entry row that has four entries: daily QA, eva, video and trail. Each
 * entry has an action view, an icon and a label, and HomeEntryHolder_ViewBinding assigns all
 * twelve.
 */
package com.netease.meixue.epoxy;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class HomeEntryHolder extends ButterKnifeEpoxyHolder {
    /**
     * The action fields are plain Views, so any view type under those ids is accepted; the icon
     * and text fields must match their declared classes.
     */
    @BindView(R.id.home_entry_daily_qa)
    View mDailyQaAction;
    @BindView(R.id.home_entry_daily_qa_icon)
    BeautyImageView mDailyQaIcon;
    @BindView(R.id.home_entry_daily_qa_text)
    TextView mDailyQaText;
    @BindView(R.id.home_entry_eva)
    View mEvaAction;
    @BindView(R.id.home_entry_eva_icon)
    BeautyImageView mEvaIcon;
    @BindView(R.id.home_entry_eva_text)
    TextView mEvaText;
    @BindView(R.id.home_entry_video)
    View mVideoAction;
    @BindView(R.id.home_entry_video_icon)
    BeautyImageView mVideoIcon;
    @BindView(R.id.home_entry_video_text)
    TextView mVideoText;
    @BindView(R.id.home_entry_trail)
    View mTrailAction;
    @BindView(R.id.home_entry_trail_icon)
    BeautyImageView mTrailIcon;
    @BindView(R.id.home_entry_trail_text)
    TextView mTrailText;
}
