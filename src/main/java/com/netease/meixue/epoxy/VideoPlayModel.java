/*
 * A list model for a playable video row: fluent setters fill the base's player manager, bus,
 * position and video, optional listeners hear bind and unbind, and equals and hashCode drive list
 * diffing and the change checks. The base reads the player manager and bus only when it creates a
 * holder, so values set after a holder exists do not reach that holder. addTo records the hash
 * that handlePreBind and handlePostBind later compare against.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.autoplay.LivePlayerManager;
import com.netease.meixue.data.model.ComposeVideo;
import com.netease.meixue.utils.RxBus;

public class VideoPlayModel extends VideoPlayModelBase
    implements com.airbnb.epoxy.GeneratedModel<VideoPlayHolder> {
  /**
   * Optional bind listener; only its presence enters equals and hashCode.
   */
  private com.airbnb.epoxy.OnModelBoundListener<VideoPlayModel, VideoPlayHolder> onBindListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelUnboundListener<VideoPlayModel, VideoPlayHolder> onUnbindListener_epoxyGeneratedModel;

  @Override
  public VideoPlayModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public VideoPlayModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VideoPlayModel show() {
    super.show();
    return this;
  }

  @Override
  public VideoPlayModel show(boolean isDisplayed) {
    super.show(isDisplayed);
    return this;
  }

  @Override
  public VideoPlayModel hide() {
    super.hide();
    return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Records the hash after registration, for the bind-time checks.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder previousModel, VideoPlayHolder holder, int position) {
    // Fails if a hashed field, such as position or any part of video that its hashCode covers,
    // changed after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(VideoPlayHolder holder, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Runs after the listener, so changes the listener makes are caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(VideoPlayHolder holder) {
    // super.unbind stops playback in the holder before the listener is notified.
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Each setter calls onMutation() before the assignment, so onMutation() runs while the previous value is still
   * stored.
   */
  public VideoPlayModel setPlayerManager(LivePlayerManager playerManager) {
    // Read only by createHolder, so the new value reaches only holders created afterwards.
    onMutation();
    this.playerManager = playerManager;
    return this;
  }

  /**
   * Like the player manager, the bus reaches a holder only through its constructor in
   * createHolder.
   */
  public VideoPlayModel setRxBus(RxBus rxBus) {
    onMutation();
    this.rxBus = rxBus;
    return this;
  }

  public VideoPlayModel setPosition(int position) {
    onMutation();
    this.position = position;
    return this;
  }

  public VideoPlayModel setVideo(ComposeVideo video) {
    onMutation();
    this.video = video;
    return this;
  }

  /**
   * Plain read with no onMutation() call, so it can be used at any time.
   */
  public ComposeVideo getVideo() {
    return video;
  }

  /**
   * playerManager, rxBus and the listeners count only as set or unset. video is compared with its
   * own equals. position is compared by value.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VideoPlayModel)) return false;
    if (!super.equals(o)) return false;
    VideoPlayModel that = (VideoPlayModel) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((playerManager == null) != (that.playerManager == null)) {
      return false;
    }
    if ((rxBus == null) != (that.rxBus == null)) {
      return false;
    }
    if (position != that.position) {
      return false;
    }
    if (video != null ? !video.equals(that.video) : that.video != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (playerManager != null ? 1 : 0);
    result = 31 * result + (rxBus != null ? 1 : 0);
    // position comes before video, so with video unchanged, a change of 1 in position moves the
    // hash by 31.
    result = 31 * result + position;
    result = 31 * result + (video != null ? video.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the four fields and then the base string; the listeners are omitted.
    return "VideoPlayModel_{"
        + "playerManager=" + playerManager
        + ", rxBus=" + rxBus
        + ", position=" + position
        + ", video=" + video
        + "}" + super.toString();
  }
}
