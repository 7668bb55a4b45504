/*
 * Epoxy generated-model wrapper for DetailsShareModel whose single settable property is the RxBus.
 * Typed with* methods back the inherited id, show and hide calls, addTo adds debug validation, and
 * the bind hooks verify that nothing changed between add and bind or during bind. The bus counts
 * in equals and hashCode only by whether it is set.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.utils.RxBus;

public class DetailsShareModel2 extends DetailsShareModel
    implements
    com.airbnb.epoxy.GeneratedModel<DetailsShareHolder> {
  /**
   * Only whether these are null affects equals and hashCode.
   */
  private com.airbnb.epoxy.OnModelBoundListener<DetailsShareModel2, DetailsShareHolder> onModelBoundListener;
  private com.airbnb.epoxy.OnModelUnboundListener<DetailsShareModel2, DetailsShareHolder> onModelUnboundListener;

  /**
   * These overrides return com.airbnb.epoxy.EpoxyModel but forward to the typed with* methods, so the id,
   * shown and show/hide calls all go through one path.
   */
  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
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
    // Runs after the base addTo so the bind hooks have a recorded state to validate against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, DetailsShareHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DetailsShareHolder holder, int position) {
    // If the listener changes the model, the validation on the next line throws with the
    // during-bind message.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DetailsShareHolder holder) {
    // The base unbind runs before the unbound listener is told.
    super.unbind(holder);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  public DetailsShareModel2 rxBus(RxBus rxBus) {
    // onMutation() runs before each field write, here and in every other setter of these models. New
    // setters should keep that order.
    onMutation();
    this.rxBus = rxBus;
    return this;
  }

  public DetailsShareModel2 withId(long id) {
    // Calls super.id, not the overridden id, which would route straight back here.
    super.id(id);
    return this;
  }

  public DetailsShareModel2 withStringId(CharSequence id) {
    super.id(id);
    return this;
  }

  public DetailsShareModel2 withShown(boolean shown) {
    super.show(shown);
    return this;
  }

  public DetailsShareModel2 withShowCalled() {
    super.show();
    return this;
  }

  public DetailsShareModel2 withHideCalled() {
    super.hide();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DetailsShareModel2 && super.equals(o)) {
      DetailsShareModel2 that = (DetailsShareModel2) o;
      if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
        return false;
      }
      if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
        return false;
      }
      // Compares presence only, so two models holding different non-null buses are equal, and
      // RxBus.equals is never called.
      if ((rxBus == null) != (that.rxBus == null)) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    // With super hash h, no listeners and a bus set, the result is ((h*31+0)*31+0)*31+1 =
    // 29791h+1.
    result = 31 * result + (rxBus != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DetailsShareModel_{"
        + "rxBus=" + rxBus
        + "}"
        + super.toString();
  }
}
