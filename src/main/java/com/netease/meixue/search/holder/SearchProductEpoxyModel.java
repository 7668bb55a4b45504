/*
 * Holds a ProductSummaryEntity and an RxBus listener for a product row that SearchProductModel
 * binds straight onto a View. The two setters call onMutation before writing, and the id, show and
 * hide overrides go through typed with-methods so chained calls return this model. addTo records
 * the model's state, and the pre-bind and post-bind hooks check that it has not changed since
 * then. Optional bound and unbound listeners run after bind and after unbind.
 */
package com.netease.meixue.search.holder;

import android.view.View;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.data.entity.ProductSummaryEntity;
import com.netease.meixue.utils.RxBus;

public class SearchProductEpoxyModel extends SearchProductModel implements GeneratedModel<View> {
  /**
   * Only this listener's nullness takes part in equals and hashCode.
   */
  private OnModelBoundListener<SearchProductEpoxyModel, View> boundListener_0;
  private OnModelUnboundListener<SearchProductEpoxyModel, View> unboundListener_1;

  @Override
  public EpoxyModel id(long id) {
    return withId(id);
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    // Passes through withIdText, which returns this, so the EpoxyModel result is still this
    // SearchProductEpoxyModel.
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
    // Records the state checked later by validateStateHasNotChangedSinceAdded, so product and
    // listener belong before addTo.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyModel, View view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final View view, final int position) {
    if (boundListener_0 != null) {
      // The listener runs before the post-bind check, so any mutation it makes is reported there.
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
  public SearchProductEpoxyModel setProduct(ProductSummaryEntity product) {
    onMutation();

    this.product = product;

    return this;
  }

  /**
   * Compared with equals in equals and hashCode, so replacing the RxBus with a non-equal one
   * counts as a change.
   */
  public SearchProductEpoxyModel setListener(RxBus listener) {
    onMutation();

    this.listener = listener;

    return this;
  }

  public SearchProductEpoxyModel withId(long id) {
    super.id(id);
    return this;
  }

  public SearchProductEpoxyModel withIdText(CharSequence key) {
    super.id(key);
    return this;
  }

  public SearchProductEpoxyModel withVisible() {
    super.show();
    return this;
  }

  public SearchProductEpoxyModel withShow(boolean show) {
    super.show(show);
    return this;
  }

  public SearchProductEpoxyModel withHidden() {
    super.hide();
    return this;
  }

  @Override
  public boolean equals(Object EpoxyModel) {
    if (EpoxyModel == this) return true;
    if (!(EpoxyModel instanceof SearchProductEpoxyModel)) return false;
    if (!super.equals(EpoxyModel)) return false;
    SearchProductEpoxyModel that = (SearchProductEpoxyModel) EpoxyModel;
    if ((boundListener_0 == null) != (that.boundListener_0 == null)) return false;
    if ((unboundListener_1 == null) != (that.unboundListener_1 == null)) return false;
    // product and listener are the only data fields compared; this model keeps no position.
    if (product != null ? !product.equals(that.product) : that.product != null) return false;
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener_0 != null ? 1 : 0);
    result = 31 * result + (unboundListener_1 != null ? 1 : 0);
    result = 31 * result + (product != null ? product.hashCode() : 0);
    // With a super hash h, both listeners null, and product and listener null, the result is
    // 29791*31*h, because each of the four steps multiplies by 31.
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SearchProductModel_{"
        + "product=" + product
        + ", rxBus=" + listener
        + "}"
        + super.toString();
  }
}
