/*
 * Lets a controller set a section header's type and count through chained setters and checks at
 * bind time that neither changed after the model was added. Both ints are compared and hashed
 * directly, so type 0 with count 5 and type 0 with count 6 are different models. On bind,
 * BaseCommentSectionModel turns the two values into the header text.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class CommentSectionModel extends BaseCommentSectionModel implements GeneratedModel<CommentSectionHolder> {
    /**
     * When null, handlePostBind and unbind skip the callback; equality checks only whether each is
     * set.
     */
    private OnModelBoundListener<CommentSectionModel, CommentSectionHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CommentSectionModel, CommentSectionHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the hashCode after registration; handlePreBind and handlePostBind compare
        // against it.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, CommentSectionHolder commentSectionHolder, int position) {
        // Fails if setType or setCount ran after addTo, for example count raised from 5 to 6 on
        // the same instance.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The listener runs before the validateStateHasNotChangedSinceAdded call with the message, so that call follows any change the
     * listener made.
     */
    @Override
    public void handlePostBind(CommentSectionHolder commentSectionHolder, int position) {
        if (this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, commentSectionHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(CommentSectionHolder commentSectionHolder) {
        // The base unbind runs before the unbound listener.
        super.unbind(commentSectionHolder);
        if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
            this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, commentSectionHolder);
        }
    }

    /**
     * type selects the label in BaseCommentSectionModel: 0 to 3 each pick a string, and any other
     * value keeps the default new_comment text.
     */
    public CommentSectionModel setType(int type) {
        onMutation();
        this.type = type;
        return this;
    }

    /**
     * Negative counts are accepted; bindHolder treats them like zero and shows the label without a
     * number.
     */
    public CommentSectionModel setCount(int count) {
        onMutation();
        this.count = count;
        return this;
    }

    public CommentSectionModel setId(long id) {
        super.id(id);
        return this;
    }

    public CommentSectionModel setId(CharSequence id) {
        super.id(id);
        return this;
    }

    public CommentSectionModel showModel() {
        super.show();
        return this;
    }

    /**
     * setShown(false) has the same effect as hideModel.
     */
    public CommentSectionModel setShown(boolean shown) {
        super.show(shown);
        return this;
    }

    public CommentSectionModel hideModel() {
        super.hide();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CommentSectionModel) || !super.equals(o)) {
            return false;
        }
        CommentSectionModel that = (CommentSectionModel) o;
        // listeners only count by presence
        return (this.onModelBoundListener_epoxyGeneratedModel == null) == (that.onModelBoundListener_epoxyGeneratedModel == null)
                && (this.onModelUnboundListener_epoxyGeneratedModel == null) == (that.onModelUnboundListener_epoxyGeneratedModel == null)
                && this.type == that.type
                && this.count == that.count;
    }

    @Override
    public int hashCode() {
        // Example with no listeners, type 2 and count 5: result = 31*(31*(31*(31*base+0)+0)+2)+5.
        int result = super.hashCode();
        result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + this.type;
        result = 31 * result + this.count;
        return result;
    }

    @Override
    public String toString() {
        // Prints type and count, then the base model's text.
        return "CommentSectionModel_{type=" + this.type + ", count=" + this.count + "}" + super.toString();
    }
}
