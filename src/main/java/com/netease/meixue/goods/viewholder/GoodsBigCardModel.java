/*
 * Describes one flash-sale item shown as a big card in an Epoxy list, using a fresh
 * GoodsBigCardHolder on the holder_goods_big_card layout. Callers chain the setters and the id,
 * show and hide helpers, then add the model to an EpoxyController. Every setter calls onMutation
 * first so Epoxy can flag changes made after the model was added. Bound data flows through the
 * base class into the holder. The pre-bind and post-bind checks compare the model with its state
 * at add time, so equals and hashCode must cover each field the card displays.
 */
package com.netease.meixue.goods.viewholder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.R;
import com.netease.meixue.data.model.goods.GoodsFlashSale;
import com.netease.meixue.utils.RxBus;

/**
 * Model for displaying a single flash item with big card
 */
public class GoodsBigCardModel extends GoodsBigCardModelBase implements GeneratedModel<GoodsBigCardHolder> {
  /**
   * Optional callbacks: when non-null, they run after each bind and after each unbind, and equals
   * only checks whether they are set.
   */
  private OnModelBoundListener<GoodsBigCardModel, GoodsBigCardHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<GoodsBigCardModel, GoodsBigCardHolder> onModelUnboundListener_epoxyGeneratedModel;

  public GoodsBigCardModel() {
    super();
  }

  /**
   * The id, show and hide overrides delegate to the with* methods, so the same instance comes back
   * for chaining.
   */
  @Override
  public GoodsBigCardModel id(long id) {
    return withId(id);
  }

  @Override
  public EpoxyModel id(CharSequence charSequence) {
    return withIdText(charSequence);
  }

  @Override
  public EpoxyModel show(boolean shouldShow) {
    return withShown(shouldShow);
  }

  @Override
  public EpoxyModel show() {
    return withShow();
  }

  @Override
  public EpoxyModel hide() {
    return withHide();
  }

  @Override
  protected GoodsBigCardHolder createNewHolder() {
    return newHolder();
  }

  /**
   * Adds the model to the controller, then runs Epoxy's debug validation for it.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, GoodsBigCardHolder view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Order matters: the bound listener runs before the check, so a listener that changes the model
   * makes the check fail.
   */
  @Override
  public void handlePostBind(GoodsBigCardHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(GoodsBigCardHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  public GoodsBigCardModel setRxBus(RxBus rxBus) {
    onMutation();
    this.rxBus = rxBus;
    return this;
  }

  public GoodsBigCardModel setItem(GoodsFlashSale.Item item) {
    onMutation();
    this.item = item;
    return this;
  }

  public GoodsFlashSale.Item getItem() {
    return this.item;
  }

  public GoodsBigCardModel setPosition(int position) {
    onMutation();
    this.position = position;
    return this;
  }

  public GoodsBigCardModel withId(long id) {
    super.id(id);
    return this;
  }

  public GoodsBigCardModel withIdText(CharSequence id) {
    super.id(id);
    return this;
  }

  public GoodsBigCardModel withShow() {
    super.show();
    return this;
  }

  public GoodsBigCardModel withShown(boolean show) {
    super.show(show);
    return this;
  }

  public GoodsBigCardModel withHide() {
    super.hide();
    return this;
  }

  protected GoodsBigCardHolder newHolder() {
    return new GoodsBigCardHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.holder_goods_big_card;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GoodsBigCardModel)) return false;
    if (!super.equals(o)) return false;
    GoodsBigCardModel that = (GoodsBigCardModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    // The bus is compared only by presence: two models with different non-null RxBus instances are
    // equal, so swapping the bus alone does not make Epoxy rebind the card.
    if ((rxBus == null) != (that.rxBus == null)) return false;
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    if (position != that.position) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals. Presence flags for the listeners and the bus add 1 or 0, the item adds its
    // own hash, and each step multiplies by 31. For example, two models that differ only in
    // position 3 versus 4 get results exactly 1 apart.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (rxBus != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + position;
    return result;
  }

  @Override
  public String toString() {
    return "GoodsBigCardModel_{" +
        "rxBus=" + rxBus +
        ", item=" + item +
        ", position=" + position +
        "}" + super.toString();
  }
}
