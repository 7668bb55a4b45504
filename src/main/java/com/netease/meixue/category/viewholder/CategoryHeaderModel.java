/*
 * Epoxy model for a header row that shows one title string. Setters return the model for chaining
 * and record a mutation before they write. The base class binds the title into
 * CategoryHeaderHolder. equals and hashCode decide whether diffing treats two header models as the
 * same content.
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

public class CategoryHeaderModel
        extends CategoryHeaderModelBase
        implements GeneratedModel<CategoryHeaderHolder> {
    private OnModelBoundListener<CategoryHeaderModel, CategoryHeaderHolder> boundListener;
    private OnModelUnboundListener<CategoryHeaderModel, CategoryHeaderHolder> unboundListener;

    /**
     * The id, show and hide overrides forward to the typed setters below, so chained calls keep
     * returning CategoryHeaderModel.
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
     * Epoxy asks for a holder through this method; buildHolder creates a new one each time.
     */
    @Override
    protected CategoryHeaderHolder createNewHolder() {
        return buildHolder();
    }

    /**
     * Adds the model to the controller, then runs Epoxy's debug check that tracks whether the
     * model changes after being added.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Before binding, checks that the model's state has not changed since it was added; the
     * message names that stage.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder model, CategoryHeaderHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(CategoryHeaderHolder holder, int position) {
        // The bound listener runs first; the state is then checked again to catch changes made
        // during bind itself.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(CategoryHeaderHolder holder) {
        // Epoxy's own unbind runs before the unbound listener is told.
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    public CategoryHeaderModel setTitle(String title) {
        // onMutation runs before the write, so Epoxy can check that the model may still be
        // changed.
        onMutation();
        this.title = title;
        return this;
    }

    public CategoryHeaderModel setId(long id) {
        super.id(id);
        return this;
    }

    public CategoryHeaderModel setIdString(CharSequence key) {
        super.id(key);
        return this;
    }

    public CategoryHeaderModel showModel() {
        super.show();
        return this;
    }

    public CategoryHeaderModel setVisible(boolean limit) {
        super.show(limit);
        return this;
    }

    public CategoryHeaderModel hideModel() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Layout inflated for every header row.
        return R.layout.holder_category_header;
    }

    protected CategoryHeaderHolder buildHolder() {
        return new CategoryHeaderHolder();
    }

    @Override
    public boolean equals(Object EpoxyModel) {
        if (EpoxyModel == this) {
            return true;
        }
        if (!(EpoxyModel instanceof CategoryHeaderModel)) {
            return false;
        }
        if (!super.equals(EpoxyModel)) {
            return false;
        }
        CategoryHeaderModel that = (CategoryHeaderModel) EpoxyModel;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 when set and the title adds its hash, folded in
        // with the multiply-by-31 steps, so equal models get equal hashes.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows the title first, then the base model's description.
        return "CategoryHeaderModel_{" +
                "title=" + title +
                "}" + super.toString();
    }
}
