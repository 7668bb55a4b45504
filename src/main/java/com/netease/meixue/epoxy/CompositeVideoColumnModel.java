/*
 * Builds the Epoxy row that shows a list of Tag values together with an RxBus. The chained setters
 * fill the fields of CompositeVideoColumnModelBase, and that base's bind hands both values to the
 * holder. Unlike the abstract base, this class also supplies the layout and the holder. Setters
 * call onMutation, addTo records the model's hash, and the bind hooks check that the hash has not
 * changed since then. equals and hashCode compare the tag list by value and the bus only by
 * presence.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class CompositeVideoColumnModel extends CompositeVideoColumnModelBase
        implements GeneratedModel<CompositeVideoColumnHolder> {

    /**
     * Optional post-bind callback; equals and hashCode compare it only by whether it is set.
     */
    private OnModelBoundListener<CompositeVideoColumnModel, CompositeVideoColumnHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CompositeVideoColumnModel, CompositeVideoColumnHolder> onModelUnboundListener_epoxyGeneratedModel;

    /**
     * The typed id and visibility methods below return this, so callers chaining off them keep
     * CompositeVideoColumnModel.
     */
    @Override
    protected CompositeVideoColumnHolder createNewHolder() {
        // Delegates to createHolder below, which builds a new empty holder on each call.
        return createHolder();
    }

    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        // Runs after the model is in the controller, recording the hash code for the later bind
        // checks.
        addWithDebugValidation(holder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder model, CompositeVideoColumnHolder object, int position) {
        // Fails if any field counted by hashCode changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(CompositeVideoColumnHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // Runs before the post-bind check, so any change the listener makes is caught.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(CompositeVideoColumnHolder object) {
        // The base unbind runs first, then the optional unbound listener.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    public CompositeVideoColumnModel setRxBus(RxBus rxBus) {
        // onMutation() is called before the field is written, in this and the next setter.
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    public CompositeVideoColumnModel setTags(List<Tag> tags) {
        onMutation();
        // The list is kept by reference. Adding or removing tags after addTo can change
        // tags.hashCode(), and that would make the bind checks fail.
        this.tags = tags;
        return this;
    }

    public CompositeVideoColumnModel withId(long id) {
        super.id(id);
        return this;
    }

    public CompositeVideoColumnModel withId(CharSequence key) {
        super.id(key);
        return this;
    }

    public CompositeVideoColumnModel shown() {
        super.show();
        return this;
    }

    public CompositeVideoColumnModel shown(boolean show) {
        // show(false) hides the row just as hidden() does.
        super.show(show);
        return this;
    }

    public CompositeVideoColumnModel hidden() {
        super.hide();
        return this;
    }

    protected CompositeVideoColumnHolder createHolder() {
        return new CompositeVideoColumnHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_composite_video_column;
    }

    @Override
    public String toString() {
        return "CompositeVideoColumnModel_{"
                + "rxBus=" + rxBus
                + ", tags=" + tags
                + "}"
                + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CompositeVideoColumnModel)) return false;
        if (!super.equals(o)) return false;

        CompositeVideoColumnModel that = (CompositeVideoColumnModel) o;

        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if ((rxBus == null) != (that.rxBus == null)) return false;
        // Tags are compared with List.equals, element by element and in order; a null list matches
        // only another null list.
        return tags != null ? tags.equals(that.tags) : that.tags == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        // tags.hashCode() depends on the same element order, which keeps hashCode in step with
        // equals.
        result = 31 * result + (tags != null ? tags.hashCode() : 0);
        return result;
    }
}
