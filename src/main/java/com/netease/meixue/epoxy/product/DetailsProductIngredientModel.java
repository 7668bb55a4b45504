/*
 * Describes the ingredient row of the product details list as an Epoxy model carrying an
 * ingredient String, an RxBus and the inherited section. The fluent setters fill these in after
 * calling onMutation(). addTo() records the state for debug validation. Epoxy checks that state
 * before binding and again after the parent has bound the holder and the optional listener has
 * run. equals() and hashCode() compare the ingredient text by value, the section by number and the
 * bus only by presence.
 */
package com.netease.meixue.epoxy.product;

import com.netease.meixue.utils.RxBus;

public class DetailsProductIngredientModel
        extends DetailsProductIngredientBaseModel
        implements
        com.airbnb.epoxy.GeneratedModel<DetailsProductIngredientHolder> {
    /**
     * Optional hooks, used only when non-null, that follow each bind and unbind.
     */
    private com.airbnb.epoxy.OnModelBoundListener<DetailsProductIngredientModel, DetailsProductIngredientHolder> bindListener;
    private com.airbnb.epoxy.OnModelUnboundListener<DetailsProductIngredientModel, DetailsProductIngredientHolder> unbindListener;

    public DetailsProductIngredientModel() {
        super();
    }

    /**
     * Delegates to setId, which calls super.id() so this override is not entered again.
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
     * The parent's addTo must run before addWithDebugValidation records the state that the later
     * checks compare against.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelView) {
        super.addTo(modelView);
        addWithDebugValidation(modelView);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder diffHelper, DetailsProductIngredientHolder holderToUpdate, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DetailsProductIngredientHolder object, int position) {
        // The listener runs before the check, so any field it changes makes the validation fail.
        if (this.bindListener != null) {
            this.bindListener.onModelBound(this, object, position);
        }
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(DetailsProductIngredientHolder object) {
        // The parent's unbind runs first and the unbound listener is told afterwards.
        super.unbind(object);
        if (this.unbindListener != null) {
            this.unbindListener.onModelUnbound(this, object);
        }
    }

    /**
     * Each setter calls onMutation() before assigning; keep that order in any setter added here.
     */
    public DetailsProductIngredientModel setIngredient(String ingredient) {
        this.onMutation();
        this.ingredient = ingredient;
        return this;
    }

    /**
     * Replacing one non-null bus with another leaves equals() and hashCode() unchanged, since only
     * its presence is compared.
     */
    public DetailsProductIngredientModel setBus(RxBus bus) {
        this.onMutation();
        this.bus = bus;
        return this;
    }

    public DetailsProductIngredientModel setSection(int section) {
        this.onMutation();
        this.section = section;
        return this;
    }

    public DetailsProductIngredientModel setId(long id) {
        super.id(id);
        return this;
    }

    public DetailsProductIngredientModel setIdText(CharSequence idText) {
        super.id(idText);
        return this;
    }

    public DetailsProductIngredientModel showSelf() {
        super.show();
        return this;
    }

    public DetailsProductIngredientModel setShown(boolean shown) {
        super.show(shown);
        return this;
    }

    public DetailsProductIngredientModel hideSelf() {
        super.hide();
        return this;
    }

    // Listeners and the bus are compared only by whether they are set.
    @Override
    public boolean equals(Object o) {
        // Becomes true only on identity, or when the type test, the parent's equals and every
        // field test pass, left to right.
        boolean equal = false;
        if (o == this) {
            equal = true;
        } else if (o instanceof DetailsProductIngredientModel && super.equals(o)) {
            DetailsProductIngredientModel that = (DetailsProductIngredientModel) o;
            if ((this.bindListener == null) == (that.bindListener == null) && (this.unbindListener == null) == (that.unbindListener == null) && (this.ingredient != null ? this.ingredient.equals(that.ingredient) : that.ingredient == null) && (this.bus == null) == (that.bus == null) && this.section == that.section) {
                equal = true;
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.bindListener != null ? 1 : 0);
        result = 31 * result + (this.unbindListener != null ? 1 : 0);
        // String hashing is by content, so two models holding equal ingredient text add the same
        // value here.
        result = 31 * result + (this.ingredient != null ? this.ingredient.hashCode() : 0);
        result = 31 * result + (this.bus != null ? 1 : 0);
        // If super.hashCode() were 0 and only section 5 were set, the steps give 0, 0, 0, 0, then
        // 31*0+5 = 5.
        result = 31 * result + this.section;
        return result;
    }

    @Override
    public String toString() {
        // Prints the ingredient, bus and section and then appends the parent's text.
        return "DetailsProductIngredientModel_{ingredient=" + this.ingredient + ", bus=" + this.bus + ", section=" + this.section + "}" + super.toString();
    }
}
