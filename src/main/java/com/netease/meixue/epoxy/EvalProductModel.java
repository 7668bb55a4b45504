package com.netease.meixue.epoxy;

import com.netease.meixue.data.model.EvalProduct;
import com.netease.meixue.utils.RxBus;

/**
 * Adds listeners, chainable setters and equality to EvalProductModelBase. The rxBus setter writes
 * the field named bus.
 */
public class EvalProductModel extends EvalProductModelBase
    implements
    com.airbnb.epoxy.s<EvalProductHolder> {
  private com.airbnb.epoxy.aa<EvalProductModel, EvalProductHolder> onModelBoundListener;
  private com.airbnb.epoxy.ab<EvalProductModel, EvalProductHolder> onModelUnboundListener;

  @Override
  public com.airbnb.epoxy.o a(long id) {
    return withId(id);
  }

  @Override
  public com.airbnb.epoxy.o a(CharSequence id) {
    return withStringId(id);
  }

  @Override
  public com.airbnb.epoxy.o a(boolean shown) {
    return withShown(shown);
  }

  @Override
  public com.airbnb.epoxy.o h() {
    return withShowCalled();
  }

  @Override
  public com.airbnb.epoxy.o i() {
    return withHideCalled();
  }

  @Override
  public void a(com.airbnb.epoxy.j controller) {
    super.a(controller);
    b(controller);
  }

  @Override
  public void a(com.airbnb.epoxy.r viewHolder, EvalProductHolder holder, int position) {
    a("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The optional bound listener runs before the a(...) call with the bind-time message.
   */
  @Override
  public void a(EvalProductHolder holder, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.a(this, holder, position);
    }
    a("The model was changed during the bind call.", position);
  }

  /**
   * The superclass unbind completes before the unbound listener is called.
   */
  @Override
  public void b(EvalProductHolder holder) {
    super.b(holder);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.a(this, holder);
    }
  }

  /**
   * Every setter here calls g() before writing its field and returns this. Null product or
   * resourceId is accepted.
   */
  public EvalProductModel product(EvalProduct product) {
    g();
    this.product = product;
    return this;
  }

  public EvalProductModel resourceType(int resourceType) {
    g();
    this.resourceType = resourceType;
    return this;
  }

  public EvalProductModel resourceId(String resourceId) {
    g();
    this.resourceId = resourceId;
    return this;
  }

  public EvalProductModel rxBus(RxBus rxBus) {
    g();
    this.bus = rxBus;
    return this;
  }

  public EvalProductModel withId(long id) {
    super.a(id);
    return this;
  }

  public EvalProductModel withStringId(CharSequence id) {
    super.a(id);
    return this;
  }

  public EvalProductModel withShown(boolean shown) {
    super.a(shown);
    return this;
  }

  public EvalProductModel withShowCalled() {
    super.h();
    return this;
  }

  public EvalProductModel withHideCalled() {
    super.i();
    return this;
  }

  /**
   * product and resourceId use equals, with null matching only null. resourceType compares as an
   * int. bus and the listeners count only by null-ness.
   */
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
      if (product != null ? !product.equals(that.product) : that.product != null) {
        return false;
      }
      if (resourceType != that.resourceType) {
        return false;
      }
      if (resourceId != null ? !resourceId.equals(that.resourceId) : that.resourceId != null) {
        return false;
      }
      if ((bus == null) != (that.bus == null)) {
        return false;
      }
      return true;
    }
    return false;
  }

  /**
   * This stays consistent with equals. product and resourceId add their hash or 0, resourceType
   * adds its value, and bus and the listeners add 1 or 0.
   */
  @Override
  public int hashCode() {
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
