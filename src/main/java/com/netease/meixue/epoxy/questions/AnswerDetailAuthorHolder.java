/*
 * Holds the author view of an answer detail and forwards the bus, user and account manager to it
 * on each bind.
 */
package com.netease.meixue.epoxy.questions;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.model.User;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.AnswerDetailAuthorView;

public class AnswerDetailAuthorHolder extends EpoxyHolder {
  @BindView(R.id.vh_answer_detail_author_view)
  AnswerDetailAuthorView mAuthorView;

  @Override
  protected void bindView(View view) {
    ButterKnife.bind(this, view);
  }

  /**
   * Must follow bindView, which assigns the author view.
   */
  public void bind(RxBus bus, User user, AccountManager accountManager) {
    mAuthorView.bindAuthor(bus, user, accountManager);
  }
}
