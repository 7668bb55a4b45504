package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;

public class LoadMoreModelBase extends EpoxyModelWithHolder<LoadMoreHolder> {

  private LoadMoreHolder holder;
  RxBus rxBus;

  String title;

  int titleResId;

  boolean hideLoadHint;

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


  // Without an explicit title, falls back to the default loading text.
  public void bindHolder(LoadMoreHolder holder) {
    this.holder = holder;
    if (title != null) {
      holder.setState(title, hideLoadHint);
    } else {
      // Zero means unset, and the default id is used. A non-null title, even an empty one,
      // takes priority and titleResId is ignored.
      int resId = titleResId;
      if (resId == 0) {
        resId = R.string.recycler_view_loading_default_loading;
      }
      holder.setState(AndroidApplication.me.getString(resId), hideLoadHint);
    }
  }
}
