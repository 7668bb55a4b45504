/*
 * Epoxy model for a row of mentioned products: setRxBus and setMedias write the base fields after
 * onMutation(), and bind hands the list and bus to the holder. addTo records hashCode under debug
 * validation, and the bind hooks fail if it has changed since then. The list is kept by reference
 * but hashed by content. So adding to or removing from that same list after addTo changes hashCode
 * and is caught by the check, even though no setter ran.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class MentionProductsModel extends MentionProductsModelBase implements GeneratedModel<MentionProductsHolder> {
    /**
     * Private and never assigned in this class, so both stay null and the hooks skip their
     * callbacks.
     */
    private OnModelBoundListener<MentionProductsModel, MentionProductsHolder> boundListener;
    private OnModelUnboundListener<MentionProductsModel, MentionProductsHolder> unboundListener;

    public MentionProductsModel() {
        super();
    }

    public void addTo(EpoxyController info) {
        super.addTo(info);
        addWithDebugValidation(info);
    }

    public void handlePreBind(EpoxyViewHolder model, MentionProductsHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void handlePostBind(MentionProductsHolder holder, int position) {
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void unbind(MentionProductsHolder holder) {
        super.unbind(holder);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, holder);
        }
    }

    /**
     * Setters call onMutation() before writing, and the list reference is stored as passed.
     */
    public MentionProductsModel setRxBus(RxBus bus) {
        onMutation();
        super.rxBus = bus;
        return this;
    }

    /**
     * Because equals compares lists by content, passing a new list with the same elements leaves
     * the model equal to its previous version.
     */
    public MentionProductsModel setMedias(List<Media> medias) {
        onMutation();
        super.medias = medias;
        return this;
    }

    public MentionProductsModel withId(long id) {
        super.id(id);
        return this;
    }

    public MentionProductsModel withIdText(CharSequence idText) {
        super.id(idText);
        return this;
    }

    public MentionProductsModel showModel() {
        super.show();
        return this;
    }

    public MentionProductsModel withShown(boolean show) {
        super.show(show);
        return this;
    }

    public MentionProductsModel hideModel() {
        super.hide();
        return this;
    }

    public boolean equals(Object o) {
        boolean equals;
        if (o == this) {
            equals = true;
        } else if (!(o instanceof MentionProductsModel)) {
            equals = false;
        } else if (!super.equals(o)) {
            equals = false;
        } else {
            MentionProductsModel that = (MentionProductsModel) o;
            if ((this.boundListener == null) != (that.boundListener == null)) {
                equals = false;
            } else if ((this.unboundListener == null) != (that.unboundListener == null)) {
                equals = false;
            } else if ((this.rxBus == null) != (that.rxBus == null)) {
                // The bus counts by presence only, so two models sharing a media list but holding
                // different buses compare equal.
                equals = false;
            } else if (this.medias != null ? !this.medias.equals(that.medias) : that.medias != null) {
                equals = false;
            } else {
                equals = true;
            }
        }
        return equals;
    }

    public int hashCode() {
        // Expands to the super hash times 31 to the fourth, the listener flags times 29791 and
        // 961, the bus flag times 31, plus the list hash. A null list adds 0 and an empty list
        // adds 1, the List contract's hash for no elements.
        return (((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.rxBus != null ? 1 : 0)) * 31) + (this.medias != null ? this.medias.hashCode() : 0);
    }

    public String toString() {
        return "MentionProductsModel_{bus=" + this.rxBus + ", medias=" + this.medias + "}" + super.toString();
    }
}
