/*
 * A list model for the empty-comments row that carries a bus and a top margin, chains fluent
 * setters and reports bind and unbind to optional listeners. equals and hashCode compare the
 * margin by value and the bus only by whether it is set, and these are the values the bind-time
 * checks compare against the hash recorded in addTo.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.utils.RxBus;

public class CommentEmptyModel extends CommentEmptyModelBase
    implements com.airbnb.epoxy.GeneratedModel<CommentEmptyHolder> {
  private com.airbnb.epoxy.OnModelBoundListener<CommentEmptyModel, CommentEmptyHolder> onBindListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelUnboundListener<CommentEmptyModel, CommentEmptyHolder> onUnbindListener_epoxyGeneratedModel;

  /**
   * Both constructors forward to the base; the long form sets the model id at construction.
   */
  public CommentEmptyModel() {
    super();
  }

  public CommentEmptyModel(long id) {
    super(id);
  }

  @Override
  public CommentEmptyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CommentEmptyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CommentEmptyModel show() {
    super.show();
    return this;
  }

  @Override
  public CommentEmptyModel show(boolean isDisplayed) {
    super.show(isDisplayed);
    return this;
  }

  @Override
  public CommentEmptyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Records the hash after registration, for the later bind checks.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder previousModel, CommentEmptyHolder holder, int position) {
    // Throws if a hashed value, such as the margin or whether a bus is set, changed after the
    // model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(CommentEmptyHolder holder, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Comes after the listener call, so a listener that changes the margin is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(CommentEmptyHolder holder) {
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Both setters call onMutation() before assigning, so onMutation() always sees the old value.
   */
  public CommentEmptyModel setRxBus(RxBus rxBus) {
    onMutation();
    this.rxBus = rxBus;
    return this;
  }

  public CommentEmptyModel setTopMargin(int topMargin) {
    onMutation();
    this.topMargin = topMargin;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CommentEmptyModel)) return false;
    if (!super.equals(o)) return false;
    CommentEmptyModel that = (CommentEmptyModel) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // A different non-null bus still compares equal; only null versus non-null matters.
    if ((rxBus == null) != (that.rxBus == null)) {
      return false;
    }
    if (topMargin != that.topMargin) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (rxBus != null ? 1 : 0);
    // topMargin is the last term, so it is added directly: margins 8 and 16 give hashes 8 apart
    // when all else is equal.
    result = 31 * result + topMargin;
    return result;
  }

  @Override
  public String toString() {
    // The listeners are not printed.
    return "CommentEmptyModel_{"
        + "rxBus=" + rxBus
        + ", topMargin=" + topMargin
        + "}" + super.toString();
  }
}
