/*
 * Epoxy model for one second-level tag grid, carrying the tag list, the block's module position,
 * the top-margin flag and the event bus. Setters record a mutation and return the model for
 * chaining. The base class hands all four values to CategorySecondGroupHolder on bind. equals and
 * hashCode decide when diffing rebinds the grid. Ids come from the list controller as 30000 plus
 * the group index.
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

import java.util.List;

/**
 * Model for one second-level tag grid. Equality covers the base, tagList, modulePosition, needMarginTop, and
 * whether the bus and listeners are set.
 */
public class CategorySecondGroupModel
        extends CategorySecondGroupModelBase
        implements GeneratedModel<CategorySecondGroupHolder> {
    private OnModelBoundListener<CategorySecondGroupModel, CategorySecondGroupHolder> boundListener;
    private OnModelUnboundListener<CategorySecondGroupModel, CategorySecondGroupHolder> unboundListener;

    /**
     * The id, show and hide overrides route Epoxy's calls to the typed setters, so chained calls
     * keep returning CategorySecondGroupModel.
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
     * Epoxy asks for a holder here; each call gives a new one.
     */
    @Override
    protected CategorySecondGroupHolder createNewHolder() {
        return buildHolder();
    }

    /**
     * After adding, turns on Epoxy's debug tracking of later changes to the model.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Catches a change made after the model was added but before it is bound.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder model, CategorySecondGroupHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(CategorySecondGroupHolder holder, int position) {
        // The bound listener runs before the second state check, so any change it makes is
        // reported as well.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(CategorySecondGroupHolder holder) {
        // Epoxy's own unbind runs first, then the unbound listener, if one is set.
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    public CategorySecondGroupModel setRxBus(RxBus rxBus) {
        // onMutation comes before every field write, so Epoxy can check that the model is still
        // open to changes.
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    public CategorySecondGroupModel setTagList(List<CategoryInfo.Tag> tagList) {
        onMutation();
        this.tagList = tagList;
        return this;
    }

    public CategorySecondGroupModel setModulePosition(int modulePosition) {
        onMutation();
        // Passed on to each tag item, where it tells the item which block of the page it belongs
        // to.
        this.modulePosition = modulePosition;
        return this;
    }

    public CategorySecondGroupModel setNeedMarginTop(boolean needMarginTop) {
        onMutation();
        // True when the page has a single group and so shows no header above this grid.
        this.needMarginTop = needMarginTop;
        return this;
    }

    public CategorySecondGroupModel setId(long id) {
        super.id(id);
        return this;
    }

    public CategorySecondGroupModel setIdString(CharSequence key) {
        super.id(key);
        return this;
    }

    public CategorySecondGroupModel showModel() {
        super.show();
        return this;
    }

    public CategorySecondGroupModel setVisible(boolean limit) {
        super.show(limit);
        return this;
    }

    public CategorySecondGroupModel hideModel() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Layout holding the nested three-column RecyclerView.
        return R.layout.holder_category_grid_recycler;
    }

    protected CategorySecondGroupHolder buildHolder() {
        return new CategorySecondGroupHolder();
    }

    @Override
    public boolean equals(Object EpoxyModel) {
        if (EpoxyModel == this) {
            return true;
        }
        if (!(EpoxyModel instanceof CategorySecondGroupModel)) {
            return false;
        }
        if (!super.equals(EpoxyModel)) {
            return false;
        }
        CategorySecondGroupModel that = (CategorySecondGroupModel) EpoxyModel;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((rxBus == null) != (that.rxBus == null)) {
            return false;
        }
        if (tagList != null ? !tagList.equals(that.tagList) : that.tagList != null) {
            return false;
        }
        if (modulePosition != that.modulePosition) {
            return false;
        }
        if (needMarginTop != that.needMarginTop) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Follows equals field by field: 1 or 0 for each listener and the bus, the list's hash,
        // the module position itself and 1 when the margin flag is set, each folded in by
        // multiplying by 31.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        result = 31 * result + (tagList != null ? tagList.hashCode() : 0);
        result = 31 * result + modulePosition;
        result = 31 * result + (needMarginTop ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the four bound values before the base description.
        return "CategorySecondGroupModel_{" +
                "rxBus=" + rxBus +
                ", tagList=" + tagList +
                ", modulePosition=" + modulePosition +
                ", needMarginTop=" + needMarginTop +
                "}" + super.toString();
    }
}
