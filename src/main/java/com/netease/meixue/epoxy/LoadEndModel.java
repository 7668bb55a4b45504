/*
 * Epoxy model for the end-of-list footer, reusing the load-more holder and layout. It has no
 * setters, so its title, title resource id and bus are written by same-package code assigning the
 * base fields directly, which bypasses onMutation(). addTo and the bind hooks compare hashCode
 * against the value taken when the model was added, so those fields must be in place before addTo.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class LoadEndModel extends LoadEndModelBase
        implements GeneratedModel<LoadMoreHolder> {
    /**
     * Private and never assigned in this class, so they stay null and the hooks below skip their
     * callbacks.
     */
    private OnModelBoundListener<LoadEndModel, LoadMoreHolder> boundListener;
    private OnModelUnboundListener<LoadEndModel, LoadMoreHolder> unboundListener;

    public LoadEndModel() {
        super();
    }

    public void addTo(EpoxyController info) {
        super.addTo(info);
        addWithDebugValidation(info);
    }

    public void handlePreBind(EpoxyViewHolder model, LoadMoreHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void handlePostBind(LoadMoreHolder holder, int position) {
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void unbind(LoadMoreHolder holder) {
        super.unbind(holder);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, holder);
        }
    }

    public LoadEndModel withId(long id) {
        super.id(id);
        return this;
    }

    public LoadEndModel withIdText(CharSequence idText) {
        super.id(idText);
        return this;
    }

    public LoadEndModel showModel() {
        super.show();
        return this;
    }

    public LoadEndModel withShown(boolean show) {
        super.show(show);
        return this;
    }

    public LoadEndModel hideModel() {
        super.hide();
        return this;
    }

    /**
     * There is no hint flag here because the base always passes true to the holder, so the title,
     * titleResId and bus presence are the only model fields compared.
     */
    public boolean equals(Object o) {
        boolean equals;
        if (o == this) {
            equals = true;
        } else if (!(o instanceof LoadEndModel)) {
            equals = false;
        } else if (!super.equals(o)) {
            equals = false;
        } else {
            LoadEndModel that = (LoadEndModel) o;
            if ((this.boundListener == null) != (that.boundListener == null)) {
                equals = false;
            } else if ((this.unboundListener == null) != (that.unboundListener == null)) {
                equals = false;
            } else if ((this.rxBus == null) != (that.rxBus == null)) {
                equals = false;
            } else if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
                equals = false;
            } else if (this.titleResId != that.titleResId) {
                equals = false;
            } else {
                equals = true;
            }
        }
        return equals;
    }

    public int hashCode() {
        // Expands to the super hash times 31 to the fifth, the listener flags times 31 to the
        // fourth and cubed, the bus flag times 961, the title hash times 31, and titleResId. Two
        // footers that differ only in having a bus therefore differ in hash by 961.
        return (((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.rxBus != null ? 1 : 0)) * 31) + (this.title != null ? this.title.hashCode() : 0)) * 31) + this.titleResId;
    }

    public String toString() {
        return "LoadEndModel_{rxBus=" + this.rxBus + ", title=" + this.title + ", titleResId=" + this.titleResId + "}" + super.toString();
    }
}
