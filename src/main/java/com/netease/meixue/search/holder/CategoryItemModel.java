/*
 * Carries one TagItem, its position, an RxBus and the isForGoods flag into a CategoryItemHolder
 * whose view comes from holder_goods_category_item. The base class builds the holder from
 * isForGoods and binds through bindHolder, which passes rxBus, position and item to bindItem, so
 * these fields should be set before the model is added. The id, show and hide overrides route to
 * the with-methods so chained calls keep this type. State is recorded at addTo and checked again
 * before and after binding, so a setter call made after adding fails those checks.
 */
package com.netease.meixue.search.holder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.R;
import com.netease.meixue.data.model.goods.TagItem;
import com.netease.meixue.utils.RxBus;

public class CategoryItemModel extends BaseCategoryItemModel implements GeneratedModel<CategoryItemHolder> {
  /**
   * Only the null or non-null state of this listener takes part in equals and hashCode.
   */
  private OnModelBoundListener<CategoryItemModel, CategoryItemHolder> boundListener_0;
  private OnModelUnboundListener<CategoryItemModel, CategoryItemHolder> unboundListener_1;

  @Override
  public EpoxyModel id(long id) {
    // Each override calls its with-method, which runs the base version and returns this, so the
    // returned EpoxyModel is still this CategoryItemModel.
    return withId(id);
  }

  @Override
  public EpoxyModel id(CharSequence key) {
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
    // Stores the state that validateStateHasNotChangedSinceAdded compares against during both bind
    // hooks.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyModel, CategoryItemHolder view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CategoryItemHolder view, final int position) {
    if (boundListener_0 != null) {
      // The listener runs ahead of the post-bind check, so any change it makes to the model is
      // caught there.
      boundListener_0.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(final CategoryItemHolder view) {
    super.unbind(view);
    if (unboundListener_1 != null) {
      unboundListener_1.onModelUnbound(this, view);
    }
  }

  /**
   * Every setter calls onMutation() before writing its field.
   */
  public CategoryItemModel setRxBus(RxBus rxBus) {
    onMutation();

    this.rxBus = rxBus;

    return this;
  }

  public CategoryItemModel setItem(TagItem item) {
    onMutation();

    this.item = item;

    return this;
  }

  /**
   * createHolder in the base class reads isForGoods, so it has to be set before a holder is
   * created; equals also compares it.
   */
  public CategoryItemModel setForGoods(boolean isForGoods) {
    onMutation();

    this.isForGoods = isForGoods;

    return this;
  }

  public CategoryItemModel setPosition(int position) {
    onMutation();

    this.position = position;

    return this;
  }

  public CategoryItemModel withId(long id) {
    super.id(id);
    return this;
  }

  public CategoryItemModel withIdText(CharSequence key) {
    super.id(key);
    return this;
  }

  public CategoryItemModel withVisible() {
    super.show();
    return this;
  }

  public CategoryItemModel withShow(boolean show) {
    super.show(show);
    return this;
  }

  public CategoryItemModel withHidden() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.holder_goods_category_item;
  }

  @Override
  public boolean equals(Object EpoxyModel) {
    if (EpoxyModel == this) return true;
    if (!(EpoxyModel instanceof CategoryItemModel)) return false;
    if (!super.equals(EpoxyModel)) return false;
    CategoryItemModel that = (CategoryItemModel) EpoxyModel;
    if ((boundListener_0 == null) != (that.boundListener_0 == null)) return false;
    if ((unboundListener_1 == null) != (that.unboundListener_1 == null)) return false;
    // rxBus counts only by nullness, so swapping one bus for another leaves two models equal,
    // while item, isForGoods and position are compared by value.
    if ((rxBus == null) != (that.rxBus == null)) return false;
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    if (isForGoods != that.isForGoods) return false;
    if (position != that.position) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener_0 != null ? 1 : 0);
    result = 31 * result + (unboundListener_1 != null ? 1 : 0);
    result = 31 * result + (rxBus != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (isForGoods ? 1 : 0);
    // position is added last and is not scaled, so two models that differ only in position 3 and 4
    // get hash codes exactly one apart.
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
