/*
 * Epoxy model for the pin header row, holding one GoodsTopInfo and using the
 * layout_goods_pin_header layout. setGoodsTopInfo calls onMutation before writing. addTo records
 * the model's state once it is added, and the pre-bind and post-bind hooks check that the state
 * has not changed. equals and hashCode combine the base class's result, whether each listener is
 * set, and the GoodsTopInfo's own equals and hashCode, so a new but equal GoodsTopInfo leaves the
 * row unchanged for Epoxy.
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
import com.netease.meixue.data.model.goods.GoodsTopInfo;

public class GoodsPinHeaderModel extends GoodsPinHeaderModelBase implements GeneratedModel<GoodsPinHeaderHolder> {
  private OnModelBoundListener<GoodsPinHeaderModel, GoodsPinHeaderHolder> boundListener;
  private OnModelUnboundListener<GoodsPinHeaderModel, GoodsPinHeaderHolder> unboundListener;

  @Override
  public GoodsPinHeaderModel id(long id) {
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
  protected GoodsPinHeaderHolder createNewHolder() {
    return createHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo adds the model first; the state recorded next is what handlePreBind and
    // handlePostBind compare with.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, GoodsPinHeaderHolder object,
      int position) {
    // Fails if the model's state differs from what was recorded at addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(GoodsPinHeaderHolder object, int position) {
    // Listener first, then the second check, so a model change made by the listener is reported
    // too.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(GoodsPinHeaderHolder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  public GoodsPinHeaderModel setGoodsTopInfo(GoodsTopInfo goodsTopInfo) {
    // Must precede the write so Epoxy can flag a change made after the model was added.
    onMutation();
    super.goodsTopInfo = goodsTopInfo;
    return this;
  }

  public GoodsPinHeaderModel idLong(long id) {
    super.id(id);
    return this;
  }

  public GoodsPinHeaderModel idCharSequence(CharSequence key) {
    super.id(key);
    return this;
  }

  public GoodsPinHeaderModel show() {
    // Calls super.show(), not show(), because show() here is this method and would loop.
    super.show();
    return this;
  }

  public GoodsPinHeaderModel setShown(boolean show) {
    super.show(show);
    return this;
  }

  public GoodsPinHeaderModel hide() {
    super.hide();
    return this;
  }

  protected GoodsPinHeaderHolder createHolder() {
    return new GoodsPinHeaderHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_goods_pin_header;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GoodsPinHeaderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GoodsPinHeaderModel that = (GoodsPinHeaderModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    // Two null infos count as equal; otherwise GoodsTopInfo.equals decides.
    if (goodsTopInfo != null ? !goodsTopInfo.equals(that.goodsTopInfo) : that.goodsTopInfo != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Seeds with the base hash and folds in each field with factor 31, matching the fields equals
    // checks.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (goodsTopInfo != null ? goodsTopInfo.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GoodsPinHeaderModel_{"
        + "goodsTopInfo=" + goodsTopInfo
        + "}"
        + super.toString();
  }
}
