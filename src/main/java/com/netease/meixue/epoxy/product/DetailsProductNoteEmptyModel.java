/*
 * Describes one row of the product details list for an Epoxy controller, using the bus and section
 * fields inherited from its base classes. Each setter calls onMutation before writing, which lets
 * Epoxy refuse a change once the model has been added to a controller. addTo records the model's
 * hash, and the pre- and post-bind hooks compare against it, so a change made after adding or
 * during bind fails with the given message. equals and hashCode decide whether Epoxy treats the
 * row as changed when the list is rebuilt.
 */
package com.netease.meixue.epoxy.product;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.utils.RxBus;

public class DetailsProductNoteEmptyModel extends DetailsProductNoteEmptyBaseModel
        implements GeneratedModel<DetailsProductNoteEmptyHolder> {
    private OnModelBoundListener<DetailsProductNoteEmptyModel, DetailsProductNoteEmptyHolder> onBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<DetailsProductNoteEmptyModel, DetailsProductNoteEmptyHolder> onUnboundListener_epoxyGeneratedModel;

    public DetailsProductNoteEmptyModel() {
        super();
    }

    /**
     * super.addTo attaches the model first; addWithDebugValidation then records the hash that both
     * bind checks compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Runs before bind and throws with this message if any field used by hashCode has changed
     * since addTo, for example a setSection call after adding.
     */
    @Override public void handlePreBind(final EpoxyViewHolder holder,
            final DetailsProductNoteEmptyHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Notifies the bound listener, if present, after bind has run, then checks the hash again so
     * that a bind which edits the model is reported.
     */
    @Override
    public void handlePostBind(DetailsProductNoteEmptyHolder holder, int position) {
        if (onBoundListener_epoxyGeneratedModel != null) {
            onBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The unbound listener is called only after the base unbind has finished.
     */
    @Override
    public void unbind(DetailsProductNoteEmptyHolder holder) {
        super.unbind(holder);
        if (onUnboundListener_epoxyGeneratedModel != null) {
            onUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }


    /**
     * Returns this so calls can be chained; the write happens only after onMutation has had the
     * chance to reject it.
     */
    public DetailsProductNoteEmptyModel setRxBus(RxBus bus) {
        onMutation();
        this.bus = bus;
        return this;
    }


    public DetailsProductNoteEmptyModel setSection(int section) {
        onMutation();
        this.section = section;
        return this;
    }

    /**
     * These overrides only narrow the return type, so id, hide and show can be chained with the
     * setters.
     */
    @Override
    public DetailsProductNoteEmptyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DetailsProductNoteEmptyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DetailsProductNoteEmptyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public DetailsProductNoteEmptyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public DetailsProductNoteEmptyModel show() {
        super.show();
        return this;
    }

    /**
     * The listeners and the bus count only as set or unset, so models holding different bus
     * instances still compare equal and do not force a rebind; section compares by value.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DetailsProductNoteEmptyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DetailsProductNoteEmptyModel that = (DetailsProductNoteEmptyModel) o;
        if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnboundListener_epoxyGeneratedModel == null) != (that.onUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((bus == null) != (that.bus == null)) {
            return false;
        }
        if (section != that.section) {
            return false;
        }
        return true;
    }

    /**
     * Follows equals field by field. With base hash h, no listeners, a bus and section 2, the
     * steps give 31h, 961h, 29791h+1 and then 923521h+33, with int overflow wrapping.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (bus != null ? 1 : 0);
        result = 31 * result + section;
        return result;
    }

    /**
     * Prints this model's own fields before the base class text and leaves the listeners out.
     */
    @Override
    public String toString() {
        return "DetailsProductNoteEmptyModel_{" +
                "bus=" + bus +
                ", section=" + section +
                "}" + super.toString();
    }
}
