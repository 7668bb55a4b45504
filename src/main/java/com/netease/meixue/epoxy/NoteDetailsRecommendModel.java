/*
 * Extends BaseNoteDetailsRecommendModel with chainable setters for both notes, their positions and
 * the two ids, plus Epoxy's debug checks and hooks for bound and unbound listeners. Every setter
 * calls onMutation before it writes, so a change made after the model is added to a controller is
 * reported. addTo records the state, handlePreBind checks it, the parent binds, and handlePostBind
 * fires the bound listener and checks again; unbind calls the parent and then the unbound
 * listener. equals and hashCode compare the notes by content and the positions by value, but the
 * ids and listeners only by whether they are null.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.data.model.NoteSummary;

public class NoteDetailsRecommendModel extends BaseNoteDetailsRecommendModel
    implements GeneratedModel<NoteDetailsRecommendHolder> {
  private OnModelBoundListener<NoteDetailsRecommendModel, NoteDetailsRecommendHolder> boundListener;
  private OnModelUnboundListener<NoteDetailsRecommendModel, NoteDetailsRecommendHolder> unboundListener;
  
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state at add time so that the validate calls below can detect later changes.
    addWithDebugValidation(controller);
  }
  
  @Override
  public void handlePreBind(EpoxyViewHolder holder, NoteDetailsRecommendHolder object, int position) {
    // Fails if the fields changed between addTo and this bind, because the diff taken when the
    // model was added would then be stale.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
  
  @Override
  public void handlePostBind(NoteDetailsRecommendHolder object, int position) {
    if (boundListener != null) {
      // The listener runs before the check, so a change it makes to the model is reported as well.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
  
  @Override
  public void unbind(NoteDetailsRecommendHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }
  
  public NoteDetailsRecommendModel setLeftNote(NoteSummary leftNote) {
    // onMutation comes before every write in these setters, so the calls must finish before the
    // model is added to a controller.
    onMutation();
    this.leftNote = leftNote;
    return this;
  }
  
  public NoteDetailsRecommendModel setRightNote(NoteSummary rightNote) {
    onMutation();
    this.rightNote = rightNote;
    return this;
  }
  
  /**
   * A position is an index the holder receives and compares by value, so changing it alone makes
   * the model unequal and forces a rebind.
   */
  public NoteDetailsRecommendModel setLeftPosition(int leftPosition) {
    onMutation();
    this.leftPosition = leftPosition;
    return this;
  }
  
  public NoteDetailsRecommendModel setRightPosition(int rightPosition) {
    onMutation();
    this.rightPosition = rightPosition;
    return this;
  }
  
  public NoteDetailsRecommendModel setNoteId(String noteId) {
    onMutation();
    this.noteId = noteId;
    return this;
  }
  
  public NoteDetailsRecommendModel setUserId(String userId) {
    onMutation();
    this.userId = userId;
    return this;
  }
  
  /**
   * These overrides only narrow the return type so that chained calls keep the setters above.
   */
  public NoteDetailsRecommendModel id(long id) {
    super.id(id);
    return this;
  }
  
  public NoteDetailsRecommendModel id(CharSequence key) {
    super.id(key);
    return this;
  }
  
  public NoteDetailsRecommendModel show() {
    super.show();
    return this;
  }
  
  public NoteDetailsRecommendModel show(boolean show) {
    super.show(show);
    return this;
  }
  
  public NoteDetailsRecommendModel hide() {
    super.hide();
    return this;
  }
  
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NoteDetailsRecommendModel)) return false;
    if (!super.equals(o)) return false;
    NoteDetailsRecommendModel that = (NoteDetailsRecommendModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    // Each note is compared by NoteSummary.equals, and two null notes are equal.
    if (leftNote != null ? !leftNote.equals(that.leftNote) : that.leftNote != null) return false;
    if (rightNote != null ? !rightNote.equals(that.rightNote) : that.rightNote != null) return false;
    if (leftPosition != that.leftPosition) return false;
    if (rightPosition != that.rightPosition) return false;
    // noteId and userId are compared only by whether they are null, so two different non-null ids
    // count as equal.
    if ((noteId == null) != (that.noteId == null)) return false;
    if ((userId == null) != (that.userId == null)) return false;
    return true;
  }
  
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    // The notes add their content hashes, the positions their raw values and the ids 1 or 0; e.g.
    // with positions 2 and 3, r becomes 31*(31*r+2)+3 across those two steps.
    result = 31 * result + (leftNote != null ? leftNote.hashCode() : 0);
    result = 31 * result + (rightNote != null ? rightNote.hashCode() : 0);
    result = 31 * result + leftPosition;
    result = 31 * result + rightPosition;
    result = 31 * result + (noteId != null ? 1 : 0);
    result = 31 * result + (userId != null ? 1 : 0);
    return result;
  }
  
  @Override
  public String toString() {
    // The listeners are left out; the parent's description is appended after the closing brace.
    return "NoteDetailsRecommendModel_{"
        + "leftNote=" + leftNote
        + ", rightNote=" + rightNote
        + ", leftPosition=" + leftPosition
        + ", rightPosition=" + rightPosition
        + ", noteId=" + noteId
        + ", userId=" + userId
        + "}"
        + super.toString();
  }
}
