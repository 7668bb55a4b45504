/*
 * Extends BaseNoteDetailImageModel with chainable setters, Epoxy's debug checks and hooks for
 * bound and unbound listeners. Each setter calls onMutation before it writes, so a change made
 * after adding to a controller is reported. addTo records the state, handlePreBind checks it, the
 * parent binds, and handlePostBind fires the bound listener and checks again; unbind calls the
 * parent and then the unbound listener. equals and hashCode compare the image list and status by
 * value, but the bus and the listeners only by whether they are null.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class NoteDetailImageModel extends BaseNoteDetailImageModel
    implements GeneratedModel<NoteDetailImageHolder> {
  private OnModelBoundListener<NoteDetailImageModel, NoteDetailImageHolder> boundListener;
  private OnModelUnboundListener<NoteDetailImageModel, NoteDetailImageHolder> unboundListener;
  
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state when the model is added, for the two validate calls below to compare
    // against.
    addWithDebugValidation(controller);
  }
  
  @Override
  public void handlePreBind(EpoxyViewHolder holder, NoteDetailImageHolder object, int position) {
    // Fails if the fields changed between addTo and this bind, as the add-time diff would then be
    // stale.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
  
  @Override
  public void handlePostBind(NoteDetailImageHolder object, int position) {
    if (boundListener != null) {
      // Called before the post-bind check, so a listener that changes the model is caught too.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
  
  @Override
  public void unbind(NoteDetailImageHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }
  
  public NoteDetailImageModel setImages(List<String> images) {
    // The list reference itself is stored, so the caller should not change it afterwards, since
    // the hash checks would then see a different state.
    onMutation();
    this.images = images;
    return this;
  }
  
  public NoteDetailImageModel setBus(RxBus bus) {
    onMutation();
    this.bus = bus;
    return this;
  }
  
  /**
   * The status is kept as a raw int and goes unchanged into equals and hashCode.
   */
  public NoteDetailImageModel setEssenceStatus(int essenceStatus) {
    onMutation();
    this.essenceStatus = essenceStatus;
    return this;
  }
  
  /**
   * These overrides only narrow the return type so that chains keep access to the setters above.
   */
  public NoteDetailImageModel id(long id) {
    super.id(id);
    return this;
  }
  
  public NoteDetailImageModel id(CharSequence key) {
    super.id(key);
    return this;
  }
  
  public NoteDetailImageModel show() {
    super.show();
    return this;
  }
  
  public NoteDetailImageModel show(boolean show) {
    super.show(show);
    return this;
  }
  
  public NoteDetailImageModel hide() {
    super.hide();
    return this;
  }
  
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NoteDetailImageModel)) return false;
    if (!super.equals(o)) return false;
    NoteDetailImageModel that = (NoteDetailImageModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    // List.equals compares element by element, so two distinct lists holding the same URLs in the
    // same order are equal.
    if (images != null ? !images.equals(that.images) : that.images != null) return false;
    // The bus matches whenever both are null or both are non-null; which instance it is does not
    // matter.
    if ((bus == null) != (that.bus == null)) return false;
    if (essenceStatus != that.essenceStatus) return false;
    return true;
  }
  
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    // The list's hash depends on its contents, and the status adds its raw value, e.g. a status of
    // 2 turns r into 31*r+2.
    result = 31 * result + (images != null ? images.hashCode() : 0);
    result = 31 * result + (bus != null ? 1 : 0);
    result = 31 * result + essenceStatus;
    return result;
  }
  
  @Override
  public String toString() {
    // The text lists only images, bus and status, then appends the parent's description.
    return "NoteImageModel_{"
        + "images=" + images
        + ", bus=" + bus
        + ", essenceStatus=" + essenceStatus
        + "}"
        + super.toString();
  }
}
