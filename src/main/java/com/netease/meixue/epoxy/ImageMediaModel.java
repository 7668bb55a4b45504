/*
 * Epoxy model for an editable image item: setters call onMutation() and then write the image,
 * position, focus flag and bus into the base fields, and bind hands them to the holder. addTo
 * records the hash under debug validation, and the pre- and post-bind hooks fail if hashCode has
 * changed since. Every field in hashCode must therefore be set before the model is added. equals
 * drives Epoxy's diff, and there the bus and listeners count only by presence.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.utils.RxBus;

public class ImageMediaModel extends ImageMediaEditModelBase
        implements GeneratedModel<ImageMediaHolder> {
    /**
     * Private and never assigned in this class, so both stay null and the bind and unbind hooks
     * skip their callbacks.
     */
    private OnModelBoundListener<ImageMediaModel, ImageMediaHolder> boundListener;
    private OnModelUnboundListener<ImageMediaModel, ImageMediaHolder> unboundListener;

    public ImageMediaModel() {
        super();
    }

    public void addTo(EpoxyController info) {
        super.addTo(info);
        addWithDebugValidation(info);
    }

    public void handlePreBind(EpoxyViewHolder model, ImageMediaHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The listener runs before the check, so any write it makes to the model is caught too.
     */
    public void handlePostBind(ImageMediaHolder holder, int position) {
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The base unbind runs first, and the listener then receives the holder afterwards.
     */
    public void unbind(ImageMediaHolder holder) {
        super.unbind(holder);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, holder);
        }
    }

    /**
     * Each setter calls onMutation() before its write; new setters should keep that order.
     */
    public ImageMediaModel setImage(ImageMedia image) {
        onMutation();
        super.image = image;
        return this;
    }

    public ImageMediaModel setPosition(int position) {
        onMutation();
        super.position = position;
        return this;
    }

    /**
     * Flipping requestFocus alone changes equals and hashCode, so Epoxy treats the model as
     * changed and rebinds the item with the new flag.
     */
    public ImageMediaModel setRequestFocus(boolean requestFocus) {
        onMutation();
        super.requestFocus = requestFocus;
        return this;
    }

    public ImageMediaModel setRxBus(RxBus bus) {
        onMutation();
        super.rxBus = bus;
        return this;
    }

    public ImageMediaModel withId(long id) {
        super.id(id);
        return this;
    }

    public ImageMediaModel withIdText(CharSequence idText) {
        super.id(idText);
        return this;
    }

    public ImageMediaModel showModel() {
        super.show();
        return this;
    }

    public ImageMediaModel withShown(boolean show) {
        super.show(show);
        return this;
    }

    public ImageMediaModel hideModel() {
        super.hide();
        return this;
    }

    public boolean equals(Object o) {
        boolean equals;
        if (o == this) {
            equals = true;
        } else if (!(o instanceof ImageMediaModel)) {
            equals = false;
        } else if (!super.equals(o)) {
            equals = false;
        } else {
            ImageMediaModel that = (ImageMediaModel) o;
            if ((this.boundListener == null) != (that.boundListener == null)) {
                equals = false;
            } else if ((this.unboundListener == null) != (that.unboundListener == null)) {
                equals = false;
            } else if (this.image != null ? !this.image.equals(that.image) : that.image != null) {
                equals = false;
            } else if (this.position != that.position) {
                equals = false;
            } else if (this.requestFocus != that.requestFocus) {
                equals = false;
            } else {
                // Last test: models that got this far are equal unless exactly one of them has a
                // bus.
                equals = (this.rxBus == null) == (that.rxBus == null);
            }
        }
        return equals;
    }

    public int hashCode() {
        // Scaling runs from 31 to the sixth for the super hash down to 1 for the bus flag.
        // Position is scaled by 961 and requestFocus by 31, so position 3 with focus true differs
        // from position 0 with focus false by 2883 + 31 = 2914.
        return (((((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.image != null ? this.image.hashCode() : 0)) * 31) + this.position) * 31) + (this.requestFocus ? 1 : 0)) * 31) + (this.rxBus != null ? 1 : 0);
    }

    public String toString() {
        return "ImageMediaModel_{image=" + this.image + ", position=" + this.position + ", requestFocus=" + this.requestFocus + ", bus=" + this.rxBus + "}" + super.toString();
    }
}
