/*
 * Adds chained setters, bind-time checks and value equality to BaseCommentsSourceModel. A
 * controller sets commentsSource and bus, then addTo records the model's hashCode; handlePreBind
 * and handlePostBind fail if that hash changed before binding. commentsSource is compared with its
 * own equals and hashCode, while bus counts only by whether it is null. A different bus instance
 * therefore neither makes two models unequal nor trips the check.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.data.model.CommentsSource;
import com.netease.meixue.utils.RxBus;

public class CommentsSourceModel extends BaseCommentsSourceModel implements GeneratedModel<CommentsSourceHolder> {
    /**
     * When null, handlePostBind and unbind skip the matching callback.
     */
    private OnModelBoundListener<CommentsSourceModel, CommentsSourceHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CommentsSourceModel, CommentsSourceHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo and records the hashCode that both bind checks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, CommentsSourceHolder commentsSourceHolder, int position) {
        // Fails if setCommentsSource stored an unequal source after addTo, or if bus went from
        // null to non-null.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener runs before the validateStateHasNotChangedSinceAdded call with the message, so that call follows any change
     * the listener made.
     */
    @Override
    public void handlePostBind(CommentsSourceHolder commentsSourceHolder, int position) {
        if (this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, commentsSourceHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(CommentsSourceHolder commentsSourceHolder) {
        // The base unbind runs before the unbound listener.
        super.unbind(commentsSourceHolder);
        if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
            this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, commentsSourceHolder);
        }
    }

    /**
     * Replacing one non-null bus with another leaves hashCode unchanged, so the change is neither
     * rejected nor seen as a model change.
     */
    public CommentsSourceModel setBus(RxBus bus) {
        onMutation();
        this.bus = bus;
        return this;
    }

    /**
     * onMutation() comes before the write, as in every setter here.
     */
    public CommentsSourceModel setCommentsSource(CommentsSource commentsSource) {
        onMutation();
        this.commentsSource = commentsSource;
        return this;
    }

    /**
     * The id and visibility setters delegate to the base methods without their own onMutation
     * call.
     */
    public CommentsSourceModel setId(long id) {
        super.id(id);
        return this;
    }

    public CommentsSourceModel setId(CharSequence id) {
        super.id(id);
        return this;
    }

    public CommentsSourceModel showModel() {
        super.show();
        return this;
    }

    public CommentsSourceModel setShown(boolean shown) {
        super.show(shown);
        return this;
    }

    public CommentsSourceModel hideModel() {
        super.hide();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CommentsSourceModel) || !super.equals(o)) {
            return false;
        }
        // Two models whose commentsSource is null on both sides count as equal on that field.
        CommentsSourceModel that = (CommentsSourceModel) o;
        // listeners and the bus only count by presence
        return (this.onModelBoundListener_epoxyGeneratedModel == null) == (that.onModelBoundListener_epoxyGeneratedModel == null)
                && (this.onModelUnboundListener_epoxyGeneratedModel == null) == (that.onModelUnboundListener_epoxyGeneratedModel == null)
                && (this.bus == null) == (that.bus == null)
                && (this.commentsSource != null ? this.commentsSource.equals(that.commentsSource) : that.commentsSource == null);
    }

    @Override
    public int hashCode() {
        // Example with bus set, no listeners and commentsSource null: result =
        // 31*(31*(31*(31*base+0)+0)+1)+0.
        int result = super.hashCode();
        result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.bus != null ? 1 : 0);
        result = 31 * result + (this.commentsSource != null ? this.commentsSource.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints bus and commentsSource, then the base model's text; the listeners are left out.
        return "CommentsSourceModel_{bus=" + this.bus + ", commentsSource=" + this.commentsSource + "}" + super.toString();
    }
}
