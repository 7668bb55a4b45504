/*
 * Wraps AnswerSlideHintModel as an Epoxy generated model whose one settable property is
 * hintTextRes. The id, show and hide overrides forward to typed with* methods, so chained calls
 * keep this subclass type. addTo enables debug validation, and the pre- and post-bind hooks check
 * that the model's state has not changed since it was added. equals and hashCode cover hintTextRes
 * and whether each listener is set.
 */
package com.netease.meixue.epoxy;

public class AnswerSlideHintModel2 extends AnswerSlideHintModel
    implements
    com.airbnb.epoxy.GeneratedModel<AnswerSlideHintHolder> {
  /**
   * equals and hashCode look only at whether each listener is null, not at which listener instance
   * it holds.
   */
  private com.airbnb.epoxy.OnModelBoundListener<AnswerSlideHintModel2, AnswerSlideHintHolder> onModelBoundListener;
  private com.airbnb.epoxy.OnModelUnboundListener<AnswerSlideHintModel2, AnswerSlideHintHolder> onModelUnboundListener;

  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    // withId calls super.id rather than id, because calling id would re-enter this override and
    // loop.
    return withId(id);
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(CharSequence id) {
    return withStringId(id);
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel show(boolean shown) {
    return withShown(shown);
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel show() {
    return withShowCalled();
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel hide() {
    return withHideCalled();
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // The base addTo runs first, and addWithDebugValidation then sets up what the later
    // validateStateHasNotChangedSinceAdded calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, AnswerSlideHintHolder holder, int position) {
    // Throws with this message when the state no longer matches what was recorded at add time,
    // which catches edits made after adding and before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener, when set, runs before the validateStateHasNotChangedSinceAdded(...) call with the bind-time message.
   */
  @Override
  public void handlePostBind(AnswerSlideHintHolder holder, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(AnswerSlideHintHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * onMutation() is called before hintTextRes is written. The setter returns this for chaining.
   */
  public AnswerSlideHintModel2 hintTextRes(int hintTextRes) {
    onMutation();
    this.hintTextRes = hintTextRes;
    return this;
  }

  public AnswerSlideHintModel2 withId(long id) {
    super.id(id);
    return this;
  }

  public AnswerSlideHintModel2 withStringId(CharSequence id) {
    super.id(id);
    return this;
  }

  public AnswerSlideHintModel2 withShown(boolean shown) {
    super.show(shown);
    return this;
  }

  public AnswerSlideHintModel2 withShowCalled() {
    super.show();
    return this;
  }

  public AnswerSlideHintModel2 withHideCalled() {
    super.hide();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AnswerSlideHintModel2 && super.equals(o)) {
      AnswerSlideHintModel2 that = (AnswerSlideHintModel2) o;
      if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
        return false;
      }
      if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
        return false;
      }
      if (hintTextRes != that.hintTextRes) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds the next part, and a listener adds 1 if set or 0 if not.
    // With super hash h, no listeners and hintTextRes 5, the result is ((h*31+0)*31+0)*31+5 =
    // 29791h+5.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + hintTextRes;
    return result;
  }

  @Override
  public String toString() {
    // The prefix reads AnswerSlideHintModel_, and the base class string is appended after the
    // closing brace.
    return "AnswerSlideHintModel_{"
        + "hintTextRes=" + hintTextRes
        + "}"
        + super.toString();
  }
}
