/*
 * An Epoxy model for an image row described by an image size, a view size, a vertical offset, a
 * position and a bus, all held in DetailsRepoPartialImageModelBase. Each chained setter calls
 * onMutation before writing. addTo records the hash that handlePreBind and handlePostBind compare
 * against. equals and hashCode let Epoxy's diffing decide whether a row must be rebound, and here
 * every field, bus included, is compared by value.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.utils.RxBus;

public class DetailsRepoPartialImageModel extends DetailsRepoPartialImageModelBase
        implements GeneratedModel<DetailsRepoPartialImageHolder> {
    /**
     * Optional callback run after bind. Null skips it, and only whether it is set affects equals
     * and hashCode.
     */
    private OnModelBoundListener<DetailsRepoPartialImageModel, DetailsRepoPartialImageHolder> boundListener;
    /**
     * Optional callback run after unbind, with the same null and equality rules as boundListener.
     */
    private OnModelUnboundListener<DetailsRepoPartialImageModel, DetailsRepoPartialImageHolder> unboundListener;

    @Override
    public DetailsRepoPartialImageModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DetailsRepoPartialImageModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DetailsRepoPartialImageModel show() {
        super.show();
        return this;
    }

    @Override
    public DetailsRepoPartialImageModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public DetailsRepoPartialImageModel hide() {
        super.hide();
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DetailsRepoPartialImageHolder holder, int position) {
        // Fails if a setter ran after addTo, since the hash recorded there no longer matches.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DetailsRepoPartialImageHolder holder, int position) {
        // The listener runs before the check, so a listener that changes a field makes the check
        // fail.
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, holder, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(DetailsRepoPartialImageHolder holder) {
        super.unbind(holder);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, holder);
        }

    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model, then records the hash used as the baseline for both bind-time
        // checks.
        addWithDebugValidation(controller);
    }

    public DetailsRepoPartialImageModel setImage(ImageMedia image) {
        // Each setter calls this before writing, so a model already added to a controller can be
        // rejected with its state unchanged.
        onMutation();
        this.image = image;
        return this;
    }

    public DetailsRepoPartialImageModel setImageWidth(int imageWidth) {
        onMutation();
        this.imageWidth = imageWidth;
        return this;
    }

    public DetailsRepoPartialImageModel setImageHeight(int imageHeight) {
        onMutation();
        this.imageHeight = imageHeight;
        return this;
    }

    public DetailsRepoPartialImageModel setViewWidth(int viewWidth) {
        onMutation();
        this.viewWidth = viewWidth;
        return this;
    }

    public DetailsRepoPartialImageModel setViewHeight(int viewHeight) {
        onMutation();
        this.viewHeight = viewHeight;
        return this;
    }

    public DetailsRepoPartialImageModel setOffsetY(int offsetY) {
        onMutation();
        this.offsetY = offsetY;
        return this;
    }

    public DetailsRepoPartialImageModel setPosition(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    /**
     * Only reads the field and skips onMutation, so it can be called safely after the model has
     * been added.
     */
    public int getPosition() {
        return position;
    }

    public DetailsRepoPartialImageModel setBus(RxBus bus) {
        onMutation();
        this.bus = bus;
        return this;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof DetailsRepoPartialImageModel)) {
            return false;
        } else if (!super.equals(object)) {
            return false;
        } else {
            DetailsRepoPartialImageModel that = (DetailsRepoPartialImageModel)object;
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

                // The six int fields are compared in a fixed order, and the first mismatch ends
                // the check.
                if (this.imageWidth != that.imageWidth) {
                    return false;
                } else if (this.imageHeight != that.imageHeight) {
                    return false;
                } else if (this.viewWidth != that.viewWidth) {
                    return false;
                } else if (this.viewHeight != that.viewHeight) {
                    return false;
                } else if (this.offsetY != that.offsetY) {
                    return false;
                } else if (this.position != that.position) {
                    return false;
                } else {
                    // Unlike the image and recommend models, bus is compared with its own equals
                    // rather than only by presence.
                    if (this.bus != null) {
                        if (!this.bus.equals(that.bus)) {
                            return false;
                        }
                    } else if (that.bus != null) {
                        return false;
                    }

                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.unboundListener != null ? 1 : 0);
        result = 31 * result + (this.image != null ? this.image.hashCode() : 0);
        // Int fields are added raw, and each later step multiplies by 31 again. That leaves
        // imageWidth weighted by 31^6 and imageHeight by 31^5, so swapping a width of 1 with a
        // height of 2 shifts the hash by 30*31^5 = 858874530. Int arithmetic wraps on overflow.
        result = 31 * result + this.imageWidth;
        result = 31 * result + this.imageHeight;
        result = 31 * result + this.viewWidth;
        result = 31 * result + this.viewHeight;
        result = 31 * result + this.offsetY;
        result = 31 * result + this.position;
        result = 31 * result + (this.bus != null ? this.bus.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DetailsRepoPartialImageModel_{image=" + this.image + ", imageWidth=" + this.imageWidth + ", imageHeight=" + this.imageHeight + ", viewWidth=" + this.viewWidth + ", viewHeight=" + this.viewHeight + ", offsetY=" + this.offsetY + ", position=" + this.position + ", bus=" + this.bus + "}" + super.toString();
    }
}
