/*
 * Makes BaseCommentFooterModel usable from an Epoxy controller: setBus writes the one field the
 * footer binds, and the id and visibility setters return this type. addTo registers the model and
 * records its state. handlePreBind and handlePostBind then fail with their messages if hashCode
 * has moved. Because bus counts only by presence, two footers holding different non-null buses are
 * equal, hash alike and pass those checks.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.utils.RxBus;

public class CommentFooterModel extends BaseCommentFooterModel implements GeneratedModel<CommentFooterHolder> {
    /**
     * When null, handlePostBind and unbind skip the matching callback.
     */
    private OnModelBoundListener<CommentFooterModel, CommentFooterHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CommentFooterModel, CommentFooterHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo, once the model belongs to the controller, and records the
        // hashCode that the bind checks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, CommentFooterHolder commentFooterHolder, int position) {
        // Fails if setBus moved bus between null and non-null after addTo; a swap between two
        // non-null buses is not detected.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The listener runs before the validateStateHasNotChangedSinceAdded call with the message, so that call comes after anything the
     * listener changed.
     */
    @Override
    public void handlePostBind(CommentFooterHolder commentFooterHolder, int position) {
        if (this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, commentFooterHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(CommentFooterHolder commentFooterHolder) {
        // The base unbind runs before the unbound listener, so the listener sees the holder after
        // that step.
        super.unbind(commentFooterHolder);
        if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
            this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, commentFooterHolder);
        }
    }

    public CommentFooterModel setBus(RxBus bus) {
        // onMutation() must come before the field write, as in every setter here.
        onMutation();
        this.bus = bus;
        return this;
    }

    public CommentFooterModel setId(long id) {
        super.id(id);
        return this;
    }

    public CommentFooterModel setId(CharSequence id) {
        super.id(id);
        return this;
    }

    public CommentFooterModel showModel() {
        super.show();
        return this;
    }

    /**
     * setShown(false) does the same as hideModel; both change base show state, which super.equals
     * and super.hashCode also take into account.
     */
    public CommentFooterModel setShown(boolean shown) {
        super.show(shown);
        return this;
    }

    public CommentFooterModel hideModel() {
        super.hide();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CommentFooterModel) || !super.equals(o)) {
            return false;
        }
        CommentFooterModel that = (CommentFooterModel) o;
        // listeners and the bus only count by presence
        return (this.onModelBoundListener_epoxyGeneratedModel == null) == (that.onModelBoundListener_epoxyGeneratedModel == null)
                && (this.onModelUnboundListener_epoxyGeneratedModel == null) == (that.onModelUnboundListener_epoxyGeneratedModel == null)
                && (this.bus == null) == (that.bus == null);
    }

    @Override
    public int hashCode() {
        // Starts from the base hash and folds in three presence bits with factor 31; with only bus
        // set the result is 31*(31*(31*base+0)+0)+1.
        int result = super.hashCode();
        result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.bus != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints bus through its own toString; the listeners are omitted.
        return "CommentFooterModel_{bus=" + this.bus + "}" + super.toString();
    }
}
