/*
 * Extends MyAnswerModel with chainable setters, Epoxy's debug checks and hooks for bound and
 * unbound listeners. Each setter calls onMutation before it writes, so a change made after the
 * model joins a controller is reported. The controller calls addTo; handlePreBind then checks that
 * the state is unchanged, bind runs in the parent, and handlePostBind fires the bound listener and
 * checks again. unbind fires the unbound listener after the parent's unbind. equals and hashCode
 * compare the answer by content but the services and callbacks only by whether they are null, and
 * Epoxy's diffing relies on this.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.AccountManager;
import com.netease.meixue.data.model.Answer;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.RxBus;

public class MyAnswerModel2 extends MyAnswerModel
    implements GeneratedModel<MyAnswerHolder> {
  /**
   * Receives this model, the holder and the adapter position after each bind, before the post-bind
   * check runs.
   */
  private OnModelBoundListener<MyAnswerModel2, MyAnswerHolder> boundListener;
  private OnModelUnboundListener<MyAnswerModel2, MyAnswerHolder> unboundListener;
  
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at the moment it is added, so the later validate calls can tell
    // whether it has been changed since.
    addWithDebugValidation(controller);
  }
  
  @Override
  public void handlePreBind(EpoxyViewHolder holder, MyAnswerHolder object, int position) {
    // Fails if any field used in hashCode changed between addTo and this bind, because the diff
    // Epoxy computed when the model was added would then be stale.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
  
  @Override
  public void handlePostBind(MyAnswerHolder object, int position) {
    if (boundListener != null) {
      // The listener runs before the check, so a listener that changes the model is caught as
      // well.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
  
  @Override
  public void unbind(MyAnswerHolder holder) {
    // The parent unbinds first, so the listener sees the holder after the parent's cleanup.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }
  
  public MyAnswerModel2 setRxBus(RxBus rxBus) {
    // onMutation must come before the write so that changing an already added model is rejected
    // instead of passing unnoticed.
    onMutation();
    this.rxBus = rxBus;
    return this;
  }
  
  public MyAnswerModel2 setPosition(int position) {
    onMutation();
    this.position = position;
    return this;
  }
  
  public MyAnswerModel2 setAnswer(Answer answer) {
    onMutation();
    this.answer = answer;
    return this;
  }
  
  public MyAnswerModel2 setActionIconClickable(boolean isActionIconClickable) {
    onMutation();
    this.isActionIconClickable = isActionIconClickable;
    return this;
  }
  
  public MyAnswerModel2 setAccountManager(AccountManager accountManager) {
    onMutation();
    this.accountManager = accountManager;
    return this;
  }
  
  public MyAnswerModel2 setNavigator(ActivityNavigator navigator) {
    onMutation();
    this.navigator = navigator;
    return this;
  }
  
  /**
   * Each of these overrides returns MyAnswerModel2 instead of the parent type, so a chain can go
   * on to the setters above.
   */
  public MyAnswerModel2 id(long id) {
    super.id(id);
    return this;
  }
  
  public MyAnswerModel2 id(CharSequence key) {
    super.id(key);
    return this;
  }
  
  public MyAnswerModel2 show() {
    super.show();
    return this;
  }
  
  public MyAnswerModel2 show(boolean show) {
    super.show(show);
    return this;
  }
  
  public MyAnswerModel2 hide() {
    super.hide();
    return this;
  }
  
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MyAnswerModel2)) return false;
    if (!super.equals(o)) return false;
    MyAnswerModel2 that = (MyAnswerModel2) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    // rxBus, accountManager, navigator and both listeners count as equal whenever both sides are
    // null or both are non-null, so putting in a different instance does not make the models
    // unequal.
    if ((rxBus == null) != (that.rxBus == null)) return false;
    if (position != that.position) return false;
    // The answer is compared by Answer.equals, and two null answers match.
    if (answer != null ? !answer.equals(that.answer) : that.answer != null) return false;
    if (isActionIconClickable != that.isActionIconClickable) return false;
    if ((accountManager == null) != (that.accountManager == null)) return false;
    if ((navigator == null) != (that.navigator == null)) return false;
    return true;
  }
  
  @Override
  public int hashCode() {
    // Each field is folded in with a factor of 31; for a field compared by nullness the term is 1
    // or 0, e.g. a non-null rxBus turns r into 31*r+1.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (rxBus != null ? 1 : 0);
    result = 31 * result + position;
    result = 31 * result + (answer != null ? answer.hashCode() : 0);
    result = 31 * result + (isActionIconClickable ? 1 : 0);
    result = 31 * result + (accountManager != null ? 1 : 0);
    result = 31 * result + (navigator != null ? 1 : 0);
    return result;
  }
  
  @Override
  public String toString() {
    // The listeners are left out of this text; the parent's description is appended last.
    return "MyAnswerModel_{"
        + "rxBus=" + rxBus
        + ", position=" + position
        + ", answer=" + answer
        + ", isActionIconClickable=" + isActionIconClickable
        + ", accountManager=" + accountManager
        + ", navigator=" + navigator
        + "}"
        + super.toString();
  }
}
