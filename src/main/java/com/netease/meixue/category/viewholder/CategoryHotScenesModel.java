/*
 * Epoxy model for the recommended-scenes block, carrying a scene group and the event bus. Setters
 * record a mutation before they write and return the model for chaining. The base class passes
 * both values to CategoryHotScenesHolder on bind. equals and hashCode tell diffing when the
 * block's content changed.
 */
package com.netease.meixue.category.viewholder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.R;
import com.netease.meixue.data.model.home.classify.CategoryInfo;
import com.netease.meixue.utils.RxBus;

public class CategoryHotScenesModel
        extends CategoryHotScenesModelBase
        implements GeneratedModel<CategoryHotScenesHolder> {
    private OnModelBoundListener<CategoryHotScenesModel, CategoryHotScenesHolder> boundListener;
    private OnModelUnboundListener<CategoryHotScenesModel, CategoryHotScenesHolder> unboundListener;

    /**
     * These overrides of Epoxy's id and visibility methods delegate to the typed setters further
     * down, so chains keep the CategoryHotScenesModel type.
     */
    @Override
    public EpoxyModel id(long id) {
        return setId(id);
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        return setIdString(key);
    }

    @Override
    public EpoxyModel show(boolean limit) {
        return setVisible(limit);
    }

    @Override
    public EpoxyModel show() {
        return showModel();
    }

    @Override
    public EpoxyModel hide() {
        return hideModel();
    }

    /**
     * Each call builds a new holder through buildHolder.
     */
    @Override
    protected CategoryHotScenesHolder createNewHolder() {
        return buildHolder();
    }

    /**
     * After the normal add, enables Epoxy's debug tracking of changes made once the model is in
     * the controller.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Reports a change made between adding the model and binding it.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder model, CategoryHotScenesHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(CategoryHotScenesHolder holder, int position) {
        // Calls the bound listener, if one is set, then rechecks the state to catch changes made
        // during bind.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(CategoryHotScenesHolder holder) {
        // Epoxy's own unbind runs first, then the unbound listener, if one is set.
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    public CategoryHotScenesModel setRxBus(RxBus rxBus) {
        // Each setter calls onMutation first, so Epoxy can check that changing the model is still
        // allowed.
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    public CategoryHotScenesModel setScenes(CategoryInfo.SecondCategoryGroup scenes) {
        onMutation();
        this.scenes = scenes;
        return this;
    }

    public CategoryHotScenesModel setId(long id) {
        super.id(id);
        return this;
    }

    public CategoryHotScenesModel setIdString(CharSequence key) {
        super.id(key);
        return this;
    }

    public CategoryHotScenesModel showModel() {
        super.show();
        return this;
    }

    public CategoryHotScenesModel setVisible(boolean limit) {
        super.show(limit);
        return this;
    }

    public CategoryHotScenesModel hideModel() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Layout holding the nested scenes RecyclerView.
        return R.layout.holder_hot_scene_recycler;
    }

    protected CategoryHotScenesHolder buildHolder() {
        return new CategoryHotScenesHolder();
    }

    @Override
    public boolean equals(Object EpoxyModel) {
        if (EpoxyModel == this) {
            return true;
        }
        if (!(EpoxyModel instanceof CategoryHotScenesModel)) {
            return false;
        }
        if (!super.equals(EpoxyModel)) {
            return false;
        }
        CategoryHotScenesModel that = (CategoryHotScenesModel) EpoxyModel;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((rxBus == null) != (that.rxBus == null)) {
            return false;
        }
        if (scenes != null ? !scenes.equals(that.scenes) : that.scenes != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same fields as equals: 1 or 0 for each listener and the bus, plus the scene group's
        // hash, each folded in by multiplying by 31.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        result = 31 * result + (scenes != null ? scenes.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the bus and the scene group before the base description.
        return "CategoryHotScenesModel_{" +
                "rxBus=" + rxBus +
                ", scenes=" + scenes +
                "}" + super.toString();
    }
}
