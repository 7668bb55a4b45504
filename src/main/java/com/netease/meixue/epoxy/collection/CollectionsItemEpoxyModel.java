/*
 * Gives the collection row model chained setters, optional bound and unbound listeners, and value
 * equality for Epoxy's diffing. The setters fill the fields that CollectionsEpoxyModel binds or
 * passes into new holders. addTo records the model for Epoxy's debug check, which then compares
 * state before and after bind. Changes made after adding, or during bind, are reported with the
 * messages below.
 */
package com.netease.meixue.epoxy.collection;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.data.model.collection.Collections;

public class CollectionsItemEpoxyModel extends CollectionsEpoxyModel implements GeneratedModel<CollectionsItemHolder> {
  private OnModelBoundListener<CollectionsItemEpoxyModel, CollectionsItemHolder> boundListener;

  private OnModelUnboundListener<CollectionsItemEpoxyModel, CollectionsItemHolder> unboundListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow super.addTo so the check starts from the state the model was added with.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder diffInfo, CollectionsItemHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(CollectionsItemHolder object, int position) {
    // The listener is called before the post-bind check, so a listener that changes the model
    // fails that check.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(CollectionsItemHolder object) {
    // The unbound listener is notified only after the superclass unbind returns.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * Each setter calls onMutation() before assigning and returns this.
   */
  public CollectionsItemEpoxyModel setCollections(Collections collections) {
    // onMutation comes before the write so that Epoxy's validation can report the change before
    // the model is altered.
    onMutation();
    this.collections = collections;
    return this;
  }

  public CollectionsItemEpoxyModel setHasNext(boolean hasNext) {
    onMutation();
    this.hasNext = hasNext;
    return this;
  }

  public CollectionsItemEpoxyModel setHolderType(String holderType) {
    onMutation();
    this.holderType = holderType;
    return this;
  }

  public CollectionsItemEpoxyModel setClickPublisher(
      rx.subjects.PublishSubject<Collections> clickPublisher) {
    onMutation();
    this.clickPublisher = clickPublisher;
    return this;
  }

  public CollectionsItemEpoxyModel setLongClickPublisher(
      rx.subjects.PublishSubject<Collections> longClickPublisher) {
    onMutation();
    this.longClickPublisher = longClickPublisher;
    return this;
  }

  /**
   * The id, show and hide overrides only narrow the return type to this class, so chained calls
   * keep the setters available.
   */
  public CollectionsItemEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  public CollectionsItemEpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  public CollectionsItemEpoxyModel show() {
    super.show();
    return this;
  }

  public CollectionsItemEpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  public CollectionsItemEpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CollectionsItemEpoxyModel)) return false;
    if (!super.equals(o)) return false;

    CollectionsItemEpoxyModel that = (CollectionsItemEpoxyModel) o;

    // Listeners and both publishers count only as null or non-null, so two rows with different
    // non-null publishers compare equal; collections and holderType use their own equals.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if (collections != null ? !collections.equals(that.collections) : that.collections != null) return false;
    if (hasNext != that.hasNext) return false;
    if (holderType != null ? !holderType.equals(that.holderType) : that.holderType != null) return false;
    if ((clickPublisher == null) != (that.clickPublisher == null)) return false;
    if ((longClickPublisher == null) != (that.longClickPublisher == null)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field with the 31 multiplier; the null-only fields and hasNext add 1
    // or 0, so equal models get equal hashes.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (collections != null ? collections.hashCode() : 0);
    result = 31 * result + (hasNext ? 1 : 0);
    result = 31 * result + (holderType != null ? holderType.hashCode() : 0);
    result = 31 * result + (clickPublisher != null ? 1 : 0);
    result = 31 * result + (longClickPublisher != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints every field except the two listeners, followed by the superclass text.
    return "CollectionsItemModel_{"
        + "collections=" + collections
        + ", hasNext=" + hasNext
        + ", holderType=" + holderType
        + ", clickPublisher=" + clickPublisher
        + ", longClickPublisher=" + longClickPublisher
        + "}"
        + super.toString();
  }
}
