package com.netease.meixue.epoxy;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.j;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.s;
import com.netease.meixue.R;
import com.netease.meixue.data.model.NoteMedia;
import com.netease.meixue.utils.RxBus;

/**
 * Concrete note card model; it supplies the holder and the details_note_card layout the base
 * leaves out.
 */
public class DetailsNoteCardModel extends DetailsNoteCardModelBase
        implements s<DetailsNoteCardHolder> {

    private aa<DetailsNoteCardModel, DetailsNoteCardHolder> onModelBoundListener_epoxyGeneratedModel;
    private ab<DetailsNoteCardModel, DetailsNoteCardHolder> onModelUnboundListener_epoxyGeneratedModel;

    /**
     * The a, h and i overrides forward to the typed methods so chained calls keep
     * DetailsNoteCardModel.
     */
    @Override
    public o a(long id) {
        return withId(id);
    }

    @Override
    public o a(CharSequence key) {
        return withId(key);
    }

    @Override
    public o a(boolean show) {
        return shown(show);
    }

    @Override
    public o h() {
        return hidden();
    }

    @Override
    public o i() {
        return shown();
    }

    @Override
    protected DetailsNoteCardHolder l() {
        return createHolder();
    }

    @Override
    public void a(j holder) {
        super.a(holder);
        b(holder);
    }

    @Override
    public void a(r model, DetailsNoteCardHolder object, int position) {
        a("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void a(DetailsNoteCardHolder object, int position) {
        // The bound listener runs before the "during the bind call" check.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.a(this, object, position);
        }
        a("The model was changed during the bind call.", position);
    }

    @Override
    public void b(DetailsNoteCardHolder object) {
        super.b(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.a(this, object);
        }
    }

    public DetailsNoteCardModel setNoteMedia(NoteMedia noteMedia) {
        // g() runs before the field is written, here and in setBus.
        g();
        this.noteMedia = noteMedia;
        return this;
    }

    public DetailsNoteCardModel setBus(RxBus bus) {
        g();
        this.bus = bus;
        return this;
    }

    public DetailsNoteCardModel withId(long id) {
        super.a(id);
        return this;
    }

    public DetailsNoteCardModel withId(CharSequence key) {
        super.a(key);
        return this;
    }

    public DetailsNoteCardModel hidden() {
        super.h();
        return this;
    }

    public DetailsNoteCardModel shown(boolean show) {
        super.a(show);
        return this;
    }

    public DetailsNoteCardModel shown() {
        super.i();
        return this;
    }

    protected DetailsNoteCardHolder createHolder() {
        return new DetailsNoteCardHolder();
    }

    @Override
    protected int d() {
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

        // Listeners and bus count only by whether they are set.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        // noteMedia is compared through NoteMedia.equals; two null values compare equal.
        if (noteMedia != null ? !noteMedia.equals(that.noteMedia) : that.noteMedia != null) return false;
        return (bus == null) == (that.bus == null);
    }

    @Override
    public int hashCode() {
        // With super hash 0, no listeners, noteMedia null and bus set, the steps give 0, 0, 0,
        // then 1.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (noteMedia != null ? noteMedia.hashCode() : 0);
        result = 31 * result + (bus != null ? 1 : 0);
        return result;
    }
}
