/*
 * Epoxy model for a topic row, holding an RxBus, an int group position and a GoodsTopic, and using
 * the holder_goods_topic layout. Setters call onMutation before each write. addTo records the
 * state once the model is in the controller, and the bind hooks compare against it. Unlike the
 * title and sell-out models, equals here compares the RxBus with its own equals, so a different
 * RxBus instance can make Epoxy treat the row as changed.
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
import com.netease.meixue.data.model.goods.GoodsTopic;
import com.netease.meixue.utils.RxBus;

public class GoodsTopicModel extends GoodsTopicModelBase implements GeneratedModel<GoodsTopicHolder> {
  private OnModelBoundListener<GoodsTopicModel, GoodsTopicHolder> boundListener;
  private OnModelUnboundListener<GoodsTopicModel, GoodsTopicHolder> unboundListener;

  @Override
  public GoodsTopicModel id(long id) {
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
  protected GoodsTopicHolder createNewHolder() {
    return createHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo runs first so the state is recorded for a model that is already in the
    // controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, GoodsTopicHolder object,
      int position) {
    // Fails if any setter changed the model after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(GoodsTopicHolder object, int position) {
    if (boundListener != null) {
      // Called before the final check, so a change made inside the listener is also reported.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(GoodsTopicHolder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  public GoodsTopicModel setRxBus(RxBus rxBus) {
    // onMutation must precede the write for Epoxy to flag edits after the model was added.
    onMutation();
    super.rxBus = rxBus;
    return this;
  }

  /**
   * Any int is accepted; the value goes unchanged to the holder's bindTopic.
   */
  public GoodsTopicModel setGroupPosition(int groupPosition) {
    onMutation();
    super.groupPosition = groupPosition;
    return this;
  }

  public GoodsTopicModel setGoodsTopic(GoodsTopic goodsTopic) {
    onMutation();
    super.goodsTopic = goodsTopic;
    return this;
  }

  public GoodsTopicModel idLong(long id) {
    super.id(id);
    return this;
  }

  public GoodsTopicModel idCharSequence(CharSequence key) {
    super.id(key);
    return this;
  }

  public GoodsTopicModel show() {
    // Calls super.show(), not show(), because show() here is this method and would loop.
    super.show();
    return this;
  }

  public GoodsTopicModel setShown(boolean show) {
    super.show(show);
    return this;
  }

  public GoodsTopicModel hide() {
    super.hide();
    return this;
  }

  protected GoodsTopicHolder createHolder() {
    return new GoodsTopicHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.holder_goods_topic;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GoodsTopicModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GoodsTopicModel that = (GoodsTopicModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    // Null rxBus on both sides counts as equal; otherwise RxBus.equals decides.
    if (rxBus != null ? !rxBus.equals(that.rxBus) : that.rxBus != null) {
      return false;
    }
    if (groupPosition != that.groupPosition) {
      return false;
    }
    if (goodsTopic != null ? !goodsTopic.equals(that.goodsTopic) : that.goodsTopic != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the same fields as equals, each as result = 31 * result + field; for example,
    // result 7 before groupPosition 4 becomes 31*7+4 = 221.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (rxBus != null ? rxBus.hashCode() : 0);
    result = 31 * result + groupPosition;
    result = 31 * result + (goodsTopic != null ? goodsTopic.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GoodsTopicModel_{"
        + "rxBus=" + rxBus
        + ", groupPosition=" + groupPosition
        + ", goodsTopic=" + goodsTopic
        + "}"
        + super.toString();
  }
}
