/*
 * Epoxy model for one vote option row, holding an RxBus, the option's VoteItem, the whole VoteInfo
 * and an int position, and using the holder_vote_item layout. Setters call onMutation before
 * writing. addTo records the state once the model is added, and the pre-bind and post-bind hooks
 * check that it has not changed. equals compares the VoteItem and VoteInfo by their own equals and
 * the position exactly, while the RxBus and listeners count only as set or unset.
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
import com.netease.meixue.data.model.goods.VoteInfo;
import com.netease.meixue.utils.RxBus;

public class VoteItemModel extends VoteItemModelBase implements GeneratedModel<VoteItemHolder> {
  private OnModelBoundListener<VoteItemModel, VoteItemHolder> boundListener;
  private OnModelUnboundListener<VoteItemModel, VoteItemHolder> unboundListener;

  @Override
  public VoteItemModel id(long id) {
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
  protected VoteItemHolder createNewHolder() {
    return createHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state after super.addTo has placed the model in the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, VoteItemHolder object,
      int position) {
    // Fails if a setter ran after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(VoteItemHolder object, int position) {
    if (boundListener != null) {
      // Called before the last check, so a change the listener makes to the model is reported too.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(VoteItemHolder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  public VoteItemModel setRxBus(RxBus rxBus) {
    // onMutation first, so Epoxy can report a setter call made after the model was added.
    onMutation();
    super.rxBus = rxBus;
    return this;
  }

  public VoteItemModel setVoteItem(VoteInfo.VoteItem voteItem) {
    onMutation();
    super.voteItem = voteItem;
    return this;
  }

  /**
   * VoteItemModelBase.bind reads voteInfo.voteAllCount, so a model that is bound needs a non-null
   * VoteInfo here.
   */
  public VoteItemModel setVoteInfo(VoteInfo voteInfo) {
    onMutation();
    super.voteInfo = voteInfo;
    return this;
  }

  /**
   * The value is handed unchanged to the holder's bindVoteItem.
   */
  public VoteItemModel setPosition(int position) {
    onMutation();
    super.position = position;
    return this;
  }

  public VoteItemModel idLong(long id) {
    super.id(id);
    return this;
  }

  public VoteItemModel idCharSequence(CharSequence key) {
    super.id(key);
    return this;
  }

  public VoteItemModel show() {
    // Calls super.show(), not show(), because show() here is this method and would loop.
    super.show();
    return this;
  }

  public VoteItemModel setShown(boolean show) {
    super.show(show);
    return this;
  }

  public VoteItemModel hide() {
    super.hide();
    return this;
  }

  protected VoteItemHolder createHolder() {
    return new VoteItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.holder_vote_item;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VoteItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VoteItemModel that = (VoteItemModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    // Only whether rxBus is set matters here.
    if ((rxBus == null) != (that.rxBus == null)) {
      return false;
    }
    if (voteItem != null ? !voteItem.equals(that.voteItem) : that.voteItem != null) {
      return false;
    }
    if (voteInfo != null ? !voteInfo.equals(that.voteInfo) : that.voteInfo != null) {
      return false;
    }
    if (position != that.position) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Factor-31 combination of the fields equals checks; with result 3 before position 5 the last
    // step gives 31*3+5 = 98.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (rxBus != null ? 1 : 0);
    result = 31 * result + (voteItem != null ? voteItem.hashCode() : 0);
    result = 31 * result + (voteInfo != null ? voteInfo.hashCode() : 0);
    result = 31 * result + position;
    return result;
  }

  @Override
  public String toString() {
    return "VoteItemModel_{"
        + "rxBus=" + rxBus
        + ", voteItem=" + voteItem
        + ", voteInfo=" + voteInfo
        + ", position=" + position
        + "}"
        + super.toString();
  }
}
