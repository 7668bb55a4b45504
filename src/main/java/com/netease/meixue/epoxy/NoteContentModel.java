/*
 * Extends BaseNoteContentModel with chainable setters, Epoxy's debug checks and hooks for bound
 * and unbound listeners. Setters call onMutation before they write, so a change made after adding
 * to a controller is reported. The sequence is addTo, then handlePreBind checking the state, the
 * parent's bind, and handlePostBind firing the bound listener and checking again; unbind calls the
 * parent and then the unbound listener. equals and hashCode compare the note by content, but bus,
 * currentPage and the listeners only by whether they are null.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.utils.RxBus;

public class NoteContentModel extends BaseNoteContentModel
    implements GeneratedModel<NoteContentHolder> {
  private OnModelBoundListener<NoteContentModel, NoteContentHolder> boundListener;
  private OnModelUnboundListener<NoteContentModel, NoteContentHolder> unboundListener;
  
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state at add time so that the two validate calls below can detect later changes.
    addWithDebugValidation(controller);
  }
  
  @Override
  public void handlePreBind(EpoxyViewHolder holder, NoteContentHolder object, int position) {
    // Fails if the fields changed between addTo and this bind, since the diff made at add time
    // would then be stale.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
  
  @Override
  public void handlePostBind(NoteContentHolder object, int position) {
    if (boundListener != null) {
      // Runs before the post-bind check, so a listener that changes the model is caught too.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
  
  @Override
  public void unbind(NoteContentHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }
  
  public NoteContentModel setNote(Note note) {
    // onMutation comes first so that setting a field on a model already added to a controller is
    // reported.
    onMutation();
    this.note = note;
    return this;
  }
  
  public NoteContentModel setBus(RxBus bus) {
    onMutation();
    this.bus = bus;
    return this;
  }
  
  public NoteContentModel setCurrentPage(Object currentPage) {
    onMutation();
    this.currentPage = currentPage;
    return this;
  }
  
  /**
   * These overrides only narrow the return type so that chained calls keep the setters above.
   */
  public NoteContentModel id(long id) {
    super.id(id);
    return this;
  }
  
  public NoteContentModel id(CharSequence key) {
    super.id(key);
    return this;
  }
  
  public NoteContentModel show() {
    super.show();
    return this;
  }
  
  public NoteContentModel show(boolean show) {
    super.show(show);
    return this;
  }
  
  public NoteContentModel hide() {
    super.hide();
    return this;
  }
  
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NoteContentModel)) return false;
    if (!super.equals(o)) return false;
    NoteContentModel that = (NoteContentModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    // The note is compared by Note.equals, and two null notes are equal.
    if (note != null ? !note.equals(that.note) : that.note != null) return false;
    if ((bus == null) != (that.bus == null)) return false;
    // bus and currentPage match whenever both are null or both are non-null; which object they
    // hold is ignored.
    if ((currentPage == null) != (that.currentPage == null)) return false;
    return true;
  }
  
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    // Only the note adds a content hash; bus and currentPage add 1 or 0, e.g. a non-null bus turns
    // r into 31*r+1.
    result = 31 * result + (note != null ? note.hashCode() : 0);
    result = 31 * result + (bus != null ? 1 : 0);
    result = 31 * result + (currentPage != null ? 1 : 0);
    return result;
  }
  
  @Override
  public String toString() {
    return "NoteContentModel_{"
        + "note=" + note
        + ", bus=" + bus
        + ", currentPage=" + currentPage
        + "}"
        + super.toString();
  }
}
