/*
 * Epoxy generated-model wrapper for EvalItemModelBase with two settable properties, an EvalItem
 * and an RxBus. The id, show and hide overrides return through typed with* methods, addTo enables
 * debug validation, and the bind hooks check for changes between add and bind and during bind. The
 * item counts in equals and hashCode by EvalItem.equals and hashCode, and the bus and listeners
 * only by whether they are set.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.data.model.EvalItem;
import com.netease.meixue.utils.RxBus;

public class EvalItemModel extends EvalItemModelBase
    implements
    com.airbnb.epoxy.GeneratedModel<EvalItemHolder> {
  /**
   * Only whether these listeners are null enters equals and hashCode.
   */
  private com.airbnb.epoxy.OnModelBoundListener<EvalItemModel, EvalItemHolder> onModelBoundListener;
  private com.airbnb.epoxy.OnModelUnboundListener<EvalItemModel, EvalItemHolder> onModelUnboundListener;

  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    // withId calls super.id, so this override is not re-entered.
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
    // Debug validation is set up after the base addTo has run.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, EvalItemHolder holder, int position) {
    // Throws with this message if the item, the bus's presence or base state changed after add.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * When set, the bound listener runs before the validateStateHasNotChangedSinceAdded(...) call with the bind-time message.
   */
  @Override
  public void handlePostBind(EvalItemHolder holder, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(EvalItemHolder holder) {
    // The base unbind runs before the unbound listener.
    super.unbind(holder);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * onMutation() is called before evalItem is replaced. Null is accepted.
   */
  public EvalItemModel evalItem(EvalItem evalItem) {
    onMutation();
    this.evalItem = evalItem;
    return this;
  }

  /**
   * Stores into the base field bus.
   */
  public EvalItemModel rxBus(RxBus rxBus) {
    onMutation();
    this.bus = rxBus;
    return this;
  }

  public EvalItemModel withId(long id) {
    super.id(id);
    return this;
  }

  public EvalItemModel withStringId(CharSequence id) {
    super.id(id);
    return this;
  }

  public EvalItemModel withShown(boolean shown) {
    super.show(shown);
    return this;
  }

  public EvalItemModel withShowCalled() {
    super.show();
    return this;
  }

  public EvalItemModel withHideCalled() {
    super.hide();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EvalItemModel && super.equals(o)) {
      EvalItemModel that = (EvalItemModel) o;
      if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
        return false;
      }
      if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
        return false;
      }
      // Delegates to EvalItem.equals, and null matches only null.
      if (evalItem != null ? !evalItem.equals(that.evalItem) : that.evalItem != null) {
        return false;
      }
      // Different non-null buses still compare equal, since only presence is checked.
      if ((bus == null) != (that.bus == null)) {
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
    // With super hash h, no listeners, an item hashing to E and a bus set, the result is
    // ((h*961)*31+E)*31+1.
    result = 31 * result + (evalItem != null ? evalItem.hashCode() : 0);
    result = 31 * result + (bus != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The item is printed through its own toString.
    return "EvalItemModel_{"
        + "evalItem=" + evalItem
        + ", bus=" + bus
        + "}"
        + super.toString();
  }
}
