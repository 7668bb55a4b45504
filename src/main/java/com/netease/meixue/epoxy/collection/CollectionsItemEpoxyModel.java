package com.netease.meixue.epoxy.collection;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.j;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.s;
import com.netease.meixue.data.model.collection.Collections;

/**
 * Chainable setters and typed id/show/hide overloads over CollectionsEpoxyModel, plus equality
 * over all its fields.
 */
public class CollectionsItemEpoxyModel extends CollectionsEpoxyModel implements s<CollectionsItemHolder> {
  private aa<CollectionsItemEpoxyModel, CollectionsItemHolder> boundListener;

  private ab<CollectionsItemEpoxyModel, CollectionsItemHolder> unboundListener;

  @Override
  public o a(long id) {
    return id(id);
  }

  @Override
  public o a(CharSequence key) {
    return id(key);
  }

  @Override
  public o a(boolean show) {
    return show(show);
  }

  @Override
  public o h() {
    return hide();
  }

  @Override
  public o i() {
    return show();
  }

  @Override
  public void a(j controller) {
    super.a(controller);
    b(controller);
  }

  @Override
  public void a(r diffInfo, CollectionsItemHolder holder, int position) {
    a("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void a(CollectionsItemHolder object, int position) {
    if (boundListener != null) {
      boundListener.a(this, object, position);
    }
    a("The model was changed during the bind call.", position);
  }

  @Override
  public void b(CollectionsItemHolder object) {
    // The base unbind runs first, then the unbound listener if one is set.
    super.b(object);
    if (unboundListener != null) {
      unboundListener.a(this, object);
    }
  }

  /**
   * Each setter calls g() before assigning and returns this.
   */
  public CollectionsItemEpoxyModel setCollections(Collections collections) {
    g();
    this.collections = collections;
    return this;
  }

  public CollectionsItemEpoxyModel setHasNext(boolean hasNext) {
    g();
    this.hasNext = hasNext;
    return this;
  }

  public CollectionsItemEpoxyModel setHolderType(String holderType) {
    g();
    this.holderType = holderType;
    return this;
  }

  /**
   * Publishers count only as set or unset in equals and hashCode, so replacing one non-null
   * publisher with another leaves the model equal.
   */
  public CollectionsItemEpoxyModel setClickPublisher(
      h.h.b_2<Collections> clickPublisher) {
    g();
    this.clickPublisher = clickPublisher;
    return this;
  }

  public CollectionsItemEpoxyModel setLongClickPublisher(
      h.h.b_2<Collections> longClickPublisher) {
    g();
    this.longClickPublisher = longClickPublisher;
    return this;
  }

  public CollectionsItemEpoxyModel id(long id) {
    super.a(id);
    return this;
  }

  public CollectionsItemEpoxyModel id(CharSequence key) {
    super.a(key);
    return this;
  }

  public CollectionsItemEpoxyModel hide() {
    super.h();
    return this;
  }

  public CollectionsItemEpoxyModel show(boolean show) {
    super.a(show);
    return this;
  }

  public CollectionsItemEpoxyModel show() {
    super.i();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CollectionsItemEpoxyModel)) return false;
    if (!super.equals(o)) return false;

    CollectionsItemEpoxyModel that = (CollectionsItemEpoxyModel) o;

    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    // collections and holderType compare by equals, and null equals null.
    if (collections != null ? !collections.equals(that.collections) : that.collections != null) return false;
    if (hasNext != that.hasNext) return false;
    if (holderType != null ? !holderType.equals(that.holderType) : that.holderType != null) return false;
    if ((clickPublisher == null) != (that.clickPublisher == null)) return false;
    if ((longClickPublisher == null) != (that.longClickPublisher == null)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Each field folds in as 31 * result + value, matching equals. For example, hasNext true adds
    // 1 at its step.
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
    // Publishers appear here, but listeners do not.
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
