package com.netease.meixue.epoxy;

import com.netease.meixue.R;

/**
 * Both bind overloads cast to EmptyPlaceholderHolder, so any other holder type throws
 * ClassCastException. The three ints go to showEmptyState unchanged.
 */
public class EmptyPlaceholderModelBase extends com.airbnb.epoxy.p {
    int imageId;
  int titleId;
  int marginTop;

  @Override
  public void a(com.airbnb.epoxy.m holder) {
    bind((EmptyPlaceholderHolder) holder);
  }

  @Override
  public void a(Object holder) {
    bind((EmptyPlaceholderHolder) holder);
  }

  public void bind(EmptyPlaceholderHolder holder) {
     holder.showEmptyState(imageId, titleId, marginTop);
  }

  @Override
  protected int d() {
    return R.layout.holder_empty_placeholder;
  }

  @Override
  protected com.airbnb.epoxy.m l() {
    return createNewHolder();
  }

  protected EmptyPlaceholderHolder createNewHolder() {
    return new EmptyPlaceholderHolder();
  }
}
