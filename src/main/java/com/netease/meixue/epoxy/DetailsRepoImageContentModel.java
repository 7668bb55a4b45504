/*
 * An Epoxy model for one image row in a repo details list, layered on
 * DetailsRepoImageContentModelBase, which holds the fields and binds them. Chained setters fill
 * image, position and bus, each after onMutation. addTo records the hash that the pre- and
 * post-bind checks compare against. equals and hashCode decide when diffing treats two image rows
 * as the same.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.utils.RxBus;

public class DetailsRepoImageContentModel extends DetailsRepoImageContentModelBase
        implements GeneratedModel<DetailsRepoImageContentHolder> {
    /**
     * Optional callback run after bind. Null skips it, and only its presence counts toward
     * equality.
     */
    private OnModelBoundListener<DetailsRepoImageContentModel, DetailsRepoImageContentHolder> boundListener;
    /**
     * Optional callback run after unbind, with the same null and equality rules as boundListener.
     */
    private OnModelUnboundListener<DetailsRepoImageContentModel, DetailsRepoImageContentHolder> unboundListener;

    public DetailsRepoImageContentModel setImage(ImageMedia image) {
        // Runs before the write, so a model already added to a controller can be rejected with its
        // field unchanged.
        onMutation();
        this.image = image;
        return this;
    }

    public DetailsRepoImageContentModel setPosition(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    public DetailsRepoImageContentModel setBus(RxBus rxBus) {
        onMutation();
        this.bus = rxBus;
        return this;
    }


    @Override
    public void handlePostBind(DetailsRepoImageContentHolder object, int position) {
        // The listener fires before the check, so a listener that mutates the model makes the
        // check below fail.
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, object, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DetailsRepoImageContentHolder object, int position) {
        // Fails if any setter ran after addTo, because the current hash no longer matches the one
        // recorded there.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public DetailsRepoImageContentModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DetailsRepoImageContentModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DetailsRepoImageContentModel show() {
        super.show();
        return this;
    }

    @Override
    public DetailsRepoImageContentModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public DetailsRepoImageContentModel hide() {
        super.hide();
        return this;
    }

    @Override
    public void unbind(DetailsRepoImageContentHolder object) {
        // The base unbind runs before the listener is told.
        super.unbind(object);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, object);
        }

    }

    @Override
    public void addTo(EpoxyController controller) {
        // Adds the model to the controller first, then records the hash that handlePreBind and
        // handlePostBind compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof com.netease.meixue.epoxy.DetailsRepoImageContentModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            DetailsRepoImageContentModel that = (DetailsRepoImageContentModel) o;
            if ((this.boundListener == null) != (that.boundListener == null)) {
                return false;
            } else if ((this.unboundListener == null) != (that.unboundListener == null)) {
                return false;
            } else {
                if (this.image != null) {
                    if (!this.image.equals(that.image)) {
                        return false;
                    }
                } else if (that.image != null) {
                    return false;
                }

                // The bus counts only by whether it is set, so two models holding different buses
                // can still be equal.
                return (this.bus == null) == (that.bus == null);
            }
        }
    }

    @Override
    public int hashCode() {
        // Listener and bus terms add 1 or 0, and image adds its own hash. With a super hash of 1,
        // no listeners, image null and bus set, the result runs 1, 31, 961, 29791, 923522.
        int result = super.hashCode();
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.unboundListener != null ? 1 : 0);
        result = 31 * result + (this.image != null ? this.image.hashCode() : 0);
        result = 31 * result + (this.bus != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DetailsRepoImageContentModel_{content=" + this.image + ", position=" + this.position + ", bus=" + this.bus + "}" + super.toString();
    }
}
