package com.netease.meixue.search.holder;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.j;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.s;
import com.netease.meixue.R;
import com.netease.meixue.data.model.goods.TagItem;
import com.netease.meixue.utils.RxBus;

/**
 * Epoxy model for one category tag item. Setters return this for chaining.
 */
public class CategoryItemModel extends BaseCategoryItemModel implements s<CategoryItemHolder> {
  private aa<CategoryItemModel, CategoryItemHolder> boundListener_0;
  private ab<CategoryItemModel, CategoryItemHolder> unboundListener_1;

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
  public void a(r epoxyModel, CategoryItemHolder view, int position) {
    a("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void a(final CategoryItemHolder view, final int position) {
    if (boundListener_0 != null) {
      boundListener_0.a(this, view, position);
    }
    a("The model was changed during the bind call.", position);
  }

  @Override
  public void b(final CategoryItemHolder view) {
    super.b(view);
    if (unboundListener_1 != null) {
      unboundListener_1.a(this, view);
    }
  }

  /**
   * Every setter calls g() before writing its field.
   */
  public CategoryItemModel setRxBus(RxBus rxBus) {
    g();

    this.rxBus = rxBus;

    return this;
  }

  public CategoryItemModel setItem(TagItem item) {
    g();

    this.item = item;

    return this;
  }

  public CategoryItemModel setForGoods(boolean isForGoods) {
    g();

    this.isForGoods = isForGoods;

    return this;
  }

  public CategoryItemModel setPosition(int position) {
    g();

    this.position = position;

    return this;
  }

  public CategoryItemModel withId(long id) {
    super.a(id);
    return this;
  }

  public CategoryItemModel withIdText(CharSequence key) {
    super.a(key);
    return this;
  }

  public CategoryItemModel withHidden() {
    super.h();
    return this;
  }

  public CategoryItemModel withShow(boolean show) {
    super.a(show);
    return this;
  }

  public CategoryItemModel withVisible() {
    super.i();
    return this;
  }

  /**
   * Inflates holder_goods_category_item for this model.
   */
  @Override
  protected int d() {
    return R.layout.holder_goods_category_item;
  }

  /**
   * rxBus counts only by presence, so swapping one bus for another keeps the models equal. item
   * uses its equals. isForGoods and position must match exactly, so moving the same item changes
   * equality.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CategoryItemModel)) return false;
    if (!super.equals(o)) return false;
    CategoryItemModel that = (CategoryItemModel) o;
    if ((boundListener_0 == null) != (that.boundListener_0 == null)) return false;
    if ((unboundListener_1 == null) != (that.unboundListener_1 == null)) return false;
    if ((rxBus == null) != (that.rxBus == null)) return false;
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    if (isForGoods != that.isForGoods) return false;
    if (position != that.position) return false;
    return true;
  }

  /**
   * This mirrors equals: rxBus adds only 1 or 0, while item, isForGoods and position add their
   * values.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener_0 != null ? 1 : 0);
    result = 31 * result + (unboundListener_1 != null ? 1 : 0);
    result = 31 * result + (rxBus != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (isForGoods ? 1 : 0);
    result = 31 * result + position;
    return result;
  }

  @Override
  public String toString() {
    return "CategoryItemModel_{"
        + "rxBus=" + rxBus
        + ", item=" + item
        + ", isForGoods=" + isForGoods
        + ", position=" + position
        + "}"
        + super.toString();
  }
}
