/*
 * Shows when an answer was edited by formatting its create time into the edit time template.
 */
package com.netease.meixue.epoxy.questions;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.utils.TimeUtils;

public class AnswerDetailTimeHolder extends EpoxyHolder {
  @BindView(R.id.vh_answer_detail_time)
  TextView mTimeText;

  @Override
  protected void bindView(View view) {
    ButterKnife.bind(this, view);
  }

  /**
   * The time is formatted by TimeUtils and placed into a string resource template, so the wording
   * comes from resources.
   */
  public void bind(long createTime) {
    mTimeText.setText(AndroidApplication.me.getString(R.string.edit_time_template, TimeUtils.formatDateTime(createTime)));
  }
}
