/*
 * Chainable Epoxy model for UserDetailNoteHolder that sets the inherited bus, account manager,
 * navigator, left and right notes and position, and adds Epoxy's GeneratedModel hooks. After addTo
 * records the model's state, handlePreBind and handlePostBind compare it through hashCode, so a
 * setter called after adding is caught by the debug checks. equals and hashCode compare the two
 * notes and the position by value. They compare the bus, account manager, navigator and listeners
 * only by whether each is null, and that is all Epoxy's diff sees of them.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.RxBus;

/**
 * Model for the {@link UserDetailNoteHolder} view.
 */
public class UserDetailNoteModel2 extends UserDetailNoteModel
        implements com.airbnb.epoxy.GeneratedModel<UserDetailNoteHolder>{

    /**
     * Notified after each bind in handlePostBind when non-null. equals and hashCode only check
     * whether it is set.
     */
    private com.airbnb.epoxy.OnModelBoundListener<UserDetailNoteModel2, UserDetailNoteHolder> boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener<UserDetailNoteModel2, UserDetailNoteHolder> unboundListener;

    /**
     * The id, show and hide overrides call the base method and return this typed as
     * UserDetailNoteModel2, so chained setters stay available after them.
     */
    @Override
    public UserDetailNoteModel2 id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public UserDetailNoteModel2 id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public UserDetailNoteModel2 show() {
        super.show();
        return this;
    }

    @Override
    public UserDetailNoteModel2 show(boolean hasStableIds) {
        super.show(hasStableIds);
        return this;
    }

    @Override
    public UserDetailNoteModel2 hide() {
        super.hide();
        return this;
    }

    /**
     * super.addTo places the model in the controller. addWithDebugValidation then captures the
     * state that the bind-time checks compare against.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    /**
     * Runs before bind and fails Epoxy's debug check if any field counted in hashCode changed
     * after addTo, for example setLeftNote called on a model already added.
     */
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder diffableModel, UserDetailNoteHolder holder,
            int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(UserDetailNoteHolder object, int position) {
        // The listener runs before the check below, so a listener that edits the model is reported
        // as a change during bind.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(UserDetailNoteHolder holder) {
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    public UserDetailNoteModel2 setRxBus(RxBus rxBus) {
        // onMutation() runs before the field changes, while it still holds the previous value. Every setter
        // below keeps this order.
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    /**
     * The account manager is stored in the inherited field callback, and toString prints it as
     * accountManager.
     */
    public UserDetailNoteModel2 setAccountManager(AccountManager accountManager) {
        onMutation();
        this.callback = accountManager;
        return this;
    }

    public UserDetailNoteModel2 setNavigator(ActivityNavigator navigator) {
        onMutation();
        this.noteCallback = navigator;
        return this;
    }

    /**
     * Left and right notes go into note and lastNote and are compared with Note.equals, so a
     * changed note makes the model unequal to its previous version.
     */
    public UserDetailNoteModel2 setLeftNote(Note note) {
        onMutation();
        this.note = note;
        return this;
    }

    public UserDetailNoteModel2 setRightNote(Note note) {
        onMutation();
        this.lastNote = note;
        return this;
    }

    public UserDetailNoteModel2 setPosition(int setPosition) {
        onMutation();
        this.position = setPosition;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UserDetailNoteModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        UserDetailNoteModel2 that = (UserDetailNoteModel2) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((rxBus == null) != (that.rxBus == null)) {
            return false;
        }
        if ((callback == null) != (that.callback == null)) {
            return false;
        }
        if ((noteCallback == null) != (that.noteCallback == null)) {
            return false;
        }
        if (note != null ? !note.equals(that.note) : that.note != null) {
            return false;
        }
        if (lastNote != null ? !lastNote.equals(that.lastNote) : that.lastNote != null) {
            return false;
        }
        if (position != that.position) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals, so equal models share a hash, and the bus, account manager, navigator and
     * listeners add only 1 or 0. Take a super hash of 0, no listeners, the other three set, both
     * notes null and position 3: the steps give 0, 0, 1, 32, 993, 30783, 954273, then 954273*31+3
     * = 29582466. Swapping one RxBus for another leaves this value unchanged, so the debug checks
     * do not see it.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        result = 31 * result + (callback != null ? 1 : 0);
        result = 31 * result + (noteCallback != null ? 1 : 0);
        result = 31 * result + (note != null ? note.hashCode() : 0);
        result = 31 * result + (lastNote != null ? lastNote.hashCode() : 0);
        result = 31 * result + position;
        return result;
    }

    @Override
    public String toString() {
        return "UserDetailNoteModel_{" +
                "rxBus=" + rxBus +
                ", accountManager=" + callback +
                ", navigator=" + noteCallback +
                ", leftNote=" + note +
                ", rightNote=" + lastNote +
                ", position=" + position +
                "}" + super.toString();
    }
}
