/*
 * Concrete note-row model that adds a chained setter for each field BaseSimpleNoteModel passes to
 * SimpleNoteHolder, plus id/show/hide overrides typed to this class. A controller adds it through
 * addTo. handlePreBind and handlePostBind then verify that the state has not changed since, and
 * the optional listeners are called after bind and after unbind. equals and hashCode compare the
 * note and position by value, but the bus, account manager, navigator and listeners only by
 * whether they are set. Swapping one of those services for another instance therefore leaves
 * equality and hash unchanged.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.AccountManager;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.RxBus;

/**
 * Epoxy-style note model; every setter calls onMutation() before writing its field.
 */
public class SimpleNoteModel extends BaseSimpleNoteModel implements GeneratedModel<SimpleNoteHolder> {
  /**
   * Counted in equals and hashCode by presence only.
   */
  private OnModelBoundListener<SimpleNoteModel, SimpleNoteHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SimpleNoteModel, SimpleNoteHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The model is registered with the controller before addWithDebugValidation, which the later
    // state checks measure from.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder modelCache, SimpleNoteHolder holder, int position) {
    // Catches changes made after addTo but before bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(SimpleNoteHolder holder, int position) {
    // The bound listener, if set, runs before validateStateHasNotChangedSinceAdded(...) with the bind-call message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Placed after the listener, so the listener's own changes are checked too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(SimpleNoteHolder holder) {
    // The base unbind finishes before the unbound listener sees the holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * onMutation() comes before the write in each setter below; keep that order.
   */
  public SimpleNoteModel rxBus(RxBus rxBus) {
    onMutation();
    this.rxBus = rxBus;
    return this;
  }

  /**
   * Like rxBus, this field affects equality only through whether it is null.
   */
  public SimpleNoteModel accountManager(AccountManager accountManager) {
    onMutation();
    this.accountManager = accountManager;
    return this;
  }

  /**
   * Compared by presence only, so replacing one navigator with another leaves the model equal.
   */
  public SimpleNoteModel navigator(ActivityNavigator navigator) {
    onMutation();
    this.navigator = navigator;
    return this;
  }

  /**
   * The note is compared with Note.equals and hashed with Note.hashCode.
   */
  public SimpleNoteModel note(Note note) {
    onMutation();
    this.note = note;
    return this;
  }

  /**
   * Plain read, so unlike the setters it does not call onMutation().
   */
  public Note getNote() {
    return this.note;
  }

  /**
   * Compared and hashed by value, so two models that differ only in position, say 2 and 3, are
   * unequal.
   */
  public SimpleNoteModel position(int position) {
    onMutation();
    this.position = position;
    return this;
  }

  /**
   * Narrows the return type so chains can continue with note(...) and the other setters.
   */
  public SimpleNoteModel id(long id) {
    super.id(id);
    return this;
  }

  public SimpleNoteModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  public SimpleNoteModel show() {
    super.show();
    return this;
  }

  public SimpleNoteModel show(boolean show) {
    super.show(show);
    return this;
  }

  public SimpleNoteModel hide() {
    super.hide();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SimpleNoteModel)) return false;
    // The base model's equality is required before any local field is compared.
    if (!super.equals(o)) return false;
    SimpleNoteModel that = (SimpleNoteModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((rxBus == null) != (that.rxBus == null)) {
      return false;
    }
    // A null versus non-null accountManager is the only difference this detects.
    if ((accountManager == null) != (that.accountManager == null)) {
      return false;
    }
    if ((navigator == null) != (that.navigator == null)) {
      return false;
    }
    // A null note equals only another null note.
    if (note != null ? !note.equals(that.note) : that.note != null) {
      return false;
    }
    if (position != that.position) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (rxBus != null ? 1 : 0);
    result = 31 * result + (accountManager != null ? 1 : 0);
    result = 31 * result + (navigator != null ? 1 : 0);
    result = 31 * result + (note != null ? note.hashCode() : 0);
    // position is added raw; with everything else equal, positions 2 and 3 give hashes that differ
    // by exactly 1.
    result = 31 * result + position;
    return result;
  }

  @Override
  public String toString() {
    // Prints each service with its own toString and appends the base class's string.
    return "SimpleNoteModel_{"
        + "rxBus=" + rxBus
        + ", accountManager=" + accountManager
        + ", navigator=" + navigator
        + ", note=" + note
        + ", position=" + position
        + "}"
        + super.toString();
  }
}
