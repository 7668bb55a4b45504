/*
 * Builds the author row's Epoxy model on the author, bus, showAction and currentUserId fields
 * inherited from AuthorModel, adding chained setters, typed id/show/hide overrides and optional
 * bound and unbound listeners. A controller adds the model through addTo. handlePreBind and
 * handlePostBind then check that its state has not changed since it was added, and the bound
 * listener runs between bind and the second check. equals and hashCode combine the base model's
 * state with these fields, so they decide when two author rows count as the same.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.data.model.User;
import com.netease.meixue.utils.RxBus;

/**
 * Epoxy-style model over AuthorModel's fields; every setter calls onMutation() before writing.
 */
public class AuthorModel2 extends AuthorModel implements GeneratedModel<AuthorHolder> {
  /**
   * Optional callbacks; equals and hashCode look only at whether each one is set, never at which
   * listener it is.
   */
  private OnModelBoundListener<AuthorModel2, AuthorHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AuthorModel2, AuthorHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is registered with the controller first, so addWithDebugValidation runs on an
    // added model and the later state checks compare against it as added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder modelCache, AuthorHolder holder, int position) {
    // Runs before bind, so a change made after addTo but before binding fails here rather than
    // during bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(AuthorHolder holder, int position) {
    // The bound listener, if set, runs before validateStateHasNotChangedSinceAdded(...) with the bind-call message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // The check comes after the listener, so a listener that mutates the model is caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(AuthorHolder holder) {
    // The base unbind finishes before the unbound listener sees the holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  public AuthorModel2 author(User author) {
    onMutation();
    this.author = author;
    return this;
  }

  public AuthorModel2 bus(RxBus rxBus) {
    onMutation();
    this.bus = rxBus;
    return this;
  }

  /**
   * The argument is stored in showAction; toString prints that field under the label isFollowed.
   */
  public AuthorModel2 isFollowed(boolean showAction) {
    onMutation();
    this.showAction = showAction;
    return this;
  }

  public AuthorModel2 currentUserId(String currentUserId) {
    onMutation();
    this.currentUserId = currentUserId;
    return this;
  }

  /**
   * These overrides only narrow the return type, so a chain such as id(1).author(user) keeps
   * AuthorModel2's setters available.
   */
  public AuthorModel2 id(long id) {
    super.id(id);
    return this;
  }

  public AuthorModel2 id(CharSequence key) {
    super.id(key);
    return this;
  }

  public AuthorModel2 show() {
    super.show();
    return this;
  }

  public AuthorModel2 show(boolean show) {
    super.show(show);
    return this;
  }

  public AuthorModel2 hide() {
    super.hide();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // instanceof also rejects null, so super.equals and the cast below only ever see an
    // AuthorModel2.
    if (!(o instanceof AuthorModel2)) return false;
    // author and currentUserId are compared with equals and showAction by value, but bus only by
    // nullness.
    if (!super.equals(o)) return false;
    AuthorModel2 that = (AuthorModel2) o;
    // Two models holding different non-null listeners still pass this test; only set versus unset
    // matters.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (author != null ? !author.equals(that.author) : that.author != null) {
      return false;
    }
    if ((bus == null) != (that.bus == null)) {
      return false;
    }
    if (showAction != that.showAction) {
      return false;
    }
    if (currentUserId != null ? !currentUserId.equals(that.currentUserId) : that.currentUserId != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: the author's and currentUserId's own hashes and showAction count, while bus adds
    // only 1 or 0.
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when not, matching the presence-only test in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (author != null ? author.hashCode() : 0);
    result = 31 * result + (bus != null ? 1 : 0);
    result = 31 * result + (showAction ? 1 : 0);
    result = 31 * result + (currentUserId != null ? currentUserId.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The label is AuthorModel_ and the base class's string is appended after the closing brace.
    return "AuthorModel_{"
        + "author=" + author
        + ", bus=" + bus
        + ", isFollowed=" + showAction
        + ", currentUserId=" + currentUserId
        + "}"
        + super.toString();
  }
}
