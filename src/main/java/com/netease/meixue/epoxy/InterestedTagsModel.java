package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.InterestedTag;
import com.netease.meixue.epoxy.event.InterestedTagEvent;

import java.util.List;

/**
 * The holder is built with the listener given at construction.
 */
public class InterestedTagsModel extends EpoxyModelWithHolder {

  List<InterestedTag> tags;
  private InterestedViewHolder holder;
  private h.h.b_2<InterestedTagEvent> listener;

  @Override
  public void a(EpoxyHolder holder) {
    bindHolder((InterestedViewHolder) holder);
  }

  @Override
  public void a(Object holder) {
    bindHolder((InterestedViewHolder) holder);
  }

  @Override
  protected EpoxyHolder l() {
    return createHolder();
  }

  public InterestedTagsModel(h.h.b_2<InterestedTagEvent> listener) {
    this.listener = listener;
  }

  protected InterestedViewHolder createHolder() {
    return new InterestedViewHolder(listener);
  }

  public void bindHolder(InterestedViewHolder holder) {
    // Keeps the last bound holder, so getHolder returns null until the first bind.
    this.holder = holder;
    holder.setTags(tags);
  }

  @Override
  protected int d() {
    return R.layout.vh_interested;
  }

  /**
   * A plain assignment with no g() call. The tags reach the holder only on the next bind.
   */
  public void setTags(List<InterestedTag> tags) {
    this.tags = tags;
  }

  public InterestedViewHolder getHolder() {
    return holder;
  }

}
