package com.netease.meixue.makeup.viewholder;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.j;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.s;
import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;

/**
 * Sort row model using holder_sort_view_item. Its overrides return this so calls can be chained.
 */
public class SortViewItemModel extends SortViewItemModelBase implements s<SortViewItemHolder> {
  private aa<SortViewItemModel, SortViewItemHolder> onModelBoundListener;
  private ab<SortViewItemModel, SortViewItemHolder> onModelUnboundListener;

  @Override
  public SortViewItemModel a(long id) {
    super.a(id);
    return this;
  }

  @Override
  public SortViewItemModel a(CharSequence title) {
    super.a(title);
    return this;
  }

  @Override
  public SortViewItemModel h() {
    super.h();
    return this;
  }

  @Override
  public SortViewItemModel a(boolean enabled) {
    super.a(enabled);
    return this;
  }

  @Override
  public SortViewItemModel i() {
    super.i();
    return this;
  }

  /**
   * Returns a new holder on each call.
   */
  @Override
  protected SortViewItemHolder l() {
    return new SortViewItemHolder();
  }

  @Override
  protected int d() {
    return R.layout.holder_sort_view_item;
  }

  @Override
  public void a(j controller) {
    super.a(controller);
    b(controller);
  }

  @Override
  public void a(r state, SortViewItemHolder holder, int position) {
    a("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void a(SortViewItemHolder holder, int position) {
    // The bound listener, if set, runs before the final call with the position.
    if (onModelBoundListener != null) {
      onModelBoundListener.a(this, holder, position);
    }
    a("The model was changed during the bind call.", position);
  }

  @Override
  public void b(SortViewItemHolder holder) {
    // The unbound listener, if set, runs after the superclass step.
    super.b(holder);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.a(this, holder);
    }
  }

  /**
   * The bus is stored only after g() runs.
   */
  public SortViewItemModel withSortListener(RxBus sortListener) {
    g();
    this.sortListener = sortListener;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SortViewItemModel) || !super.equals(o)) {
      return false;
    }
    SortViewItemModel that = (SortViewItemModel) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((sortListener == null) != (that.sortListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each term adds 0 or 1, matching the null checks in equals.
    result = 31 * result + ((onModelBoundListener != null) ? 1 : 0);
    result = 31 * result + ((onModelUnboundListener != null) ? 1 : 0);
    result = 31 * result + (sortListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the bus under the name rxBus, followed by the superclass text.
    return "SortViewItemModel_{"
        + "rxBus=" + sortListener
        + "}"
        + super.toString();
  }
}
