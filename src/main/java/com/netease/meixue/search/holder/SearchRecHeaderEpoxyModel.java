/*
 * Holds one CharSequence of header text for a row that SearchRecHeaderModel binds straight onto a
 * View, and bindHint is its only setter. The id, show and hide overrides go through typed
 * with-methods that return this model. addTo records the state, and the bind hooks check it before
 * and after binding, so the text must be set before adding. Optional bound and unbound listeners
 * run after bind and after unbind.
 */
package com.netease.meixue.search.holder;

import android.view.View;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class SearchRecHeaderEpoxyModel extends SearchRecHeaderModel implements GeneratedModel<View> {
  /**
   * Equality sees only whether this listener is null.
   */
  private OnModelBoundListener<SearchRecHeaderEpoxyModel, View> boundListener_0;
  private OnModelUnboundListener<SearchRecHeaderEpoxyModel, View> unboundListener_1;

  @Override
  public EpoxyModel id(long id) {
    return withId(id);
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    return withIdText(key);
  }

  @Override
  public EpoxyModel show(boolean show) {
    return withShow(show);
  }

  @Override
  public EpoxyModel show() {
    // show() and hide() return this model through withVisible and withHidden, so visibility can be
    // chained after bindHint.
    return withVisible();
  }

  @Override
  public EpoxyModel hide() {
    return withHidden();
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Stores the reference state for the validate calls in handlePreBind and handlePostBind.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyModel, View view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final View view, final int position) {
    if (boundListener_0 != null) {
      // Runs before the post-bind validation, so a change made here is caught.
      boundListener_0.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(final View view) {
    super.unbind(view);
    if (unboundListener_1 != null) {
      unboundListener_1.onModelUnbound(this, view);
    }
  }

  /**
   * onMutation() runs before text is written, as in the other setters.
   */
  public SearchRecHeaderEpoxyModel bindHint(CharSequence text) {
    onMutation();

    this.text = text;

    return this;
  }

  public SearchRecHeaderEpoxyModel withId(long id) {
    super.id(id);
    return this;
  }

  public SearchRecHeaderEpoxyModel withIdText(CharSequence key) {
    super.id(key);
    return this;
  }

  public SearchRecHeaderEpoxyModel withVisible() {
    super.show();
    return this;
  }

  public SearchRecHeaderEpoxyModel withShow(boolean show) {
    super.show(show);
    return this;
  }

  public SearchRecHeaderEpoxyModel withHidden() {
    super.hide();
    return this;
  }

  @Override
  public boolean equals(Object EpoxyModel) {
    if (EpoxyModel == this) return true;
    if (!(EpoxyModel instanceof SearchRecHeaderEpoxyModel)) return false;
    if (!super.equals(EpoxyModel)) return false;
    SearchRecHeaderEpoxyModel that = (SearchRecHeaderEpoxyModel) EpoxyModel;
    if ((boundListener_0 == null) != (that.boundListener_0 == null)) return false;
    if ((unboundListener_1 == null) != (that.unboundListener_1 == null)) return false;
    // text is compared with CharSequence equals, so text of a different CharSequence type with the
    // same characters may not count as equal.
    if (text != null ? !text.equals(that.text) : that.text != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener_0 != null ? 1 : 0);
    result = 31 * result + (unboundListener_1 != null ? 1 : 0);
    // With both listeners null and a super hash h, the result is 961*(31*h)+text hash, or 29791*h
    // when text is null.
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SearchRecHeaderModel_{"
        + "text=" + text
        + "}"
        + super.toString();
  }
}
