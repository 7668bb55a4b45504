/*
 * Base Epoxy model for an empty-state view: bind passes imageId, titleId and marginTop to the
 * holder, and each new view gets a fresh EmptyPlaceholderHolder over holder_empty_placeholder.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;

public class EmptyPlaceholderModelBase extends com.airbnb.epoxy.EpoxyModelWithHolder<EmptyPlaceholderHolder> {
    int imageId;
  int titleId;
  int marginTop;

  public void bind(EmptyPlaceholderHolder holder) {
     holder.showEmptyState(imageId, titleId, marginTop);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.holder_empty_placeholder;
  }

  protected EmptyPlaceholderHolder createNewHolder() {
    return new EmptyPlaceholderHolder();
  }
}
