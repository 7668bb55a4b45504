/*
 * Model for a row of interest tags: the constructor keeps a subject that each new holder receives.
 * bind gives the current tag list to the holder and remembers that holder for getHolder.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.InterestedTag;
import com.netease.meixue.epoxy.repo.RepoTrackData;

import java.util.List;

public class InterestedTagsModel extends EpoxyModelWithHolder<InterestedViewHolder> {

  List<InterestedTag> tags;
  /**
   * Set on each bind and never cleared in this class, so it is null before the first bind and
   * afterwards points to the last holder bound.
   */
  private InterestedViewHolder holder;
  private rx.subjects.PublishSubject<RepoTrackData> listener;

  @Override
  public void bind(InterestedViewHolder holder) {
      bindHolder(holder);
  }

  public InterestedTagsModel(rx.subjects.PublishSubject<RepoTrackData> listener) {
    this.listener = listener;
  }

  protected InterestedViewHolder createNewHolder() {
    return new InterestedViewHolder(listener);
  }

  public void bindHolder(InterestedViewHolder holder) {
    this.holder = holder;
    holder.setTags(tags);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.vh_interested;
  }

  /**
   * A plain assignment with no onMutation() call. The tags reach the holder only on the next bind.
   */
  public void setTags(List<InterestedTag> tags) {
    this.tags = tags;
  }

  public InterestedViewHolder getHolder() {
    return holder;
  }

}
