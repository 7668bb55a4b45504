/*
 * Epoxy model for a video row. It inflates R.layout.holder_search_video, creates a
 * TagVideoContentHolder through newHolder() with the current actionHandler, and bind() passes
 * owner and video to bindVideo. actionHandler must be set before Epoxy creates the holder, because
 * the holder keeps the value it receives as final.
 */
package com.netease.meixue.tag.adapter.holders;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.VideoSimple;
import com.netease.meixue.handler.ActivityNavigator;

public class TagVideoModel extends EpoxyModelWithHolder<TagVideoContentHolder> {

  ActivityNavigator actionHandler;

  VideoSimple video;

  Object owner;

  /**
   * Both bind overrides cast to TagVideoContentHolder; the cast holds because createNewHolder() only builds that
   * type.
   */

  @Override
  protected TagVideoContentHolder createNewHolder() {
    return newHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.holder_search_video;
  }

  protected TagVideoContentHolder newHolder() {
    return new TagVideoContentHolder(actionHandler);
  }

  public void bind(TagVideoContentHolder holder) {
    holder.bindVideo(owner, video);
  }

}
