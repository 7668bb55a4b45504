/*
 * Describes one note row in the product details list. The setters fill the fields declared in
 * DetailsProductNoteModelBase and the inherited section, and that base class's bind hands them to
 * the holder. Each write first goes through onMutation, so Epoxy can refuse edits after the model
 * has been added. addTo records the hash, and the pre- and post-bind hooks compare against it,
 * failing if anything changed after adding or during bind. equals and hashCode decide whether a
 * rebuilt list rebinds this row.
 */
package com.netease.meixue.epoxy.product;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.adapter.NoteActionListener;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.AccountManager;

public class DetailsProductNoteModel extends DetailsProductNoteModelBase
        implements GeneratedModel<DetailsProductNoteHolder> {
    private OnModelBoundListener<DetailsProductNoteModel, DetailsProductNoteHolder> onBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<DetailsProductNoteModel, DetailsProductNoteHolder> onUnboundListener_epoxyGeneratedModel;

    public DetailsProductNoteModel() {
        super();
    }

    /**
     * super.addTo must run first; addWithDebugValidation then records the hash that the bind
     * checks use.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Throws with this message if the hash differs from the value recorded in addTo, for example
     * when setNote is called after the model was added.
     */
    @Override public void handlePreBind(final EpoxyViewHolder holder,
            final DetailsProductNoteHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Calls the bound listener, if present, and then rechecks the hash so that a bind which edits
     * the model is caught.
     */
    @Override
    public void handlePostBind(DetailsProductNoteHolder holder, int position) {
        if (onBoundListener_epoxyGeneratedModel != null) {
            onBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The unbound listener runs after the base unbind.
     */
    @Override
    public void unbind(DetailsProductNoteHolder holder) {
        super.unbind(holder);
        if (onUnboundListener_epoxyGeneratedModel != null) {
            onUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    /**
     * The bus, the like listener and the account manager count toward equality only as set or
     * unset, so swapping one instance for another does not mark the row as changed.
     */
    public DetailsProductNoteModel setRxBus(RxBus rxBus) {
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    public DetailsProductNoteModel setLikeClickListener(NoteActionListener listener) {
        onMutation();
        this.likeClickListener = listener;
        return this;
    }

    public DetailsProductNoteModel setAccountManager(AccountManager accountManager) {
        onMutation();
        this.accountManager = accountManager;
        return this;
    }

    /**
     * The note takes part in equals and hashCode through its own methods. If Note's hash depends
     * on its contents, changing the stored note after adding alters the model's hash and makes the
     * bind checks throw.
     */
    public DetailsProductNoteModel setNote(Note note) {
        onMutation();
        this.note = note;
        return this;
    }

    /**
     * isLast, position, showComments and section all compare by value, so changing any one of
     * them, for example position from 3 to 4, makes the model unequal and the row is rebound.
     */
    public DetailsProductNoteModel setLast(boolean last) {
        onMutation();
        this.isLast = last;
        return this;
    }

    public DetailsProductNoteModel setPosition(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    public DetailsProductNoteModel setShowComments(boolean showComments) {
        onMutation();
        this.showComments = showComments;
        return this;
    }

    public DetailsProductNoteModel setSection(int section) {
        onMutation();
        this.section = section;
        return this;
    }

    /**
     * These overrides only narrow the return type so they can be chained with the setters.
     */
    @Override
    public DetailsProductNoteModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DetailsProductNoteModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DetailsProductNoteModel hide() {
        super.hide();
        return this;
    }

    @Override
    public DetailsProductNoteModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public DetailsProductNoteModel show() {
        super.show();
        return this;
    }

    /**
     * The note comparison handles null: two null notes match, but a null note and a non-null note
     * never do.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DetailsProductNoteModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DetailsProductNoteModel that = (DetailsProductNoteModel) o;
        if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnboundListener_epoxyGeneratedModel == null) != (that.onUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((rxBus == null) != (that.rxBus == null)) {
            return false;
        }
        if ((likeClickListener == null) != (that.likeClickListener == null)) {
            return false;
        }
        if ((accountManager == null) != (that.accountManager == null)) {
            return false;
        }
        if (note != null ? !note.equals(that.note) : that.note != null) {
            return false;
        }
        if (isLast != that.isLast) {
            return false;
        }
        if (position != that.position) {
            return false;
        }
        if (showComments != that.showComments) {
            return false;
        }
        if (section != that.section) {
            return false;
        }
        return true;
    }

    /**
     * Each step multiplies by 31 and adds the next field. Booleans and set-or-unset collaborators
     * add 1 or 0, so isLast true adds 1 at its step, while note adds its own hash, or 0 when null.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        result = 31 * result + (likeClickListener != null ? 1 : 0);
        result = 31 * result + (accountManager != null ? 1 : 0);
        result = 31 * result + (note != null ? note.hashCode() : 0);
        result = 31 * result + (isLast ? 1 : 0);
        result = 31 * result + position;
        result = 31 * result + (showComments ? 1 : 0);
        result = 31 * result + section;
        return result;
    }

    /**
     * Includes the toString output of the collaborators and the note, followed by the base model's
     * text; the listeners are left out.
     */
    @Override
    public String toString() {
        return "DetailsProductNoteModel_{" +
                "rxBus=" + rxBus +
                ", likeClickListener=" + likeClickListener +
                ", accountManager=" + accountManager +
                ", note=" + note +
                ", isLast=" + isLast +
                ", position=" + position +
                ", showComments=" + showComments +
                ", section=" + section +
                "}" + super.toString();
    }
}
