/*
 * Concrete divider model that adds chained id/show/hide overrides, bind-time state checks and
 * optional bound and unbound listeners to BaseDividerModel. A controller adds it through addTo;
 * handlePreBind and handlePostBind then check that it was not changed since being added. The bound
 * listener runs before the second check, and the unbound listener runs after the base unbind.
 * equals and hashCode add only whether the listeners and rxBus are set to the base model's
 * comparison.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class SimpleDividerModel extends BaseDividerModel implements GeneratedModel<DividerHolder> {
  /**
   * Counted in equals and hashCode by presence, not identity.
   */
  private OnModelBoundListener<SimpleDividerModel, DividerHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SimpleDividerModel, DividerHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // Registration comes before addWithDebugValidation, so the state checks measure from the
    // moment of adding.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder modelCache, DividerHolder holder, int position) {
    // Catches a change made between addTo and bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DividerHolder holder, int position) {
    // The bound listener, if set, runs before validateStateHasNotChangedSinceAdded(...) with the bind-call message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Runs after the listener, so mutations the listener makes are also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void unbind(DividerHolder holder) {
    // The base unbind runs first, then the optional listener.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Returns SimpleDividerModel so chained calls keep this type.
   */
  public SimpleDividerModel id(long id) {
    super.id(id);
    return this;
  }

  public SimpleDividerModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  public SimpleDividerModel show() {
    super.show();
    return this;
  }

  public SimpleDividerModel show(boolean show) {
    super.show(show);
    return this;
  }

  public SimpleDividerModel hide() {
    super.hide();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SimpleDividerModel)) return false;
    // The base model's equality must hold before the local fields are compared.
    if (!super.equals(o)) return false;
    SimpleDividerModel that = (SimpleDividerModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Two dividers holding different non-null buses compare equal.
    if ((rxBus == null) != (that.rxBus == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // A non-null bus adds 1 whatever the instance, consistent with equals.
    result = 31 * result + (rxBus != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints rxBus and appends the base class's string after the brace.
    return "SimpleDividerModel_{"
        + "rxBus=" + rxBus
        + "}"
        + super.toString();
  }
}
