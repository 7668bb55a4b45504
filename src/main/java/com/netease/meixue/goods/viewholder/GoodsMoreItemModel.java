/*
 * Epoxy model for a RecyclerView row that carries a left and a right GoodsProduct, an RxBus and
 * two int fields, all inherited from its base class; this class adds chaining setters, holder
 * creation, the layout and value equality. Each setter calls onMutation before writing. addTo
 * records the model's state when it is added, and the pre-bind and post-bind hooks check that the
 * state has not changed since. equals and hashCode decide whether Epoxy sees a rebuilt row as new
 * content.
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
import com.netease.meixue.data.model.goods.GoodsProduct;
import com.netease.meixue.utils.RxBus;

public class GoodsMoreItemModel extends GoodsMoreItemModelBase implements GeneratedModel<GoodsMoreItemHolder> {
  /**
   * Optional hooks for after bind and after unbind; equals and hashCode look only at whether each
   * is set, never at which object it is.
   */
  private OnModelBoundListener<GoodsMoreItemModel, GoodsMoreItemHolder> boundListener;
  private OnModelUnboundListener<GoodsMoreItemModel, GoodsMoreItemHolder> unboundListener;

  /**
   * The id and show(boolean) overrides forward to methods that return this class, so chained calls
   * keep the concrete type.
   */
  @Override
  public GoodsMoreItemModel id(long id) {
    return idLong(id);
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    // Declared as EpoxyModel, so code chaining from this call needs a cast to reach this class's
    // setters.
    return idCharSequence(key);
  }

  @Override
  public EpoxyModel show(boolean show) {
    return setShown(show);
  }

  @Override
  protected GoodsMoreItemHolder createNewHolder() {
    return createHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added to the controller first; addWithDebugValidation then records the state
    // that handlePreBind and handlePostBind compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, GoodsMoreItemHolder object,
      int position) {
    // Fails with this message if any field was set between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(GoodsMoreItemHolder object, int position) {
    // The listener runs before the second check, so a change it makes to the model is also
    // reported.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(GoodsMoreItemHolder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  public GoodsMoreItemModel setRxBus(RxBus rxBus) {
    // onMutation comes before the write so Epoxy can report a setter call made after the model was
    // added.
    onMutation();
    super.rxBus = rxBus;
    return this;
  }

  public GoodsMoreItemModel setLeftProduct(GoodsProduct leftProduct) {
    onMutation();
    super.leftProduct = leftProduct;
    return this;
  }

  public GoodsMoreItemModel setRightProduct(GoodsProduct rightProduct) {
    onMutation();
    super.rightProduct = rightProduct;
    return this;
  }

  /**
   * Writes the inherited position field, which toString prints as leftPosition.
   */
  public GoodsMoreItemModel setLeftPosition(int leftPosition) {
    onMutation();
    super.position = leftPosition;
    return this;
  }

  /**
   * Writes the inherited size field, which toString prints as rightPosition.
   */
  public GoodsMoreItemModel setRightPosition(int rightPosition) {
    onMutation();
    super.size = rightPosition;
    return this;
  }

  public GoodsMoreItemModel idLong(long id) {
    super.id(id);
    return this;
  }

  public GoodsMoreItemModel idCharSequence(CharSequence key) {
    super.id(key);
    return this;
  }

  public GoodsMoreItemModel show() {
    // Calls super.show(), not show(), because show() here is this method and would loop.
    super.show();
    return this;
  }

  public GoodsMoreItemModel setShown(boolean show) {
    super.show(show);
    return this;
  }

  public GoodsMoreItemModel hide() {
    // Calls super.hide(), not hide(), because hide() here is this method and would loop.
    super.hide();
    return this;
  }

  protected GoodsMoreItemHolder createHolder() {
    return new GoodsMoreItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.holder_goods_more_item;
  }

  /**
   * rxBus and both products are compared with their own equals, and two nulls count as equal;
   * position and size must match exactly.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GoodsMoreItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GoodsMoreItemModel that = (GoodsMoreItemModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if (rxBus != null ? !rxBus.equals(that.rxBus) : that.rxBus != null) {
      return false;
    }
    if (leftProduct != null ? !leftProduct.equals(that.leftProduct) : that.leftProduct != null) {
      return false;
    }
    if (rightProduct != null ? !rightProduct.equals(that.rightProduct) : that.rightProduct != null) {
      return false;
    }
    if (position != that.position) {
      return false;
    }
    if (size != that.size) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step is result = 31 * result + field, in the same field order as equals; with result 10
    // before the last two steps, position 2 and size 3 give 31*10+2 = 312, then 31*312+3 = 9675.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (rxBus != null ? rxBus.hashCode() : 0);
    result = 31 * result + (leftProduct != null ? leftProduct.hashCode() : 0);
    result = 31 * result + (rightProduct != null ? rightProduct.hashCode() : 0);
    result = 31 * result + position;
    result = 31 * result + size;
    return result;
  }

  @Override
  public String toString() {
    return "GoodsMoreItemModel_{"
        + "rxBus=" + rxBus
        + ", leftProduct=" + leftProduct
        + ", rightProduct=" + rightProduct
        + ", leftPosition=" + position
        + ", rightPosition=" + size
        + "}"
        + super.toString();
  }
}
