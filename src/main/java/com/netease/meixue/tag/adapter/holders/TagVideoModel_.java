/*
 * Wraps TagVideoModel as an Epoxy model for a tag's video item, adding chainable setters, bound
 * and unbound listener hooks, and value equality. The id, show and hide overrides delegate to the
 * Chained variants, which call the superclass and return this model with its own type. addTo
 * registers the model with the controller and turns on debug validation, which handlePreBind and
 * handlePostBind then use to catch changes made after adding or during a bind. Each setter calls
 * onMutation before writing one of the shared fields video, actionHandler or owner, so Epoxy's
 * mutation checks see every change.
 */
package com.netease.meixue.tag.adapter.holders;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.data.model.VideoSimple;
import com.netease.meixue.handler.ActivityNavigator;

/**
 * Setters return this so calls can be chained, and each one calls onMutation() before assigning its field.
 */
public class TagVideoModel_ extends TagVideoModel implements GeneratedModel<TagVideoContentHolder> {
  /**
   * Optional callback run after each bind; equals and hashCode count only whether it is set, never
   * which listener it is.
   */
  private OnModelBoundListener<TagVideoModel_, TagVideoContentHolder> onModelBoundListener;
  private OnModelUnboundListener<TagVideoModel_, TagVideoContentHolder> onModelUnboundListener;

  @Override
  public EpoxyModel id(long id) {
    // Delegating to idChained means both overloads go through the same path and return this same
    // instance.
    return idChained(id);
  }

  @Override
  public EpoxyModel id(CharSequence text) {
    return idChained(text);
  }

  @Override
  public EpoxyModel show(boolean show) {
    return showChained(show);
  }

  @Override
  public EpoxyModel show() {
    return showChained();
  }

  @Override
  public EpoxyModel hide() {
    return hideChained();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first; the debug registration then records its state so that
    // the two bind hooks below can compare against it.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder state,
      TagVideoContentHolder object, int position) {
    // Fails the bind if any setter ran between addTo and this bind, using the state recorded when
    // the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(TagVideoContentHolder object, int position) {
    // The listener runs before the second validation, so a listener that mutates the model is
    // caught as a change during the bind.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(TagVideoContentHolder object) {
    // super.unbind runs before the unbound listener sees the holder.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  public TagVideoModel_ setVideo(VideoSimple video) {
    onMutation();
    this.video = video;
    return this;
  }

  public TagVideoModel_ setNavigator(ActivityNavigator actionHandler) {
    onMutation();
    this.actionHandler = actionHandler;
    return this;
  }

  public TagVideoModel_ setCallerContext(Object owner) {
    onMutation();
    this.owner = owner;
    return this;
  }

  public TagVideoModel_ idChained(long id) {
    super.id(id);
    return this;
  }

  public TagVideoModel_ idChained(CharSequence key) {
    super.id(key);
    return this;
  }

  public TagVideoModel_ showChained() {
    super.show();
    return this;
  }

  public TagVideoModel_ showChained(boolean show) {
    super.show(show);
    return this;
  }

  public TagVideoModel_ hideChained() {
    super.hide();
    return this;
  }

  @Override
  public boolean equals(Object EpoxyModel) {
    boolean diff;
    if(EpoxyModel==this) {
      diff= true;
    } else if(!(EpoxyModel instanceof TagVideoModel_)) {
      diff= false;
    } else  if(!super.equals(EpoxyModel)) {
      diff= false;
    } else {
    TagVideoModel_ that = (TagVideoModel_) EpoxyModel;
    // The listeners, the navigator and the caller context are compared only by whether each is
    // null, and only video is compared by value. Example: two models holding different non-null
    // navigators and equal videos count as equal.
    diff= ((onModelBoundListener==null) == (that.onModelBoundListener==null))
        && ((onModelUnboundListener==null) == (that.onModelUnboundListener==null))
        && (video!=null ? video.equals(that.video) : that.video ==null)
        && ((actionHandler==null) == (that.actionHandler==null))
        && ((owner==null) == (that.owner==null));
    }
    return diff;
  }

  @Override
  public int hashCode() {
    // Mirrors equals, so equal models hash alike: each null-only field adds 1 or 0. Models that
    // differ only in which non-null owner they hold therefore get the same hash.
    int result = super.hashCode();
    result = 31 * result + ((onModelBoundListener!=null)?1:0);
    result = 31 * result + ((onModelUnboundListener!=null)?1:0);
    result = 31 * result + (video!=null?video.hashCode():0);
    result = 31 * result + ((actionHandler!=null)?1:0);
    result = 31 * result + ((owner!=null)?1:0);
    return result;
  }

  @Override
  public String toString() {
    return "TagVideoContentModel_{"
        + "video=" + video
        + ", navigator=" + actionHandler
        + ", callerContext=" + owner
        + "}" + super.toString();
  }
}
