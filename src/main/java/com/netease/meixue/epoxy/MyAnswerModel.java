/*
 * Model for an answer row with no setters: same-package code assigns its six package-private
 * fields directly. bind forwards all of them to the holder in one bindAnswer call, and no other
 * code in this class reads them.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Answer;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.RxBus;

public class MyAnswerModel extends EpoxyModelWithHolder<MyAnswerHolder> {


  Answer answer;

  RxBus rxBus;

  int position;

  boolean isActionIconClickable;

  AccountManager accountManager;

  ActivityNavigator navigator;

  @Override
  public void bind(MyAnswerHolder holder) {
      bindHolder(holder);
  }

  protected MyAnswerHolder createNewHolder() {
    return new MyAnswerHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.vh_my_answer;
  }

  public void bindHolder(MyAnswerHolder holder) {
    holder.bindAnswer(answer, position, rxBus, accountManager, navigator, isActionIconClickable);
  }

}
