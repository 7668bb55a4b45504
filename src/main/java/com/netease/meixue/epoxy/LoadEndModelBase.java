package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;

public class LoadEndModelBase extends EpoxyModelWithHolder<LoadMoreHolder> {

  RxBus rxBus;

  String title;

  int titleResId;

  private LoadMoreHolder holder;

  @Override
  public void bind(LoadMoreHolder holder) {
      bindHolder(holder);
  }

  /**
   * The holder receives the bus held at creation. Setting rxBus later does not reach an existing
   * holder.
   */
  protected LoadMoreHolder createNewHolder() {
    return new LoadMoreHolder(rxBus);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.vh_load_more;
  }


  // Without an explicit title, falls back to the end-of-list text.
  public void bindHolder(LoadMoreHolder holder) {
    this.holder = holder;
    if (title != null) {
      holder.setState(title, true);
    } else {
      // Zero means unset, and the default id is used. A non-null title, even an empty one,
      // wins.
      int resId = titleResId;
      if (resId == 0) {
        resId = R.string.load_end;
      }
      holder.setState(AndroidApplication.me.getString(resId), true);
    }
  }
}
