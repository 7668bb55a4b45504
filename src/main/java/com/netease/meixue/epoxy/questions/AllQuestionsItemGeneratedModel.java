/*
 * Builds the Epoxy list model for one question row in a list of all questions, on top of
 * AllQuestionsItemModel, which holds the fields and binds them. Callers chain the setters and
 * with* methods, each of which returns this, then add the model to a controller through addTo.
 * Epoxy checks before and after binding that the model's state has not changed since it was added,
 * so field changes go through the setters and must happen before the model is added. equals and
 * hashCode decide whether a row is rebound when a controller rebuilds its models.
 */
package com.netease.meixue.epoxy.questions;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.data.model.Question;
import com.netease.meixue.utils.RxBus;

public class AllQuestionsItemGeneratedModel extends AllQuestionsItemModel
    implements com.airbnb.epoxy.GeneratedModel<AllQuestionsItemHolder> {

  /**
   * Called after each bind with this model, the holder and the adapter position, when it is set;
   * equals and hashCode count it only by whether it is null.
   */
  private OnModelBoundListener<AllQuestionsItemGeneratedModel, AllQuestionsItemHolder>
      onModelBoundListener_Listener;

  /**
   * Called after the base unbind, when it is set; like the bound listener, it counts in equality
   * only by whether it is null.
   */
  private OnModelUnboundListener<AllQuestionsItemGeneratedModel, AllQuestionsItemHolder>
      onModelUnboundListener_Listener;

  /**
   * The id, show and hide overrides forward to the with* methods, so chaining from the base type
   * runs the same code as chaining from this type.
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
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, AllQuestionsItemHolder dataBinding,
      int position) {
    // Fails with this message when a setter ran after the model was added and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(AllQuestionsItemHolder dataBinding, int position) {
    if (onModelBoundListener_Listener != null) {
      onModelBoundListener_Listener.onModelBound(this, dataBinding, position);
    }
    // Runs after the bound listener, so a listener that changes the model through a setter also
    // fails this check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(AllQuestionsItemHolder dataBinding) {
    super.unbind(dataBinding);
    if (onModelUnboundListener_Listener != null) {
      onModelUnboundListener_Listener.onModelUnbound(this, dataBinding);
    }
  }

  /**
   * Every setter calls onMutation() before assigning, and new fields should keep that order.
   */
  public AllQuestionsItemGeneratedModel setRxBus(RxBus rxBus) {
    onMutation();
    this.rxBus = rxBus;
    return this;
  }

  public AllQuestionsItemGeneratedModel setQuestion(Question question) {
    onMutation();
    this.question = question;
    return this;
  }

  public AllQuestionsItemGeneratedModel setPosition(int position) {
    onMutation();
    this.position = position;
    return this;
  }

  public AllQuestionsItemGeneratedModel setLast(boolean isLast) {
    onMutation();
    this.isLast = isLast;
    return this;
  }

  public AllQuestionsItemGeneratedModel withId(long id) {
    super.id(id);
    return this;
  }

  public AllQuestionsItemGeneratedModel withIdText(CharSequence idText) {
    super.id(idText);
    return this;
  }

  public AllQuestionsItemGeneratedModel withVisibleFlag() {
    super.show();
    return this;
  }

  public AllQuestionsItemGeneratedModel withHideOnScroll(boolean hideOnScroll) {
    super.show(hideOnScroll);
    return this;
  }

  public AllQuestionsItemGeneratedModel withInvisibleFlag() {
    super.hide();
    return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelParams) {
    super.addTo(modelParams);
    // Lets the controller keep this model's state for the later checks in handlePreBind and
    // handlePostBind.
    addWithDebugValidation(modelParams);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AllQuestionsItemGeneratedModel)) return false;
    if (!super.equals(o)) return false;
    AllQuestionsItemGeneratedModel that = (AllQuestionsItemGeneratedModel) o;
    // RxBus and the listeners are compared only by whether they are null: two models with
    // different RxBus instances but equal questions, positions and isLast flags are equal, so
    // changing the bus alone does not rebind the row.
    if ((onModelBoundListener_Listener == null) != (that.onModelBoundListener_Listener == null)) {
        return false;
    }
    if ((onModelUnboundListener_Listener == null) != (that.onModelUnboundListener_Listener == null)) {
        return false;
    }
    if ((rxBus == null) != (that.rxBus == null)) {
      return false;
    }
    // Question is compared with its own equals, and two null questions count as equal.
    if (question != null ? !question.equals(that.question) : that.question != null) {
      return false;
    }
    if (position != that.position) {
      return false;
    }
    if (isLast != that.isLast) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each term mirrors a check in equals, so equal models get equal hashes; for example, with
    // super.hashCode() of 0, only rxBus set and everything else null, zero or false, the terms
    // give 0, 0, 1, 31, 961 and finally 29791.
    result = 31 * result + (onModelBoundListener_Listener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_Listener != null ? 1 : 0);
    result = 31 * result + (rxBus != null ? 1 : 0);
    result = 31 * result + (question != null ? question.hashCode() : 0);
    result = 31 * result + position;
    result = 31 * result + (isLast ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The label reads AllQuestionsItemModel_ and leaves out the listeners; the base model's string
    // is appended after the closing brace.
    return "AllQuestionsItemModel_{" +
        "rxBus=" + rxBus +
        ", question=" + question +
        ", position=" + position +
        ", isLast=" + isLast +
        "}" + super.toString();
  }
}
