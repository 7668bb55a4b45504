/*
 * Epoxy model for the sort header row. It supplies the holder and layout, keeps the fluent setters
 * returning this type, and runs Epoxy's checks that the model does not change after it is added or
 * while it binds. withSortListener sets the bus that SortViewItemModelBase.bind hands to the
 * holder. The bound and unbound listeners are called after bind and after unbind, if they are set.
 */
package com.netease.meixue.makeup.viewholder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;

public class SortViewItemModel extends SortViewItemModelBase implements GeneratedModel<SortViewItemHolder> {
  private OnModelBoundListener<SortViewItemModel, SortViewItemHolder> onModelBoundListener;
  private OnModelUnboundListener<SortViewItemModel, SortViewItemHolder> onModelUnboundListener;

  @Override
  public SortViewItemModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * These covariant overrides keep chained calls such as id("ID_SORT").withSortListener(...) typed
   * as SortViewItemModel.
   */
  @Override
  public SortViewItemModel id(CharSequence title) {
    super.id(title);
    return this;
  }

  @Override
  public SortViewItemModel show() {
    super.show();
    return this;
  }

  @Override
  public SortViewItemModel show(boolean enabled) {
    super.show(enabled);
    return this;
  }

  @Override
  public SortViewItemModel hide() {
    super.hide();
    return this;
  }

  @Override
  protected SortViewItemHolder createNewHolder() {
    return new SortViewItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.holder_sort_view_item;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added first, then registered for Epoxy's debug validation.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder state, SortViewItemHolder holder, int position) {
    // Before binding, Epoxy checks that the model was not changed after it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(SortViewItemHolder holder, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, holder, position);
    }
    // This check runs after the bound listener, so a listener that changes the model is caught
    // too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(SortViewItemHolder holder) {
    // The base unbind runs before the listener is told.
    super.unbind(holder);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * The bus is stored only after onMutation() runs.
   */
  public SortViewItemModel withSortListener(RxBus sortListener) {
    onMutation();
    this.sortListener = sortListener;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Two models are equal when the base state matches and each listener and the bus are either
    // both set or both unset. The objects themselves are not compared, so swapping one bus for
    // another does not count as a change when diffing.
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
    // Mirrors equals: each of the three references adds only 0 or 1. Example: with only
    // sortListener set, the result is 31*(31*(31*h+0)+0)+1, where h is the base hash.
    int result = super.hashCode();
    result = 31 * result + ((onModelBoundListener != null) ? 1 : 0);
    result = 31 * result + ((onModelUnboundListener != null) ? 1 : 0);
    result = 31 * result + (sortListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists sortListener under the label rxBus, followed by the base model's text.
    return "SortViewItemModel_{"
        + "rxBus=" + sortListener
        + "}"
        + super.toString();
  }
}
