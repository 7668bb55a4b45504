/*
 * A list model for a video item that extends VideoItemModel with fluent setters, optional bind and
 * unbind listeners, and the equality, hashing and change checks the list library relies on. The
 * fields come from VideoItemModel, and setAuthorClickable writes the field isFlagged. Unlike the
 * bus, the video is compared and hashed through its own equals and hashCode, so two models with
 * equal videos, the same position and the same flags count as the same item even when they hold
 * different video objects.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.data.model.VideoSimple;
import com.netease.meixue.utils.RxBus;

public class VideoItemModel2 extends VideoItemModel
    implements com.airbnb.epoxy.GeneratedModel<VideoItemHolder> {
  /**
   * Optional bind listener; only its presence enters equals and hashCode.
   */
  private com.airbnb.epoxy.OnModelBoundListener<VideoItemModel2, VideoItemHolder> onBindListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelUnboundListener<VideoItemModel2, VideoItemHolder> onUnbindListener_epoxyGeneratedModel;

  @Override
  public VideoItemModel2 id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public VideoItemModel2 id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VideoItemModel2 show() {
    super.show();
    return this;
  }

  @Override
  public VideoItemModel2 show(boolean isDisplayed) {
    super.show(isDisplayed);
    return this;
  }

  @Override
  public VideoItemModel2 hide() {
    super.hide();
    return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Records the hash after registration, so later checks can compare against it.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder previousModel, VideoItemHolder holder, int position) {
    // Fails if a hashed field changed between adding and binding, including any change that alters
    // video.hashCode().
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(VideoItemHolder holder, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Comes after the listener, so a listener that changes the model also fails here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(VideoItemHolder holder) {
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Every setter calls onMutation() before writing its field, so onMutation() always runs while the old value is
   * still in place. Keep that order when adding setters.
   */
  public VideoItemModel2 setRxBus(RxBus rxBus) {
    onMutation();
    this.rxBus = rxBus;
    return this;
  }

  public VideoItemModel2 setVideo(VideoSimple video) {
    onMutation();
    this.video = video;
    return this;
  }

  public VideoItemModel2 setPosition(int position) {
    onMutation();
    this.position = position;
    return this;
  }

  /**
   * The value is stored in isFlagged, and equals, hashCode and toString all read that field.
   */
  public VideoItemModel2 setAuthorClickable(boolean isAuthorClickable) {
    onMutation();
    this.isFlagged = isAuthorClickable;
    return this;
  }

  /**
   * Stored as useDiscoveryLayout; toString prints it under the label isHorizontal.
   */
  public VideoItemModel2 setUseDiscoveryLayout(boolean useDiscoveryLayout) {
    onMutation();
    this.useDiscoveryLayout = useDiscoveryLayout;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VideoItemModel2)) return false;
    if (!super.equals(o)) return false;
    VideoItemModel2 that = (VideoItemModel2) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Only null versus non-null bus matters.
    if ((rxBus == null) != (that.rxBus == null)) {
      return false;
    }
    if (video != null ? !video.equals(that.video) : that.video != null) {
      return false;
    }
    if (position != that.position) {
      return false;
    }
    if (isFlagged != that.isFlagged) {
      return false;
    }
    if (useDiscoveryLayout != that.useDiscoveryLayout) {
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
    result = 31 * result + (video != null ? video.hashCode() : 0);
    // Two boolean terms follow position, so a change of 1 in position moves the hash by 961 (31 ×
    // 31).
    result = 31 * result + position;
    result = 31 * result + (isFlagged ? 1 : 0);
    result = 31 * result + (useDiscoveryLayout ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Uses the prefix VideoItemModel_ and prints isFlagged and useDiscoveryLayout under the labels
    // isAuthorClickable and isHorizontal.
    return "VideoItemModel_{"
        + "rxBus=" + rxBus
        + ", video=" + video
        + ", position=" + position
        + ", isAuthorClickable=" + isFlagged
        + ", isHorizontal=" + useDiscoveryLayout
        + "}" + super.toString();
  }
}
