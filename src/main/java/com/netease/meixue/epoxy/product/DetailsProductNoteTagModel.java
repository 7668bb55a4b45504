/*
 * Describes the row of note tags in the product details list. The setters store the tag list, the
 * bus, the selected tag and the section, and DetailsProductNoteTagModelBase.bind passes the first
 * three to the holder. Each write goes through onMutation, so Epoxy can refuse changes once the
 * model has been added. addTo records the hash, and the two bind hooks compare against it,
 * throwing if the state changed after adding or during bind. equals and hashCode decide whether a
 * rebuilt list rebinds this row.
 */
package com.netease.meixue.epoxy.product;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.data.model.product.ProductNoteTag;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class DetailsProductNoteTagModel extends DetailsProductNoteTagModelBase
        implements GeneratedModel<DetailsProductNoteTagHolder> {
    private OnModelBoundListener<DetailsProductNoteTagModel, DetailsProductNoteTagHolder> onBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<DetailsProductNoteTagModel, DetailsProductNoteTagHolder> onUnboundListener_epoxyGeneratedModel;

    public DetailsProductNoteTagModel() {
        super();
    }

    /**
     * super.addTo must come first; addWithDebugValidation then records the hash that the bind
     * checks compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Fails with this message if any hashed field, including the tag list's contents, changed
     * after addTo.
     */
    @Override public void handlePreBind(final EpoxyViewHolder holder,
            final DetailsProductNoteTagHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Calls the bound listener, if present, and then rechecks the hash to catch a bind that edits
     * the model.
     */
    @Override
    public void handlePostBind(DetailsProductNoteTagHolder holder, int position) {
        if (onBoundListener_epoxyGeneratedModel != null) {
            onBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The unbound listener is called after the base unbind.
     */
    @Override
    public void unbind(DetailsProductNoteTagHolder holder) {
        super.unbind(holder);
        if (onUnboundListener_epoxyGeneratedModel != null) {
            onUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    /**
     * The list is stored by reference and compared with List.equals. Editing the same list after
     * adding can change the hash and trip the bind checks, so pass a new list to change the tags.
     */
    public DetailsProductNoteTagModel setTags(List<ProductNoteTag> tags) {
        onMutation();
        this.tags = tags;
        return this;
    }

    public DetailsProductNoteTagModel setRxBus(RxBus bus) {
        onMutation();
        this.rxBus = bus;
        return this;
    }

    /**
     * Compared by value, so a different selectedTag makes this model unequal to the previous one
     * and the row is rebound.
     */
    public DetailsProductNoteTagModel setSelectedTag(int selectedTag) {
        onMutation();
        this.selectedTag = selectedTag;
        return this;
    }

    public DetailsProductNoteTagModel setSection(int section) {
        onMutation();
        this.section = section;
        return this;
    }

    /**
     * These overrides only narrow the return type so they can be chained with the setters.
     */
    @Override
    public DetailsProductNoteTagModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DetailsProductNoteTagModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DetailsProductNoteTagModel hide() {
        super.hide();
        return this;
    }

    @Override
    public DetailsProductNoteTagModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public DetailsProductNoteTagModel show() {
        super.show();
        return this;
    }

    /**
     * Tags compare element by element: two null lists match, while a null list and an empty list
     * do not.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DetailsProductNoteTagModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DetailsProductNoteTagModel that = (DetailsProductNoteTagModel) o;
        if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnboundListener_epoxyGeneratedModel == null) != (that.onUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (tags != null ? !tags.equals(that.tags) : that.tags != null) {
            return false;
        }
        if ((rxBus == null) != (that.rxBus == null)) {
            return false;
        }
        if (selectedTag != that.selectedTag) {
            return false;
        }
        if (section != that.section) {
            return false;
        }
        return true;
    }

    /**
     * An empty tag list adds 1 at its step, which is the hash of an empty List, while a null list
     * adds 0, so the two also hash differently.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (tags != null ? tags.hashCode() : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        result = 31 * result + selectedTag;
        result = 31 * result + section;
        return result;
    }

    /**
     * Labels rxBus as bus in the output, and the listeners are left out.
     */
    @Override
    public String toString() {
        return "DetailsProductNoteTagModel_{" +
                "tags=" + tags +
                ", bus=" + rxBus +
                ", selectedTag=" + selectedTag +
                ", section=" + section +
                "}" + super.toString();
    }
}
