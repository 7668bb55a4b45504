/*
 * Concrete Epoxy model for the "more" row of the recommended-user list. The caller sets the bus
 * and adds the model to an EpoxyController, and the inherited bind wires clicks on the
 * vh_recommend_user_more view. The pre-bind and post-bind hooks check that the state has not
 * changed since adding, with optional bound and unbound listeners called around them, and equals
 * and hashCode let Epoxy tell two versions apart.
 */
package com.netease.meixue.epoxy.recommenduser;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.utils.RxBus;

/**
 * Its only state is bus, and setBus calls onMutation() before the write.
 */
public class RecommendUserMoreModel extends BaseRecommendUserMoreModel implements GeneratedModel<View> {
    /**
     * Called in handlePostBind ahead of the post-bind check; only whether it is null counts in
     * equals and hashCode.
     */
    private OnModelBoundListener<RecommendUserMoreModel, View> onBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<RecommendUserMoreModel, View> onUnbindListener_epoxyGeneratedModel;

    /**
     * The *2 methods return this type, so callers can chain.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, View object,
            int position) {
        // Fails with this message if setBus ran after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(View object, int position) {
        if (onBoundListener_epoxyGeneratedModel != null) {
            onBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(View object) {
        // The superclass unbind runs before the unbind listener is told.
        super.unbind(object);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    public RecommendUserMoreModel setBus(RxBus bus) {
        onMutation();
        this.bus = bus;
        return this;
    }

    public RecommendUserMoreModel id2(long id) {
        super.id(id);
        return this;
    }

    public RecommendUserMoreModel id2(CharSequence id) {
        super.id(id);
        return this;
    }

    public RecommendUserMoreModel show2() {
        super.show();
        return this;
    }

    public RecommendUserMoreModel show2(boolean show) {
        super.show(show);
        return this;
    }

    public RecommendUserMoreModel hide2() {
        super.hide();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RecommendUserMoreModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RecommendUserMoreModel that = (RecommendUserMoreModel) o;
        if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // The bus is compared only by whether it is null, so two models holding different non-null
        // buses are equal, and swapping one bus for another does not count as a change.
        return (bus == null) == (that.bus == null);
    }

    @Override
    public int hashCode() {
        // Example: with a non-null bus and no listeners, the result is 31^3 times the base hash
        // plus 1 from the last step.
        int result = super.hashCode();
        result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (bus != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RecommendUserMoreModel_{" +
                "bus=" + bus +
                "}" + super.toString();
    }
}
