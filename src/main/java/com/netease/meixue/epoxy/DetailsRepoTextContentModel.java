/*
 * An Epoxy model for a text row in a repo details list, layered on
 * DetailsRepoTextContentModelBase, which binds the text, repo id, user id and current-page object.
 * Setters write after onMutation, and addTo records the hash that the pre- and post-bind hooks
 * compare against. equals compares the text by value but the three other fields only by presence.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.data.model.TextMedia;

public class DetailsRepoTextContentModel extends DetailsRepoTextContentModelBase
        implements GeneratedModel<DetailsRepoTextContentHolder> {
    /**
     * Optional callback run after bind. Null skips it, and only its presence counts toward
     * equality.
     */
    private OnModelBoundListener<DetailsRepoTextContentModel, DetailsRepoTextContentHolder> boundListener;
    /**
     * Optional callback run after unbind, with the same null and equality rules as boundListener.
     */
    private OnModelUnboundListener<DetailsRepoTextContentModel, DetailsRepoTextContentHolder> unboundListener;

    @Override
    public DetailsRepoTextContentModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DetailsRepoTextContentModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DetailsRepoTextContentModel show() {
        super.show();
        return this;
    }

    @Override
    public DetailsRepoTextContentModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public DetailsRepoTextContentModel hide() {
        super.hide();
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DetailsRepoTextContentHolder holder, int position) {
        // Fails if a setter ran after addTo, since the hash recorded there no longer matches.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DetailsRepoTextContentHolder holder, int position) {
        // The listener runs before the check, so a listener that changes the model makes it fail.
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, holder, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(DetailsRepoTextContentHolder holder) {
        super.unbind(holder);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, holder);
        }

    }

    @Override
    public void addTo(EpoxyController controller) {
        // Registers the model, then records the hash baseline used by both bind-time checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public DetailsRepoTextContentModel setContent(TextMedia content) {
        // Runs before the write, so a model already added to a controller can be rejected with its
        // field unchanged.
        onMutation();
        this.content = content;
        return this;
    }

    public DetailsRepoTextContentModel setRepoId(String repoId) {
        onMutation();
        this.repoId = repoId;
        return this;
    }

    public DetailsRepoTextContentModel setUserId(String userId) {
        onMutation();
        this.userId = userId;
        return this;
    }

    /**
     * Accepts any object. Only whether it is null affects equals and hashCode.
     */
    public DetailsRepoTextContentModel setCurrentPage(Object currentPage) {
        onMutation();
        this.currentPage = currentPage;
        return this;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof DetailsRepoTextContentModel)) {
            return false;
        } else if (!super.equals(object)) {
            return false;
        } else {
            DetailsRepoTextContentModel that = (DetailsRepoTextContentModel)object;
            if ((this.boundListener == null) != (that.boundListener == null)) {
                return false;
            } else if ((this.unboundListener == null) != (that.unboundListener == null)) {
                return false;
            } else {
                if (this.content != null) {
                    if (!this.content.equals(that.content)) {
                        return false;
                    }
                } else if (that.content != null) {
                    return false;
                }

                // repoId, userId and currentPage count only by presence. Changing one non-null
                // repoId to another leaves equals unchanged, so diffing sees no difference for it.
                if ((this.repoId == null) != (that.repoId == null)) {
                    return false;
                } else if ((this.userId == null) != (that.userId == null)) {
                    return false;
                } else {
                    return (this.currentPage == null) == (that.currentPage == null);
                }
            }
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.unboundListener != null ? 1 : 0);
        result = 31 * result + (this.content != null ? this.content.hashCode() : 0);
        // The three presence terms add 1 or 0, so any two non-null repo ids yield the same hash
        // here.
        result = 31 * result + (this.repoId != null ? 1 : 0);
        result = 31 * result + (this.userId != null ? 1 : 0);
        result = 31 * result + (this.currentPage != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DetailsRepoTextContentModel_{content=" + this.content + ", repoId=" + this.repoId + ", userId=" + this.userId + ", currentPage=" + this.currentPage + "}" + super.toString();
    }
}
