/*
 * A list model for one collected-answer row: fluent setters fill the base's fields, optional
 * listeners hear bind and unbind, and equals and hashCode tell the list library when two models
 * hold the same content. addTo records the model's hash, and the pre- and post-bind hooks fail if
 * that hash has changed since. The bus, navigator, account manager and page count only by whether
 * they are null, so replacing one non-null object with another is not seen as a change.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.model.Answer;
import com.netease.meixue.utils.RxBus;

public class CollectAnswerModel extends CollectAnswerModelBase
    implements com.airbnb.epoxy.GeneratedModel<CollectionAnswerHolder> {
  /**
   * Optional bind listener, called from handlePostBind; only whether it is set affects equals and
   * hashCode.
   */
  private com.airbnb.epoxy.OnModelBoundListener<CollectAnswerModel, CollectionAnswerHolder> onBindListener_epoxyGeneratedModel;
  /**
   * Optional unbind listener, called after the base unbind has run.
   */
  private com.airbnb.epoxy.OnModelUnboundListener<CollectAnswerModel, CollectionAnswerHolder> onUnbindListener_epoxyGeneratedModel;

  @Override
  public CollectAnswerModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CollectAnswerModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CollectAnswerModel show() {
    super.show();
    return this;
  }

  @Override
  public CollectAnswerModel show(boolean isDisplayed) {
    super.show(isDisplayed);
    return this;
  }

  @Override
  public CollectAnswerModel hide() {
    super.hide();
    return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Runs after super.addTo, so the model is already registered when its hash is recorded for the
    // later bind-time checks.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder previousModel, CollectionAnswerHolder holder, int position) {
    // Fails if hashCode now differs from the value recorded in addTo, that is, if any hashed field
    // changed after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(CollectionAnswerHolder holder, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // The check comes after the listener, so a listener that changes a hashed field is caught as
    // well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(CollectionAnswerHolder holder) {
    // The base unbind runs before the listener is notified.
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Every setter calls onMutation() before writing, so onMutation() always runs with the old value still present.
   * New setters should keep this order.
   */
  public CollectAnswerModel setRxBus(RxBus rxBus) {
    onMutation();
    this.rxBus = rxBus;
    return this;
  }

  public CollectAnswerModel setAccountManager(AccountManager accountManager) {
    onMutation();
    this.accountManager = accountManager;
    return this;
  }

  public CollectAnswerModel setCurrentPage(Object currentPage) {
    onMutation();
    this.currentPage = currentPage;
    return this;
  }

  public CollectAnswerModel setAnswer(Answer answer) {
    onMutation();
    this.answer = answer;
    return this;
  }

  /**
   * Read-only access with no onMutation() call.
   */
  public Answer getAnswer() {
    return answer;
  }

  public CollectAnswerModel setPosition(int position) {
    onMutation();
    this.position = position;
    return this;
  }

  public CollectAnswerModel setLast(boolean isLast) {
    onMutation();
    this.isLast = isLast;
    return this;
  }

  public CollectAnswerModel setShowMenu(boolean showMenu) {
    onMutation();
    this.showMenu = showMenu;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CollectAnswerModel)) return false;
    if (!super.equals(o)) return false;
    CollectAnswerModel that = (CollectAnswerModel) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((rxBus == null) != (that.rxBus == null)) {
      return false;
    }
    if ((navigator == null) != (that.navigator == null)) {
      return false;
    }
    if ((accountManager == null) != (that.accountManager == null)) {
      return false;
    }
    if ((currentPage == null) != (that.currentPage == null)) {
      return false;
    }
    // answer is the only object field compared by its content; the ones above are compared only by
    // null-ness.
    if (answer != null ? !answer.equals(that.answer) : that.answer != null) {
      return false;
    }
    // position, isLast and showMenu are compared by value, so the same answer at a new index
    // counts as a different model.
    if (position != that.position) {
      return false;
    }
    if (isLast != that.isLast) {
      return false;
    }
    if (showMenu != that.showMenu) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals field by field, so equal models hash equally; each step multiplies by 31, adds
   * the field's term and wraps on overflow. Example: raising position by 1 adds 31 × 31 = 961,
   * because two more steps follow it.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (rxBus != null ? 1 : 0);
    result = 31 * result + (navigator != null ? 1 : 0);
    result = 31 * result + (accountManager != null ? 1 : 0);
    result = 31 * result + (currentPage != null ? 1 : 0);
    result = 31 * result + (answer != null ? answer.hashCode() : 0);
    result = 31 * result + position;
    result = 31 * result + (isLast ? 1 : 0);
    result = 31 * result + (showMenu ? 1 : 0);
    return result;
  }

  /**
   * Prints the bound fields and then the base string; the listeners are left out.
   */
  @Override
  public String toString() {
    return "CollectAnswerModel_{"
        + "rxBus=" + rxBus
        + ", navigator=" + navigator
        + ", accountManager=" + accountManager
        + ", currentPage=" + currentPage
        + ", answer=" + answer
        + ", position=" + position
        + ", isLast=" + isLast
        + ", showMenu=" + showMenu
        + "}" + super.toString();
  }
}
