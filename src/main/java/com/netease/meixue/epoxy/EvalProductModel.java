/*
 * Epoxy generated-model wrapper for EvalProductModelBase that sets the product, resourceType,
 * resourceId and bus, which the base bind passes to the holder. The id, show and hide overrides
 * forward to typed with* methods, addTo adds debug validation, and the bind hooks check that
 * nothing changed after add or during bind. equals and hashCode use product and resourceId by
 * value, resourceType as an int, and the bus and listeners only by whether they are set.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.data.model.EvalProduct;
import com.netease.meixue.utils.RxBus;

public class EvalProductModel extends EvalProductModelBase
    implements
    com.airbnb.epoxy.GeneratedModel<EvalProductHolder> {
  /**
   * Compared only by whether each listener is null.
   */
  private com.airbnb.epoxy.OnModelBoundListener<EvalProductModel, EvalProductHolder> onModelBoundListener;
  private com.airbnb.epoxy.OnModelUnboundListener<EvalProductModel, EvalProductHolder> onModelUnboundListener;

  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    // Routed through withId, which calls super.id to avoid recursion.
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
    // Runs after the base addTo so the bind checks have a recorded state.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, EvalProductHolder holder, int position) {
    // Throws with this message if any compared field or base state changed after add.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The optional bound listener runs before the validateStateHasNotChangedSinceAdded(...) call with the bind-time message.
   */
  @Override
  public void handlePostBind(EvalProductHolder holder, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(EvalProductHolder holder) {
    // The base unbind runs first, then the optional unbound listener.
    super.unbind(holder);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Every setter here calls onMutation() before writing its field and returns this. Null product or
   * resourceId is accepted.
   */
  public EvalProductModel product(EvalProduct product) {
    onMutation();
    this.product = product;
    return this;
  }

  /**
   * Any int is accepted and passed unchanged to bindProduct.
   */
  public EvalProductModel resourceType(int resourceType) {
    onMutation();
    this.resourceType = resourceType;
    return this;
  }

  public EvalProductModel resourceId(String resourceId) {
    onMutation();
    this.resourceId = resourceId;
    return this;
  }

  /**
   * Writes the base field bus.
   */
  public EvalProductModel rxBus(RxBus rxBus) {
    onMutation();
    this.bus = rxBus;
    return this;
  }

  public EvalProductModel withId(long id) {
    super.id(id);
    return this;
  }

  public EvalProductModel withStringId(CharSequence id) {
    super.id(id);
    return this;
  }

  public EvalProductModel withShown(boolean shown) {
    super.show(shown);
    return this;
  }

  public EvalProductModel withShowCalled() {
    super.show();
    return this;
  }

  public EvalProductModel withHideCalled() {
    super.hide();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EvalProductModel && super.equals(o)) {
      EvalProductModel that = (EvalProductModel) o;
      if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
        return false;
      }
      if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
        return false;
      }
      // Delegates to EvalProduct.equals, and null matches only null.
      if (product != null ? !product.equals(that.product) : that.product != null) {
        return false;
      }
      if (resourceType != that.resourceType) {
        return false;
      }
      // String.equals compares the text, so equal ids held in separate String objects still match.
      if (resourceId != null ? !resourceId.equals(that.resourceId) : that.resourceId != null) {
        return false;
      }
      // Only whether the bus is null is compared.
      if ((bus == null) != (that.bus == null)) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With super hash h, no listeners, product hash P, resourceType 2, resourceId hash R and a bus
    // set, the steps give h*961, then *31+P, then *31+2, then *31+R, then *31+1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (product != null ? product.hashCode() : 0);
    result = 31 * result + resourceType;
    result = 31 * result + (resourceId != null ? resourceId.hashCode() : 0);
    result = 31 * result + (bus != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Also prints position, which has no setter in this class, and the base class string.
    return "EvalProductModel_{"
        + "product=" + product
        + ", resourceType=" + resourceType
        + ", resourceId=" + resourceId
        + ", position=" + position
        + ", bus=" + bus
        + "}"
        + super.toString();
  }
}
