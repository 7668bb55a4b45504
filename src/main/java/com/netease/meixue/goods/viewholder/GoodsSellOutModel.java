/*
 * Epoxy model for the sell-out row, which holds an RxBus and a list of GoodsFlashSale items and
 * uses the holder_goods_sell_out layout. Setters call onMutation before writing. addTo records the
 * state once the model is added, and the bind hooks check that it has not changed. equals compares
 * the item lists with List.equals, element by element in order, but counts the RxBus only as set
 * or unset, so swapping in another RxBus does not make Epoxy rebind the row.
 */
package com.netease.meixue.goods.viewholder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.R;
import com.netease.meixue.data.model.goods.GoodsFlashSale;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class GoodsSellOutModel extends GoodsSellOutModelBase implements GeneratedModel<GoodsSellOutHolder> {
  private OnModelBoundListener<GoodsSellOutModel, GoodsSellOutHolder> boundListener;
  private OnModelUnboundListener<GoodsSellOutModel, GoodsSellOutHolder> unboundListener;

  @Override
  public GoodsSellOutModel id(long id) {
    return idLong(id);
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    return idCharSequence(key);
  }

  @Override
  public EpoxyModel show(boolean show) {
    return setShown(show);
  }

  @Override
  protected GoodsSellOutHolder createNewHolder() {
    return createHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state only after super.addTo has added the model to the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, GoodsSellOutHolder object,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(GoodsSellOutHolder object, int position) {
    if (boundListener != null) {
      // Runs before the post-bind check, so the check also covers any change the listener makes.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(GoodsSellOutHolder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  public GoodsSellOutModel setRxBus(RxBus rxBus) {
    // onMutation first, so Epoxy can report a setter used after the model was added.
    onMutation();
    super.rxBus = rxBus;
    return this;
  }

  /**
   * Stores the caller's list itself; changing that list later also changes this model's equals and
   * hashCode.
   */
  public GoodsSellOutModel setItems(List<GoodsFlashSale.Item> items) {
    onMutation();
    super.items = items;
    return this;
  }

  public GoodsSellOutModel idLong(long id) {
    super.id(id);
    return this;
  }

  public GoodsSellOutModel idCharSequence(CharSequence key) {
    super.id(key);
    return this;
  }

  public GoodsSellOutModel show() {
    // Calls super.show(), not show(), because show() here is this method.
    super.show();
    return this;
  }

  public GoodsSellOutModel setShown(boolean show) {
    super.show(show);
    return this;
  }

  public GoodsSellOutModel hide() {
    super.hide();
    return this;
  }

  protected GoodsSellOutHolder createHolder() {
    return new GoodsSellOutHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.holder_goods_sell_out;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GoodsSellOutModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GoodsSellOutModel that = (GoodsSellOutModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    // Only the presence of rxBus is compared here.
    if ((rxBus == null) != (that.rxBus == null)) {
      return false;
    }
    if (items != null ? !items.equals(that.items) : that.items != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (rxBus != null ? 1 : 0);
    // A null list adds 0; otherwise List.hashCode, which depends on every element in order.
    result = 31 * result + (items != null ? items.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GoodsSellOutModel_{"
        + "rxBus=" + rxBus
        + ", items=" + items
        + "}"
        + super.toString();
  }
}
