/*
 * A list model for one collected-video row: fluent setters fill the base's fields, optional
 * listeners hear bind and unbind, and equals and hashCode decide when the list treats two models
 * as the same content. The video object counts only as present or absent, while videoId is
 * compared by value, so videoId is what separates one row's content from another's. addTo records
 * the hash that the pre- and post-bind checks compare against.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.data.model.VideoSimple;
import com.netease.meixue.utils.RxBus;

public class CollectListVideoModel extends CollectListVideoModelBase
    implements com.airbnb.epoxy.GeneratedModel<CollectListVideoHolder> {
  /**
   * Optional bind listener; only whether it is set enters equals and hashCode.
   */
  private com.airbnb.epoxy.OnModelBoundListener<CollectListVideoModel, CollectListVideoHolder> onBindListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelUnboundListener<CollectListVideoModel, CollectListVideoHolder> onUnbindListener_epoxyGeneratedModel;

  @Override
  public CollectListVideoModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CollectListVideoModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CollectListVideoModel show() {
    super.show();
    return this;
  }

  @Override
  public CollectListVideoModel show(boolean isDisplayed) {
    super.show(isDisplayed);
    return this;
  }

  @Override
  public CollectListVideoModel hide() {
    super.hide();
    return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Records the hash once the model is registered, for the bind-time checks.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder previousModel, CollectListVideoHolder holder, int position) {
    // Fails if a hashed field changed between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(CollectListVideoHolder holder, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Runs after the listener, so changes the listener makes are caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(CollectListVideoHolder holder) {
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Each setter calls onMutation() before its assignment, so onMutation() runs while the old value is still stored.
   */
  public CollectListVideoModel setRxBus(RxBus rxBus) {
    onMutation();
    this.rxBus = rxBus;
    return this;
  }

  public CollectListVideoModel setVideo(VideoSimple video) {
    onMutation();
    this.video = video;
    return this;
  }

  public CollectListVideoModel setPosition(int position) {
    onMutation();
    this.position = position;
    return this;
  }

  /**
   * The only string field; unlike video, it is compared and hashed by content.
   */
  public CollectListVideoModel setVideoId(String videoId) {
    onMutation();
    this.videoId = videoId;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CollectListVideoModel)) return false;
    if (!super.equals(o)) return false;
    CollectListVideoModel that = (CollectListVideoModel) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((rxBus == null) != (that.rxBus == null)) {
      return false;
    }
    // Two different non-null videos compare equal here, and only videoId below tells them apart.
    // Example: the same videoId and position with different video objects give equal models, so
    // the diff sees no change and does not rebind.
    if ((video == null) != (that.video == null)) {
      return false;
    }
    if (position != that.position) {
      return false;
    }
    if (videoId != null ? !videoId.equals(that.videoId) : that.videoId != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (rxBus != null ? 1 : 0);
    result = 31 * result + (video != null ? 1 : 0);
    // videoId is added after position, so with videoId unchanged, a change of 1 in position shifts
    // the hash by 31.
    result = 31 * result + position;
    result = 31 * result + (videoId != null ? videoId.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the fields and then the base string; the listeners are omitted.
    return "CollectListVideoModel_{"
        + "rxBus=" + rxBus
        + ", video=" + video
        + ", position=" + position
        + ", videoId=" + videoId
        + "}" + super.toString();
  }
}
