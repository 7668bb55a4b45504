/*
 * Extends TagFilterItem with chainable setters and Epoxy's lifecycle hooks. Each id, show and hide
 * overload forwards to a typed method that calls the superclass and returns this. handlePreBind
 * and handlePostBind call validateStateHasNotChangedSinceAdded. That check fails if the model
 * changed after addTo() or during bind, so fields should be set before the model is added. equals
 * and hashCode cover name, clickListener, type and selected, plus whether each bound or unbound
 * listener is set; Epoxy uses them to decide whether a model has changed.
 */
package com.netease.meixue.tag.adapter.filter;

import android.view.View;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class TagFilterModel extends TagFilterItem
    implements GeneratedModel<View> {

  /**
   * When set, this listener runs in handlePostBind. Only whether it is null counts in equals and
   * hashCode.
   */
  private OnModelBoundListener<TagFilterModel, View> boundListener;

  private OnModelUnboundListener<TagFilterModel, View> unboundListener;

  @Override
  public EpoxyModel id(long id) {
    return setId(id);
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    return setIdText(key);
  }

  @Override
  public EpoxyModel show(boolean value) {
    return setIdFlag(value);
  }

  @Override
  public EpoxyModel show() {
    return showTyped();
  }

  @Override
  public EpoxyModel hide() {
    return hideTyped();
  }

  @Override
  public void addTo(EpoxyController payloads) {
    super.addTo(payloads);
    // addWithDebugValidation lets the later validateStateHasNotChangedSinceAdded calls compare
    // against the model as it was when added.
    addWithDebugValidation(payloads);
  }

  @Override public void handlePreBind(EpoxyViewHolder holder, View data,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(View view, int position) {
    // The listener runs before the second validation, so a listener that changes the model's state
    // would make that check fail.
    if (boundListener != null) {
      boundListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(View view) {
    // The base unbind runs before the unbound callback fires.
    super.unbind(view);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, view);
    }
  }

  /**
   * Every setter calls onMutation() before writing its field; keep that order in any new setter.
   */
  public TagFilterModel setName(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public TagFilterModel setClickListener(
      TagFilterItem.OnTagClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public TagFilterModel setType(int type) {
    onMutation();
    this.type = type;
    return this;
  }

  /**
   * This must call super.id, not id: id(long) forwards here, so a plain id(id) would recurse without
   * end.
   */
  public TagFilterModel setId(long id) {
    super.id(id);
    return this;
  }

  public TagFilterModel setIdText(CharSequence key) {
    super.id(key);
    return this;
  }

  public TagFilterModel showTyped() {
    super.show();
    return this;
  }

  /**
   * show(boolean) forwards here, so passing false hides the model through super.show(false).
   */
  public TagFilterModel setIdFlag(boolean clientGenerate) {
    super.show(clientGenerate);
    return this;
  }

  public TagFilterModel hideTyped() {
    super.hide();
    return this;
  }

  /**
   * Bound and unbound listeners are compared only by whether they are null. clickListener is
   * compared with equals, so two different listener instances make the models unequal unless the
   * listener class defines its own equals.
   */
  @Override
  public boolean equals(Object EpoxyModel) {
    if (EpoxyModel == this) return true;
    if (!(EpoxyModel instanceof TagFilterModel) || !super.equals(EpoxyModel)) return false;
    if ((this.boundListener == null)
        != (((TagFilterModel) EpoxyModel).boundListener == null)) {
      return false;
    }
    if ((this.unboundListener == null)
        != (((TagFilterModel) EpoxyModel).unboundListener == null)) {
      return false;
    }
    if ((name != null ? !name.equals(((TagFilterModel) EpoxyModel).name) : ((TagFilterModel) EpoxyModel).name != null)) return false;
    if ((clickListener != null ? !clickListener.equals(((TagFilterModel) EpoxyModel).clickListener) : ((TagFilterModel) EpoxyModel).clickListener != null)) return false;
    if (type != ((TagFilterModel) EpoxyModel).type) return false;
    return selected == ((TagFilterModel) EpoxyModel).selected;
  }

  @Override
  public int hashCode() {
    // Uses the usual multiply-by-31 fold, with booleans and null checks counted as 1 or 0. It must
    // use the same fields as equals, so that equal models hash the same.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + type;
    result = 31 * result + (selected ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TagFilterModel_{"
        + "name=" + name
        + ", clickListener=" + clickListener
        + ", type=" + type
        + ", selected=" + selected
        + "}"
        + super.toString();
  }
}
