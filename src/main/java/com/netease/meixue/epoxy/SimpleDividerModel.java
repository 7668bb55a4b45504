package com.netease.meixue.epoxy;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.j;
import com.airbnb.epoxy.m;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.s;

/**
 * Epoxy-style divider model; it keeps no row data, only optional bound and unbound listeners.
 */
public class SimpleDividerModel extends BaseDividerModel implements s<DividerHolder> {
  private aa<SimpleDividerModel, DividerHolder> onModelBoundListener_epoxyGeneratedModel;
  private ab<SimpleDividerModel, DividerHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public o a(long id) {
    return id(id);
  }

  @Override
  public o a(CharSequence key) {
    return id(key);
  }

  @Override
  public o a(boolean show) {
    return show(show);
  }

  /**
   * Both unbind overloads funnel into unbind(DividerHolder); another holder type throws
   * ClassCastException.
   */
  @Override
  public void b(m holder) {
    unbind((DividerHolder) holder);
  }

  @Override
  public void b(Object holder) {
    unbind((DividerHolder) holder);
  }

  @Override
  public o h() {
    return hide();
  }

  @Override
  public o i() {
    return show();
  }

  @Override
  public void a(j controller) {
    super.a(controller);
    b(controller);
  }

  @Override
  public void a(r modelCache, DividerHolder holder, int position) {
    a("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void a(DividerHolder holder, int position) {
    // The bound listener, if set, runs before a(...) with the bind-call message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.a(this, holder, position);
    }
    a("The model was changed during the bind call.", position);
  }

  public void unbind(DividerHolder holder) {
    // The superclass step runs before the unbound listener.
    super.b(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.a(this, holder);
    }
  }

  public SimpleDividerModel id(long id) {
    super.a(id);
    return this;
  }

  public SimpleDividerModel id(CharSequence key) {
    super.a(key);
    return this;
  }

  public SimpleDividerModel hide() {
    super.h();
    return this;
  }

  public SimpleDividerModel show(boolean show) {
    super.a(show);
    return this;
  }

  public SimpleDividerModel show() {
    super.i();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SimpleDividerModel)) return false;
    // Only the nullness of the listeners and rxBus is compared, so any two dividers whose buses
    // are both set are equal.
    if (!super.equals(o)) return false;
    SimpleDividerModel that = (SimpleDividerModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((rxBus == null) != (that.rxBus == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds only 1 or 0, which keeps the hash in line with equals.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (rxBus != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SimpleDividerModel_{"
        + "rxBus=" + rxBus
        + "}"
        + super.toString();
  }
}
