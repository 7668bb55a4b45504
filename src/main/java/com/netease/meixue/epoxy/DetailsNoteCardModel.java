/*
 * Builds the Epoxy card that shows a NoteMedia value together with an RxBus. The chained setters
 * fill the fields of DetailsNoteCardModelBase, and that base's bind passes them to the holder;
 * this class supplies the layout and a new holder. addTo records the model's hash, and the bind
 * hooks check that it is unchanged. equals and hashCode compare noteMedia by value and the bus
 * only by presence.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.R;
import com.netease.meixue.data.model.NoteMedia;
import com.netease.meixue.utils.RxBus;

public class DetailsNoteCardModel extends DetailsNoteCardModelBase
        implements GeneratedModel<DetailsNoteCardHolder> {

    /**
     * Optional post-bind callback; equals and hashCode count only whether it is set.
     */
    private OnModelBoundListener<DetailsNoteCardModel, DetailsNoteCardHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<DetailsNoteCardModel, DetailsNoteCardHolder> onModelUnboundListener_epoxyGeneratedModel;

    /**
     * The typed id and visibility methods below return this, so chained calls keep
     * DetailsNoteCardModel.
     */
    @Override
    protected DetailsNoteCardHolder createNewHolder() {
        // Delegates to createHolder below, which returns a new empty holder.
        return createHolder();
    }

    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        // Records the hash code for the bind checks, after super.addTo has put the model into the
        // controller.
        addWithDebugValidation(holder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder model, DetailsNoteCardHolder object, int position) {
        // Fails if noteMedia or the bus presence changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DetailsNoteCardHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The listener runs before the post-bind check, so any change it makes is still
            // caught.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(DetailsNoteCardHolder object) {
        // The base unbind runs before the optional unbound listener.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    public DetailsNoteCardModel setNoteMedia(NoteMedia noteMedia) {
        // onMutation() runs before the field is written, here and in setBus.
        onMutation();
        // noteMedia is compared with NoteMedia.equals, so replacing it with an equal value leaves
        // the model equal to what it was before.
        this.noteMedia = noteMedia;
        return this;
    }

    public DetailsNoteCardModel setBus(RxBus bus) {
        onMutation();
        this.bus = bus;
        return this;
    }

    public DetailsNoteCardModel withId(long id) {
        super.id(id);
        return this;
    }

    public DetailsNoteCardModel withId(CharSequence key) {
        super.id(key);
        return this;
    }

    public DetailsNoteCardModel shown() {
        super.show();
        return this;
    }

    /**
     * show(false) hides the card just as hidden() does.
     */
    public DetailsNoteCardModel shown(boolean show) {
        super.show(show);
        return this;
    }

    public DetailsNoteCardModel hidden() {
        super.hide();
        return this;
    }

    protected DetailsNoteCardHolder createHolder() {
        return new DetailsNoteCardHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.details_note_card;
    }

    @Override
    public String toString() {
        return "DetailsNoteCardModel_{"
                + "noteMedia=" + noteMedia
                + ", bus=" + bus
                + "}"
                + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DetailsNoteCardModel)) return false;
        if (!super.equals(o)) return false;

        DetailsNoteCardModel that = (DetailsNoteCardModel) o;

        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        // A null noteMedia matches only another null noteMedia.
        if (noteMedia != null ? !noteMedia.equals(that.noteMedia) : that.noteMedia != null) return false;
        // A different non-null bus still counts as equal.
        return (bus == null) == (that.bus == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (noteMedia != null ? noteMedia.hashCode() : 0);
        // The terms follow the same order as equals: listeners, then noteMedia, then bus presence.
        result = 31 * result + (bus != null ? 1 : 0);
        return result;
    }
}
