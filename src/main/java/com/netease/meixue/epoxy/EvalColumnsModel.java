/*
 * Epoxy generated-model wrapper for EvalColumnsModelBase with two settable properties, the column
 * list and the RxBus. Typed with* methods back the id, show and hide overrides, addTo sets up
 * debug validation, and the bind hooks check that the model did not change after it was added or
 * during bind. In equals and hashCode the list counts by content and the bus only by whether it is
 * set.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.data.model.IdNamePair;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class EvalColumnsModel extends EvalColumnsModelBase
    implements
    com.airbnb.epoxy.GeneratedModel<EvalColumnsHolder> {
  /**
   * Compared only by whether each listener is null.
   */
  private com.airbnb.epoxy.OnModelBoundListener<EvalColumnsModel, EvalColumnsHolder> onModelBoundListener;
  private com.airbnb.epoxy.OnModelUnboundListener<EvalColumnsModel, EvalColumnsHolder> onModelUnboundListener;

  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    // Goes through withId, which calls super.id to avoid looping back here.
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
    // Registers debug validation once the base addTo has run.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, EvalColumnsHolder holder, int position) {
    // Throws with this message if columns, the bus's presence or base state changed after add.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The optional bound listener runs before the validateStateHasNotChangedSinceAdded(...) call with the bind-time message.
   */
  @Override
  public void handlePostBind(EvalColumnsHolder holder, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(EvalColumnsHolder holder) {
    // The base unbind finishes before the unbound listener runs.
    super.unbind(holder);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * onMutation() precedes the write. The list reference is stored as given, and null is accepted.
   */
  public EvalColumnsModel columns(List<IdNamePair> columns) {
    onMutation();
    this.columns = columns;
    return this;
  }

  /**
   * Writes the base field bus, whose name differs from this setter's.
   */
  public EvalColumnsModel rxBus(RxBus rxBus) {
    onMutation();
    this.bus = rxBus;
    return this;
  }

  public EvalColumnsModel withId(long id) {
    super.id(id);
    return this;
  }

  public EvalColumnsModel withStringId(CharSequence id) {
    super.id(id);
    return this;
  }

  public EvalColumnsModel withShown(boolean shown) {
    super.show(shown);
    return this;
  }

  public EvalColumnsModel withShowCalled() {
    super.show();
    return this;
  }

  public EvalColumnsModel withHideCalled() {
    super.hide();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EvalColumnsModel && super.equals(o)) {
      EvalColumnsModel that = (EvalColumnsModel) o;
      if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
        return false;
      }
      if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
        return false;
      }
      // Uses List.equals, so lists with equal elements in the same order match, and null matches
      // only null.
      if (columns != null ? !columns.equals(that.columns) : that.columns != null) {
        return false;
      }
      // Only presence matters: different non-null buses compare equal.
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
    // Changing the contents of the stored list after add changes this hash. For example, super
    // hash h, no listeners, list hash L and a bus give ((h*961)*31+L)*31+1.
    result = 31 * result + (columns != null ? columns.hashCode() : 0);
    result = 31 * result + (bus != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the list through its own toString, followed by the base class string.
    return "EvalColumnsModel_{"
        + "columns=" + columns
        + ", bus=" + bus
        + "}"
        + super.toString();
  }
}
