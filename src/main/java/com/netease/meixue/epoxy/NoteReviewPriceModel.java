package com.netease.meixue.epoxy;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.j;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.s;
import com.netease.meixue.data.model.Note;

/**
 * Adds optional listeners, a chained note setter and value equality to NoteReviewPriceModelBase.
 */
public class NoteReviewPriceModel extends NoteReviewPriceModelBase
        implements s<NoteReviewPriceHolder> {
    private aa<NoteReviewPriceModel, NoteReviewPriceHolder> onModelBoundListener;
    private ab<NoteReviewPriceModel, NoteReviewPriceHolder> onModelUnboundListener;

    /**
     * These forward to the typed id, show and hide below, which all return this.
     */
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
        return show();
    }

    @Override
    public o i() {
        return hide();
    }

    @Override
    public void a(j callbacks) {
        super.a(callbacks);
        b(callbacks);
    }

    @Override
    public void a(r model, NoteReviewPriceHolder object, int position) {
        a("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener is optional and is invoked before a() receives the bind-time message.
     */
    @Override
    public void a(NoteReviewPriceHolder object, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.a(this, object, position);
        }
        a("The model was changed during the bind call.", position);
    }

    @Override
    public void b(NoteReviewPriceHolder object) {
        super.b(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.a(this, object);
        }
    }

    /**
     * As in every setter here, g() runs before the write, and the method returns this for
     * chaining.
     */
    public NoteReviewPriceModel setNote(Note note) {
        g();
        this.note = note;
        return this;
    }

    /**
     * Use super.a, not a. a(long) here forwards to this method, so dropping super would recurse.
     */
    public NoteReviewPriceModel id(long id) {
        super.a(id);
        return this;
    }

    public NoteReviewPriceModel id(CharSequence key) {
        super.a(key);
        return this;
    }

    public NoteReviewPriceModel show() {
        super.h();
        return this;
    }

    public NoteReviewPriceModel show(boolean show) {
        super.a(show);
        return this;
    }

    public NoteReviewPriceModel hide() {
        super.i();
        return this;
    }

    /**
     * Listeners count by presence only. note must match by its own equals, and null matches only
     * null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NoteReviewPriceModel)) return false;
        if (!super.equals(o)) return false;
        NoteReviewPriceModel that = (NoteReviewPriceModel) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null))
            return false;
        return note != null ? note.equals(that.note) : that.note == null;
    }

    /**
     * Kept in step with equals. With no listeners and a null note, the result is 29791 (31^3)
     * times the superclass hash.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (note != null ? note.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NoteReviewPriceModel_{" +
                "note=" + note +
                "}" + super.toString();
    }
}
