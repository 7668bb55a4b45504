package com.netease.meixue.search.holder;

import android.view.View;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.j;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.s;
import com.netease.meixue.data.entity.BrandSummaryEntity;
import com.netease.meixue.utils.RxBus;

/**
 * Epoxy model for a brand search result bound to a plain View. brand, listener and position are
 * inherited fields.
 */
public class SearchBrandEpoxyModel extends SearchBrandModel implements s<View> {
  private aa<SearchBrandEpoxyModel, View> boundListener_0;
  private ab<SearchBrandEpoxyModel, View> unboundListener_1;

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
  public SearchBrandEpoxyModel setBrand(BrandSummaryEntity brand) {
    g();

    this.brand = brand;

    return this;
  }

  public SearchBrandEpoxyModel setListener(RxBus listener) {
    g();

    this.listener = listener;

    return this;
  }

  public SearchBrandEpoxyModel setPosition(int position) {
    g();

    this.position = position;

    return this;
  }

  public SearchBrandEpoxyModel withId(long id) {
    super.a(id);
    return this;
  }

  public SearchBrandEpoxyModel withIdText(CharSequence key) {
    super.a(key);
    return this;
  }

  public SearchBrandEpoxyModel withHidden() {
    super.h();
    return this;
  }

  public SearchBrandEpoxyModel withShow(boolean show) {
    super.a(show);
    return this;
  }

  public SearchBrandEpoxyModel withVisible() {
    super.i();
    return this;
  }

  /**
   * Unlike CategoryItemModel, the RxBus listener is compared with equals here, not just by
   * presence. Position must also match.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SearchBrandEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    SearchBrandEpoxyModel that = (SearchBrandEpoxyModel) o;
    if ((boundListener_0 == null) != (that.boundListener_0 == null)) return false;
    if ((unboundListener_1 == null) != (that.unboundListener_1 == null)) return false;
    if (brand != null ? !brand.equals(that.brand) : that.brand != null) return false;
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) return false;
    if (position != that.position) return false;
    return true;
  }

  /**
   * This mirrors equals: brand, listener and position add their hashes or values, and listeners
   * add 1 or 0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener_0 != null ? 1 : 0);
    result = 31 * result + (unboundListener_1 != null ? 1 : 0);
    result = 31 * result + (brand != null ? brand.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    result = 31 * result + position;
    return result;
  }

  /**
   * The output uses the name SearchBrandModel_ and prints listener under the label "rxBus".
   */
  @Override
  public String toString() {
    return "SearchBrandModel_{"
        + "brand=" + brand
        + ", rxBus=" + listener
        + ", position=" + position
        + "}"
        + super.toString();
  }
}
