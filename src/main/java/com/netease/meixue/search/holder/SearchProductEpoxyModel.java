package com.netease.meixue.search.holder;

import android.view.View;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.j;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.s;
import com.netease.meixue.data.entity.ProductSummaryEntity;
import com.netease.meixue.utils.RxBus;

/**
 * Epoxy model for a product search result bound to a plain View. It has no position field.
 */
public class SearchProductEpoxyModel extends SearchProductModel implements s<View> {
  private aa<SearchProductEpoxyModel, View> boundListener_0;
  private ab<SearchProductEpoxyModel, View> unboundListener_1;

  @Override
  public o a(long id) {
    return withId(id);
  }

  @Override
  public o a(CharSequence key) {
    return withIdText(key);
  }

  @Override
  public o a(boolean show) {
    return withShow(show);
  }

  @Override
  public o h() {
    return withHidden();
  }

  @Override
  public o i() {
    return withVisible();
  }

  @Override
  public void a(j modelCollector) {
    super.a(modelCollector);
    b(modelCollector);
  }

  @Override
  public void a(r epoxyModel, View view, int position) {
    a("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void a(final View view, final int position) {
    if (boundListener_0 != null) {
      boundListener_0.a(this, view, position);
    }
    a("The model was changed during the bind call.", position);
  }

  @Override
  public void b(final View view) {
    super.b(view);
    if (unboundListener_1 != null) {
      unboundListener_1.a(this, view);
    }
  }

  /**
   * Every setter calls g() before writing its field.
   */
  public SearchProductEpoxyModel setProduct(ProductSummaryEntity product) {
    g();

    this.product = product;

    return this;
  }

  public SearchProductEpoxyModel setListener(RxBus listener) {
    g();

    this.listener = listener;

    return this;
  }

  public SearchProductEpoxyModel withId(long id) {
    super.a(id);
    return this;
  }

  public SearchProductEpoxyModel withIdText(CharSequence key) {
    super.a(key);
    return this;
  }

  public SearchProductEpoxyModel withHidden() {
    super.h();
    return this;
  }

  public SearchProductEpoxyModel withShow(boolean show) {
    super.a(show);
    return this;
  }

  public SearchProductEpoxyModel withVisible() {
    super.i();
    return this;
  }

  /**
   * product and the RxBus listener are compared with equals. The bound and unbound listeners count
   * only by presence.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SearchProductEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    SearchProductEpoxyModel that = (SearchProductEpoxyModel) o;
    if ((boundListener_0 == null) != (that.boundListener_0 == null)) return false;
    if ((unboundListener_1 == null) != (that.unboundListener_1 == null)) return false;
    if (product != null ? !product.equals(that.product) : that.product != null) return false;
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) return false;
    return true;
  }

  /**
   * This mirrors equals: product and listener add their hashes, and the bound and unbound
   * listeners add 1 or 0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener_0 != null ? 1 : 0);
    result = 31 * result + (unboundListener_1 != null ? 1 : 0);
    result = 31 * result + (product != null ? product.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  /**
   * The output uses the name SearchProductModel_ and prints listener under the label "rxBus".
   */
  @Override
  public String toString() {
    return "SearchProductModel_{"
        + "product=" + product
        + ", rxBus=" + listener
        + "}"
        + super.toString();
  }
}
