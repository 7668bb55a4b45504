/*
 * Turns NoteReviewPriceModelBase into an Epoxy model with a single data field, note, set through
 * setNote. The layout, the holder and bind all come from the base class. equals and hashCode
 * combine the inherited state, whether each lifecycle listener is set, and note compared by value.
 * The pre-bind and post-bind checks compare against the state recorded at addTo, so a change to
 * note after adding is caught before or during binding.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.data.model.Note;

public class NoteReviewPriceModel extends NoteReviewPriceModelBase
        implements GeneratedModel<NoteReviewPriceHolder> {
    /**
     * equals and hashCode see only whether this listener is set, not which instance it is.
     */
    private OnModelBoundListener<NoteReviewPriceModel, NoteReviewPriceHolder> onModelBoundListener;
    private OnModelUnboundListener<NoteReviewPriceModel, NoteReviewPriceHolder> onModelUnboundListener;

    @Override
    public void addTo(EpoxyController callbacks) {
        // The model is added first, then addWithDebugValidation records the state that the
        // validate calls compare against.
        super.addTo(callbacks);
        addWithDebugValidation(callbacks);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder model, NoteReviewPriceHolder object, int position) {
        // Fires before the base bind hands note to bindPrice, so a note replaced after addTo is
        // reported here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener is optional and is invoked before validateStateHasNotChangedSinceAdded(...) receives the bind-time message.
     */
    @Override
    public void handlePostBind(NoteReviewPriceHolder object, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(NoteReviewPriceHolder object) {
        // The inherited unbind finishes before the optional unbound callback runs.
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
    }

    /**
     * As in every setter here, onMutation() runs before the write, and the method returns this for
     * chaining.
     */
    public NoteReviewPriceModel setNote(Note note) {
        onMutation();
        this.note = note;
        return this;
    }

    /**
     * Use super.id, not id. id(long) here forwards to this method, so dropping super would recurse.
     */
    public NoteReviewPriceModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Forwards the key to the inherited id(CharSequence) and returns this class, so setNote can
     * follow in a chain.
     */
    public NoteReviewPriceModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public NoteReviewPriceModel show() {
        super.show();
        return this;
    }

    public NoteReviewPriceModel show(boolean show) {
        super.show(show);
        return this;
    }

    public NoteReviewPriceModel hide() {
        super.hide();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NoteReviewPriceModel)) return false;
        // The inherited model state must match before note is looked at.
        if (!super.equals(o)) return false;
        NoteReviewPriceModel that = (NoteReviewPriceModel) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null))
            return false;
        // note is compared with its own equals. Two null notes are equal, and a null against a
        // non-null note is not.
        return note != null ? note.equals(that.note) : that.note == null;
    }

    @Override
    public int hashCode() {
        // Example with super hash h, bound listener set, unbound listener unset and note null:
        // ((31h+1)*31+0)*31+0 = 29791h+961.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (note != null ? note.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The inherited model description is appended after the closing brace.
        return "NoteReviewPriceModel_{" +
                "note=" + note +
                "}" + super.toString();
    }
}
