/*
 * Builds the Epoxy model for the author block of an answer detail screen, on top of
 * AnswerDetailAuthorModel, which holds the fields and binds them. The setters and with* methods
 * return this for chaining, and Epoxy checks before and after binding that nothing changed since
 * the model was added to a controller. equals and hashCode decide whether a rebuilt model rebinds
 * its row. They compare the author by value and isFollowed directly, and count the bus, the
 * account manager and the listeners only by whether each is null. getAuthor gives read access to
 * the author being shown.
 */
package com.netease.meixue.epoxy.questions;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.AccountManager;
import com.netease.meixue.data.model.User;
import com.netease.meixue.utils.RxBus;

public class AnswerDetailAuthorGeneratedModel extends AnswerDetailAuthorModel
    implements com.airbnb.epoxy.GeneratedModel<AnswerDetailAuthorHolder> {

  /**
   * Called after each bind with this model, the holder and the position, when it is set.
   */
  private OnModelBoundListener<AnswerDetailAuthorGeneratedModel, AnswerDetailAuthorHolder>
      onModelBoundListener_Listener;

  /**
   * Called after the base unbind, when it is set.
   */
  private OnModelUnboundListener<AnswerDetailAuthorGeneratedModel, AnswerDetailAuthorHolder>
      onModelUnboundListener_Listener;

  /**
   * These overrides return the base type but run the with* methods, so both call styles share one
   * path.
   */
  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    return withId(id);
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(CharSequence idText) {
    return withIdText(idText);
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel show(boolean hideOnScroll) {
    return withHideOnScroll(hideOnScroll);
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel show() {
    return withVisibleFlag();
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel hide() {
    return withInvisibleFlag();
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, AnswerDetailAuthorHolder dataBinding,
      int position) {
    // Fails with this message when a setter ran after the model was added and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(AnswerDetailAuthorHolder dataBinding, int position) {
    if (onModelBoundListener_Listener != null) {
      onModelBoundListener_Listener.onModelBound(this, dataBinding, position);
    }
    // Checked after the listener call, so a change made inside the listener is caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(AnswerDetailAuthorHolder dataBinding) {
    super.unbind(dataBinding);
    if (onModelUnboundListener_Listener != null) {
      onModelUnboundListener_Listener.onModelUnbound(this, dataBinding);
    }
  }

  /**
   * Every setter calls onMutation() before assigning, and new fields should keep that order.
   */
  public AnswerDetailAuthorGeneratedModel setRxBus(RxBus rxBus) {
    onMutation();
    this.rxBus = rxBus;
    return this;
  }

  public AnswerDetailAuthorGeneratedModel setAccountManager(AccountManager accountManager) {
    onMutation();
    this.accountManager = accountManager;
    return this;
  }

  public AnswerDetailAuthorGeneratedModel setAuthor(User author) {
    onMutation();
    this.author = author;
    return this;
  }

  /**
   * Reads the field directly without onMutation, since reading leaves the model's state unchanged.
   */
  public User getAuthor() {
    return this.author;
  }

  public AnswerDetailAuthorGeneratedModel setFollowed(boolean isFollowed) {
    onMutation();
    this.isFollowed = isFollowed;
    return this;
  }

  public AnswerDetailAuthorGeneratedModel withId(long id) {
    super.id(id);
    return this;
  }

  public AnswerDetailAuthorGeneratedModel withIdText(CharSequence idText) {
    super.id(idText);
    return this;
  }

  public AnswerDetailAuthorGeneratedModel withVisibleFlag() {
    super.show();
    return this;
  }

  public AnswerDetailAuthorGeneratedModel withHideOnScroll(boolean hideOnScroll) {
    super.show(hideOnScroll);
    return this;
  }

  public AnswerDetailAuthorGeneratedModel withInvisibleFlag() {
    super.hide();
    return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelParams) {
    super.addTo(modelParams);
    // Lets the controller keep this model's state for the checks in handlePreBind and
    // handlePostBind.
    addWithDebugValidation(modelParams);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AnswerDetailAuthorGeneratedModel)) return false;
    if (!super.equals(o)) return false;
    AnswerDetailAuthorGeneratedModel that = (AnswerDetailAuthorGeneratedModel) o;
    if ((onModelBoundListener_Listener == null) != (that.onModelBoundListener_Listener == null)) {
        return false;
    }
    if ((onModelUnboundListener_Listener == null) != (that.onModelUnboundListener_Listener == null)) {
        return false;
    }
    // Different RxBus or AccountManager instances do not make two models unequal; only one being
    // null while the other is not does.
    if ((rxBus == null) != (that.rxBus == null)) {
      return false;
    }
    if ((accountManager == null) != (that.accountManager == null)) {
      return false;
    }
    // The author is compared with User.equals, and two null authors count as equal.
    if (author != null ? !author.equals(that.author) : that.author != null) {
      return false;
    }
    // isFollowed counts toward equality, so flipping it through setFollowed makes a rebuilt model
    // differ and its row rebind.
    if (isFollowed != that.isFollowed) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with super.hashCode() of 0, only accountManager set among the references and
    // isFollowed true, the terms give 0, 0, 0, 1, 31, then 31*31+1 = 962.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_Listener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_Listener != null ? 1 : 0);
    result = 31 * result + (rxBus != null ? 1 : 0);
    result = 31 * result + (accountManager != null ? 1 : 0);
    result = 31 * result + (author != null ? author.hashCode() : 0);
    result = 31 * result + (isFollowed ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The label reads AnswerDetailAuthorModel_ and omits the listeners; the base model's string
    // follows the closing brace.
    return "AnswerDetailAuthorModel_{" +
        "rxBus=" + rxBus +
        ", accountManager=" + accountManager +
        ", author=" + author +
        ", isFollowed=" + isFollowed +
        "}" + super.toString();
  }
}
