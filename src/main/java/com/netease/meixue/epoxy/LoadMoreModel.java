/*
 * Epoxy model for the loading footer: setTitle and setTitleResId write the base fields after
 * onMutation(). bind shows the title if set, otherwise the resource string, otherwise the default
 * loading text, and passes hideLoadHint through. The bus and hideLoadHint have no setter here and
 * are set by assigning the base fields directly. addTo and the bind hooks compare hashCode with
 * the value from when the model was added, so every compared field must be settled before addTo.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class LoadMoreModel extends LoadMoreModelBase
        implements GeneratedModel<LoadMoreHolder> {
    /**
     * Private and never assigned in this class, so both stay null and the bind and unbind hooks
     * skip their callbacks.
     */
    private OnModelBoundListener<LoadMoreModel, LoadMoreHolder> boundListener;
    private OnModelUnboundListener<LoadMoreModel, LoadMoreHolder> unboundListener;

    public LoadMoreModel() {
        super();
    }

    public void addTo(EpoxyController info) {
        super.addTo(info);
        addWithDebugValidation(info);
    }

    public void handlePreBind(EpoxyViewHolder model, LoadMoreHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The listener runs before the check, so writes made by the listener are caught as well.
     */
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

    /**
     * Both setters call onMutation() before writing. A non-null title makes titleResId irrelevant at bind
     * time.
     */
    public LoadMoreModel setTitle(String title) {
        onMutation();
        super.title = title;
        return this;
    }

    public LoadMoreModel setTitleResId(int titleResId) {
        onMutation();
        super.titleResId = titleResId;
        return this;
    }

    public LoadMoreModel withId(long id) {
        super.id(id);
        return this;
    }

    public LoadMoreModel withIdText(CharSequence idText) {
        super.id(idText);
        return this;
    }

    public LoadMoreModel showModel() {
        super.show();
        return this;
    }

    public LoadMoreModel withShown(boolean show) {
        super.show(show);
        return this;
    }

    public LoadMoreModel hideModel() {
        super.hide();
        return this;
    }

    public boolean equals(Object o) {
        boolean equals;
        if (o == this) {
            equals = true;
        } else if (!(o instanceof LoadMoreModel)) {
            equals = false;
        } else if (!super.equals(o)) {
            equals = false;
        } else {
            LoadMoreModel that = (LoadMoreModel) o;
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
                // hideLoadHint is compared last, so two footers with the same text but a different
                // hint state are unequal and Epoxy rebinds the holder.
                equals = this.hideLoadHint == that.hideLoadHint;
            }
        }
        return equals;
    }

    public int hashCode() {
        // Terms run from the super hash times 31 to the sixth down to hideLoadHint times 1. For
        // example, setting hideLoadHint adds 1 and a titleResId of 5 adds 155, since that id is
        // scaled by 31 once.
        return (((((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.rxBus != null ? 1 : 0)) * 31) + (this.title != null ? this.title.hashCode() : 0)) * 31) + this.titleResId) * 31) + (this.hideLoadHint ? 1 : 0);
    }

    public String toString() {
        return "LoadMoreModel_{rxBus=" + this.rxBus + ", title=" + this.title + ", titleResId=" + this.titleResId + ", hindLoadHint=" + this.hideLoadHint + "}" + super.toString();
    }
}
