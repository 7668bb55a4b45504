/*
 * Holds a BrandSummaryEntity, an RxBus listener and a position for a brand row that
 * SearchBrandModel binds straight onto a View. The setters call onMutation before writing, and the
 * with-methods and overridden id, show and hide return this model for chaining. addTo records the
 * model's state, and the pre-bind and post-bind hooks check that nothing changed after adding or
 * during bind. Optional bound and unbound listeners run after bind and after unbind, and equals
 * and hashCode cover brand, listener and position.
 */
package com.netease.meixue.search.holder;

import android.view.View;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.data.entity.BrandSummaryEntity;
import com.netease.meixue.utils.RxBus;

public class SearchBrandEpoxyModel extends SearchBrandModel implements GeneratedModel<View> {
  /**
   * Equality looks only at whether this listener is null, not at which listener it is.
   */
  private OnModelBoundListener<SearchBrandEpoxyModel, View> boundListener_0;
  private OnModelUnboundListener<SearchBrandEpoxyModel, View> unboundListener_1;

  @Override
  public EpoxyModel id(long id) {
    return withId(id);
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    // Returns the result of withIdText, so the caller gets this SearchBrandEpoxyModel typed as
    // EpoxyModel.
    return withIdText(key);
  }

  @Override
  public EpoxyModel show(boolean show) {
    return withShow(show);
  }

  @Override
  public EpoxyModel show() {
    return withVisible();
  }

  @Override
  public EpoxyModel hide() {
    return withHidden();
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Records the state that the two validate calls in the bind hooks compare against, so brand,
    // listener and position must be set before this point.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyModel, View view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final View view, final int position) {
    if (boundListener_0 != null) {
      // Runs before the post-bind validation, so a listener that mutates the model fails that
      // validation.
      boundListener_0.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(final View view) {
    super.unbind(view);
    if (unboundListener_1 != null) {
      unboundListener_1.onModelUnbound(this, view);
    }
  }

  /**
   * Every setter calls onMutation() before writing its field.
   */
  public SearchBrandEpoxyModel setBrand(BrandSummaryEntity brand) {
    onMutation();

    this.brand = brand;

    return this;
  }

  /**
   * Unlike rxBus in CategoryItemModel, this listener is compared with equals, so a different RxBus
   * makes the model unequal.
   */
  public SearchBrandEpoxyModel setListener(RxBus listener) {
    onMutation();

    this.listener = listener;

    return this;
  }

  public SearchBrandEpoxyModel setPosition(int position) {
    onMutation();

    this.position = position;

    return this;
  }

  public SearchBrandEpoxyModel withId(long id) {
    super.id(id);
    return this;
  }

  public SearchBrandEpoxyModel withIdText(CharSequence key) {
    super.id(key);
    return this;
  }

  public SearchBrandEpoxyModel withVisible() {
    super.show();
    return this;
  }

  public SearchBrandEpoxyModel withShow(boolean show) {
    super.show(show);
    return this;
  }

  public SearchBrandEpoxyModel withHidden() {
    super.hide();
    return this;
  }

  @Override
  public boolean equals(Object EpoxyModel) {
    if (EpoxyModel == this) return true;
    if (!(EpoxyModel instanceof SearchBrandEpoxyModel)) return false;
    if (!super.equals(EpoxyModel)) return false;
    SearchBrandEpoxyModel that = (SearchBrandEpoxyModel) EpoxyModel;
    if ((boundListener_0 == null) != (that.boundListener_0 == null)) return false;
    if ((unboundListener_1 == null) != (that.unboundListener_1 == null)) return false;
    if (brand != null ? !brand.equals(that.brand) : that.brand != null) return false;
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) return false;
    if (position != that.position) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener_0 != null ? 1 : 0);
    result = 31 * result + (unboundListener_1 != null ? 1 : 0);
    result = 31 * result + (brand != null ? brand.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    // position goes in last, unscaled, so models that differ only by position have hash codes that
    // differ by the same amount.
    result = 31 * result + position;
    return result;
  }

  @Override
  public String toString() {
    // Prints brand, the listener under the label rxBus, and position, followed by the base model's
    // string.
    return "SearchBrandModel_{"
        + "brand=" + brand
        + ", rxBus=" + listener
        + ", position=" + position
        + "}"
        + super.toString();
  }
}
