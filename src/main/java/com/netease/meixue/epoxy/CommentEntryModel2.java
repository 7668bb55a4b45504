/*
 * Adds chained setters, bind-time checks and value equality to CommentEntryModel, filling in its
 * avatarUrl, hint and bus fields. A controller sets those fields and then calls addTo; Epoxy later
 * calls handlePreBind, handlePostBind and finally unbind. Both bind handlers compare the current
 * hashCode against the value captured at addTo, so equals and hashCode decide which field changes
 * count as a change to the model.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.utils.RxBus;

/**
 * Every setter in this class returns this typed model, so calls chain without casts.
 */
public class CommentEntryModel2 extends CommentEntryModel implements GeneratedModel<CommentEntryHolder> {
    /**
     * The bound and unbound callbacks fire only when these are non-null; equals and hashCode look
     * only at whether each one is set.
     */
    private OnModelBoundListener<CommentEntryModel2, CommentEntryHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CommentEntryModel2, CommentEntryHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation runs once super.addTo has registered the model and records its
        // hashCode when Epoxy validation is on; both validation calls below compare against that
        // record.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, CommentEntryHolder commentEntryHolder, int position) {
        // Fails if a hashed field changed after addTo, for example setHint called on a model
        // already in the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener, if set, runs before the validateStateHasNotChangedSinceAdded call with the message, so that call comes
     * after anything the listener did to the model.
     */
    @Override
    public void handlePostBind(CommentEntryHolder commentEntryHolder, int position) {
        if (this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, commentEntryHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(CommentEntryHolder commentEntryHolder) {
        // super.unbind runs first, so the unbound listener sees the holder only after the base unbind
        // step.
        super.unbind(commentEntryHolder);
        if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
            this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, commentEntryHolder);
        }
    }

    public CommentEntryModel2 setAvatarUrl(String avatarUrl) {
        // Each setter calls onMutation() before it writes its field; keep that order in any new setter.
        onMutation();
        this.avatarUrl = avatarUrl;
        return this;
    }

    public CommentEntryModel2 setHint(String hint) {
        onMutation();
        this.hint = hint;
        return this;
    }

    public CommentEntryModel2 setBus(RxBus bus) {
        onMutation();
        this.bus = bus;
        return this;
    }

    /**
     * No onMutation call here; id and visibility changes go through the base model methods.
     */
    public CommentEntryModel2 setId(long id) {
        super.id(id);
        return this;
    }

    public CommentEntryModel2 setId(CharSequence id) {
        super.id(id);
        return this;
    }

    public CommentEntryModel2 showModel() {
        super.show();
        return this;
    }

    /**
     * setShown(false) has the same effect as hideModel.
     */
    public CommentEntryModel2 setShown(boolean shown) {
        super.show(shown);
        return this;
    }

    public CommentEntryModel2 hideModel() {
        super.hide();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // super.equals first compares the base model state, such as id, before any field of this
        // class.
        if (!(o instanceof CommentEntryModel2) || !super.equals(o)) {
            return false;
        }
        // avatarUrl and hint compare by value, so two models holding equal strings are equal even
        // when the String objects differ; replacing one non-null bus with another keeps the models
        // equal.
        CommentEntryModel2 that = (CommentEntryModel2) o;
        // listeners and the bus only count by presence
        return (this.onModelBoundListener_epoxyGeneratedModel == null) == (that.onModelBoundListener_epoxyGeneratedModel == null)
                && (this.onModelUnboundListener_epoxyGeneratedModel == null) == (that.onModelUnboundListener_epoxyGeneratedModel == null)
                && (this.avatarUrl != null ? this.avatarUrl.equals(that.avatarUrl) : that.avatarUrl == null)
                && (this.hint != null ? this.hint.equals(that.hint) : that.hint == null)
                && (this.bus == null) == (that.bus == null);
    }

    @Override
    public int hashCode() {
        // Each step computes result = 31 * result + part; the presence-only fields add 1 or 0, so
        // swapping one non-null bus for another leaves the hash, and the bind-time check,
        // unchanged.
        int result = super.hashCode();
        result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.avatarUrl != null ? this.avatarUrl.hashCode() : 0);
        result = 31 * result + (this.hint != null ? this.hint.hashCode() : 0);
        result = 31 * result + (this.bus != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists avatarUrl, hint and bus, then appends the base model's text; the listeners are
        // left out.
        return "CommentEntryModel_{avatarUrl=" + this.avatarUrl + ", hint=" + this.hint + ", bus=" + this.bus + "}" + super.toString();
    }
}
