/*
 * Represents one divider row in a product details Epoxy list; its only data is the inherited
 * section number, and it uses the divider layout. A controller fills fields through the fluent
 * setters and then calls addTo(). Epoxy later calls handlePreBind, the bind step, handlePostBind
 * and unbind on the same holder. Each setter goes through onMutation(), and addTo() records the
 * model's state. The two validation calls can then fail if any field changed after adding or
 * during binding. equals() and hashCode() cover the same fields, and both diffing and that
 * validation depend on them.
 */
package com.netease.meixue.epoxy.product;

import com.netease.meixue.R;

public class DetailsProductDividerModel
        extends DetailsProductSimpleModel
        implements
        com.airbnb.epoxy.GeneratedModel<DetailsProductBaseHolder> {
    /**
     * Optional hooks that run only when non-null: the bound listener runs after binding, and the
     * unbound listener runs after the parent's unbind.
     */
    private com.airbnb.epoxy.OnModelBoundListener<DetailsProductDividerModel, DetailsProductBaseHolder> bindListener;
    private com.airbnb.epoxy.OnModelUnboundListener<DetailsProductDividerModel, DetailsProductBaseHolder> unbindListener;

    public DetailsProductDividerModel() {
        super();
    }

    /**
     * Delegates to setId, which calls super.id() directly; calling this.id() there would loop back
     * into this override.
     */
    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        return this.setId(id);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(CharSequence idText) {
        return this.setIdText(idText);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel show(boolean shown) {
        return this.setShown(shown);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel show() {
        return this.showSelf();
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel hide() {
        return this.hideSelf();
    }

    /**
     * The parent's addTo runs first, then addWithDebugValidation records the current state, so any
     * setter called later shows up as a change in the validation calls.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelView) {
        super.addTo(modelView);
        addWithDebugValidation(modelView);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder diffHelper, DetailsProductBaseHolder holderToUpdate, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The listener runs before the check, so a listener that calls a setter makes the validation
     * fail for this position.
     */
    @Override
    public void handlePostBind(DetailsProductBaseHolder object, int position) {
        if (this.bindListener != null) {
            this.bindListener.onModelBound(this, object, position);
        }
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(DetailsProductBaseHolder object) {
        super.unbind(object);
        if (this.unbindListener != null) {
            this.unbindListener.onModelUnbound(this, object);
        }
    }

    /**
     * Each setter calls onMutation() before assigning; keep that order in any setter added here.
     */
    public DetailsProductDividerModel setSection(int section) {
        this.onMutation();
        this.section = section;
        return this;
    }

    public DetailsProductDividerModel setId(long id) {
        super.id(id);
        return this;
    }

    public DetailsProductDividerModel setIdText(CharSequence idText) {
        super.id(idText);
        return this;
    }

    public DetailsProductDividerModel showSelf() {
        super.show();
        return this;
    }

    public DetailsProductDividerModel setShown(boolean shown) {
        super.show(shown);
        return this;
    }

    public DetailsProductDividerModel hideSelf() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_details_product_divider;
    }

    // Listeners are compared only by whether they are set.
    @Override
    public boolean equals(Object o) {
        boolean equal = false;
        if (o == this) {
            equal = true;
        } else if (o instanceof DetailsProductDividerModel && super.equals(o)) {
            DetailsProductDividerModel that = (DetailsProductDividerModel) o;
            if ((this.bindListener == null) == (that.bindListener == null) && (this.unbindListener == null) == (that.unbindListener == null) && this.section == that.section) {
                equal = true;
            }
        }
        return equal;
    }

    /**
     * Mixes fields in the same order equals() compares them, and listeners count only as 1 or 0.
     * If super.hashCode() were 0, no listeners were set and section were 3, the steps give 0, then
     * 0, then 31*0+3 = 3.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.bindListener != null ? 1 : 0);
        result = 31 * result + (this.unbindListener != null ? 1 : 0);
        result = 31 * result + this.section;
        return result;
    }

    @Override
    public String toString() {
        return "DetailsProductDividerModel_{section=" + this.section + "}" + super.toString();
    }
}
