/*
 * Concrete video row model. Chained setters fill the video, bus and section that the video model
 * passes to its holder on bind. addTo records the model's state for Epoxy's debug checks, which
 * handlePreBind and handlePostBind run to catch changes made after adding or during bind. Optional
 * listeners hear about bind and unbind. equals and hashCode compare the video with its own equals
 * and section by value, and the bus and listeners only by whether they are null.
 */
package com.netease.meixue.epoxy.product;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.data.model.product.VideoSimple;
import com.netease.meixue.utils.RxBus;

public class DetailsProductVideoEpoxyModel extends DetailsProductVideoModel implements
        GeneratedModel<DetailsProductVideoHolder> {
  private OnModelBoundListener<DetailsProductVideoEpoxyModel, DetailsProductVideoHolder> onBoundListener;

  private OnModelUnboundListener<DetailsProductVideoEpoxyModel, DetailsProductVideoHolder> onUnboundListener;

  /**
   * The typed id and visibility setters below call super.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DetailsProductVideoHolder holder, int adapterPosition) {
    // This check fails when a setter changed the model after it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", adapterPosition);
  }

  @Override
  public void handlePostBind(DetailsProductVideoHolder holder, int adapterPosition) {
    // The listener is called before the post-bind check, so a listener that mutates the model is
    // caught by that check.
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, holder, adapterPosition);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", adapterPosition);
  }

  @Override
  public void unbind(DetailsProductVideoHolder holder) {
    // The base unbind runs first, and then the unbound listener is told.
    super.unbind(holder);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Each setter calls onMutation() before writing its field. Passing a null video here is accepted, but
   * binding would then fail.
   */
  public DetailsProductVideoEpoxyModel setVideo(VideoSimple video) {
    onMutation();
    this.video = video;
    return this;
  }

  /**
   * Only whether bus is null affects equality, so swapping in a different non-null bus does not
   * count as a change.
   */
  public DetailsProductVideoEpoxyModel setBus(RxBus bus) {
    onMutation();
    this.bus = bus;
    return this;
  }

  public DetailsProductVideoEpoxyModel setSection(int section) {
    onMutation();
    this.section = section;
    return this;
  }

  public DetailsProductVideoEpoxyModel setId(long id) {
    super.id(id);
    return this;
  }

  /**
   * A text key is hashed by Epoxy into the same kind of id as the numeric setter produces.
   */
  public DetailsProductVideoEpoxyModel setIdText(CharSequence key) {
    super.id(key);
    return this;
  }

  public DetailsProductVideoEpoxyModel showModel() {
    super.show();
    return this;
  }

  public DetailsProductVideoEpoxyModel setShown(boolean show) {
    super.show(show);
    return this;
  }

  public DetailsProductVideoEpoxyModel hideModel() {
    super.hide();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A match needs the same class and equal base state before any field is checked, so a subclass
    // instance never equals a plain instance.
    if (o instanceof DetailsProductVideoEpoxyModel && super.equals(o)) {
      DetailsProductVideoEpoxyModel that = (DetailsProductVideoEpoxyModel) o;
      if ((onBoundListener == null) != (that.onBoundListener == null)) {
        return false;
      }
      if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
        return false;
      }
      // The video is compared with VideoSimple's own equals, and two null videos count as equal.
      if (video != null ? !video.equals(that.video) : that.video != null) {
        return false;
      }
      if ((bus == null) != (that.bus == null)) {
        return false;
      }
      if (section != that.section) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Terms fold in as 31 * result + term. For example, models that differ only in section, 4
    // versus 6, get hashes two apart.
    int result = super.hashCode() * 31;
    result += (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (video != null ? video.hashCode() : 0);
    result = 31 * result + (bus == null ? 0 : 1);
    result = 31 * result + section;
    return result;
  }

  @Override
  public String toString() {
    // The text is labelled with the DetailsProductVideoModel_ name, leaves out the listeners and
    // appends the base model's string.
    return "DetailsProductVideoModel_{"
        + "video=" + video
        + ", bus=" + bus
        + ", section=" + section
        + "}"
        + super.toString();
  }
}
