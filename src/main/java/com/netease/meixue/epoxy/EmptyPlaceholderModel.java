/*
 * Epoxy generated-model wrapper for EmptyPlaceholderModelBase that exposes three int properties,
 * imageId, titleId and marginTop, which the base bind hands to the holder. Every setter chains and
 * flags its change, and id, show and hide go through typed with* methods. addTo enables debug
 * validation, and the bind hooks check that the model stayed unchanged from add through bind. All
 * three ints take part in equals and hashCode, while the two listeners count only by whether they
 * are set.
 */
package com.netease.meixue.epoxy;

public class EmptyPlaceholderModel extends EmptyPlaceholderModelBase
    implements
    com.airbnb.epoxy.GeneratedModel<EmptyPlaceholderHolder> {
  /**
   * Only whether these listeners are null enters equals and hashCode.
   */
  private com.airbnb.epoxy.OnModelBoundListener<EmptyPlaceholderModel, EmptyPlaceholderHolder> onModelBoundListener;
  private com.airbnb.epoxy.OnModelUnboundListener<EmptyPlaceholderModel, EmptyPlaceholderHolder> onModelUnboundListener;

  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    // withId uses super.id, so this override is not re-entered.
    return withId(id);
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(CharSequence id) {
    return withStringId(id);
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel show(boolean shown) {
    return withShown(shown);
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel show() {
    return withShowCalled();
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel hide() {
    return withHideCalled();
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // Debug validation is set up after the base addTo, and the bind hooks rely on it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, EmptyPlaceholderHolder holder, int position) {
    // Throws with this message if any of the three ints or the base state changed after the model
    // was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener is optional. When it is set, it runs before the validateStateHasNotChangedSinceAdded(...) call that carries
   * the bind-time message.
   */
  @Override
  public void handlePostBind(EmptyPlaceholderHolder holder, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(EmptyPlaceholderHolder holder) {
    // The base unbind runs first, then the optional unbound listener.
    super.unbind(holder);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Each setter calls onMutation() first, then writes the field and returns this for chaining.
   */
  public EmptyPlaceholderModel imageId(int imageId) {
    onMutation();
    this.imageId = imageId;
    return this;
  }

  public EmptyPlaceholderModel titleId(int titleId) {
    onMutation();
    this.titleId = titleId;
    return this;
  }

  /**
   * Stored as given with no range check, and the base bind passes it straight to showEmptyState.
   */
  public EmptyPlaceholderModel marginTop(int marginTop) {
    onMutation();
    this.marginTop = marginTop;
    return this;
  }

  public EmptyPlaceholderModel withId(long id) {
    super.id(id);
    return this;
  }

  public EmptyPlaceholderModel withStringId(CharSequence id) {
    super.id(id);
    return this;
  }

  public EmptyPlaceholderModel withShown(boolean shown) {
    super.show(shown);
    return this;
  }

  public EmptyPlaceholderModel withShowCalled() {
    super.show();
    return this;
  }

  public EmptyPlaceholderModel withHideCalled() {
    super.hide();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EmptyPlaceholderModel && super.equals(o)) {
      EmptyPlaceholderModel that = (EmptyPlaceholderModel) o;
      if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
        return false;
      }
      if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
        return false;
      }
      // The ints are compared by value in the order imageId, titleId, marginTop, and the check
      // stops at the first mismatch.
      if (imageId != that.imageId) {
        return false;
      }
      if (titleId != that.titleId) {
        return false;
      }
      if (marginTop != that.marginTop) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With super hash h, no listeners, imageId 2, titleId 3 and marginTop 0, the steps give
    // 29791h+2, then 923521h+65, then 28629151h+2015. int overflow wraps silently.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + imageId;
    result = 31 * result + titleId;
    result = 31 * result + marginTop;
    return result;
  }

  @Override
  public String toString() {
    // The fields are printed in equals order, followed by the base class string.
    return "EmptyPlaceholderModel_{"
        + "imageId=" + imageId
        + ", titleId=" + titleId
        + ", marginTop=" + marginTop
        + "}"
        + super.toString();
  }
}
