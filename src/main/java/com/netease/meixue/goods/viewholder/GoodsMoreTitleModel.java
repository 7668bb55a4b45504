/*
 * Epoxy model for the title row, which holds an RxBus and a long update time and uses the
 * holder_goods_more_title layout. Setters call onMutation before writing. addTo records the state
 * when the model is added, and both bind hooks check that it is still the same. Beyond the base
 * class's check, equals treats two models as equal when their listeners and RxBus are both set or
 * both unset and their update times match, so a different RxBus instance alone does not make the
 * row look changed.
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
import com.netease.meixue.utils.RxBus;

public class GoodsMoreTitleModel extends GoodsMoreTitleModelBase implements GeneratedModel<GoodsMoreTitleHolder> {
  private OnModelBoundListener<GoodsMoreTitleModel, GoodsMoreTitleHolder> boundListener;
  private OnModelUnboundListener<GoodsMoreTitleModel, GoodsMoreTitleHolder> unboundListener;

  @Override
  public EpoxyModel id(long id) {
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
  protected GoodsMoreTitleHolder createNewHolder() {
    return createHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model joins the controller before its state is recorded for the later bind checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, GoodsMoreTitleHolder object,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(GoodsMoreTitleHolder object, int position) {
    // A null listener is skipped; the check after it also catches changes the listener makes.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(GoodsMoreTitleHolder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  public GoodsMoreTitleModel setRxBus(RxBus rxBus) {
    // onMutation runs before the field changes so Epoxy can report edits made after the model was
    // added.
    onMutation();
    super.rxBus = rxBus;
    return this;
  }

  public GoodsMoreTitleModel setUpdateTime(long updateTime) {
    onMutation();
    super.updateTime = updateTime;
    return this;
  }

  public GoodsMoreTitleModel idLong(long id) {
    super.id(id);
    return this;
  }

  public GoodsMoreTitleModel idCharSequence(CharSequence key) {
    super.id(key);
    return this;
  }

  public GoodsMoreTitleModel show() {
    // Calls super.show(), not show(), which is this method.
    super.show();
    return this;
  }

  public GoodsMoreTitleModel setShown(boolean show) {
    super.show(show);
    return this;
  }

  public GoodsMoreTitleModel hide() {
    super.hide();
    return this;
  }

  protected GoodsMoreTitleHolder createHolder() {
    return new GoodsMoreTitleHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.holder_goods_more_title;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GoodsMoreTitleModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GoodsMoreTitleModel that = (GoodsMoreTitleModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    // rxBus counts only as present or absent, unlike updateTime, which must be equal.
    if ((rxBus == null) != (that.rxBus == null)) {
      return false;
    }
    if (updateTime != that.updateTime) {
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
    // Folds the 64-bit time into an int by XORing its high and low halves; for updateTime 2^32 + 5
    // the halves are 1 and 5, giving 4.
    result = 31 * result + (int) (updateTime ^ (updateTime >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "GoodsMoreTitleModel_{"
        + "rxBus=" + rxBus
        + ", updateTime=" + updateTime
        + "}"
        + super.toString();
  }
}
