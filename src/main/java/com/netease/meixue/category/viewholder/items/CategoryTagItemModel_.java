/*
 * Concrete tag-cell model that adds chained setters, id and visibility helpers typed to this
 * class, optional bound and unbound listeners, and field-based equals and hashCode. Each setter
 * calls onMutation. handlePreBind and handlePostBind check that state has not changed since the
 * model was added, so every field must be set before addTo. Epoxy compares models with equals and
 * hashCode to find changed items, so these two methods cover every field that affects binding.
 */
package com.netease.meixue.category.viewholder.items;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.R;
import com.netease.meixue.data.model.home.classify.CategoryInfo;
import com.netease.meixue.utils.RxBus;

public class CategoryTagItemModel_ extends com.netease.meixue.category.viewholder.items.CategoryTagItemModelBase implements GeneratedModel<CategoryTagItemHolder> {
    /**
     * Optional. When set, it is called after each bind with this model, the holder and the
     * position.
     */
    private OnModelBoundListener<CategoryTagItemModel_, CategoryTagItemHolder> boundListener;
    private OnModelUnboundListener<CategoryTagItemModel_, CategoryTagItemHolder> unboundListener;

    /**
     * The overridden id, show and hide methods forward to the with- and -Item helpers, which call
     * the base method and return this class.
     */
    @Override
    public EpoxyModel id(long id) {
        return withId(id);
    }

    @Override
    public EpoxyModel id(CharSequence sequence) {
        return withIdText(sequence);
    }

    @Override
    public EpoxyModel show(boolean shown) {
        return withShown(shown);
    }

    @Override
    public EpoxyModel show() {
        return showItem();
    }

    @Override
    public EpoxyModel hide() {
        return hideItem();
    }

    @Override
    public void addTo(EpoxyController state) {
        super.addTo(state);
        // Runs after the base add, so the model is already in the controller when the debug check
        // is set up for the later validation calls.
        addWithDebugValidation(state);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder group, CategoryTagItemHolder object, int position) {
        // Fails with this message if a setter ran after addTo, naming the position of the item.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(CategoryTagItemHolder object, int position) {
        // The listener runs before the post-bind check, so a listener that changes the model is
        // caught by that check.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(CategoryTagItemHolder object) {
        // The base unbind runs first, and only then is the listener told.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    public CategoryTagItemModel_ setRxBus(RxBus rxBus) {
        // Every setter calls onMutation() before assigning. New setters should follow the same order.
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    public CategoryTagItemModel_ setTag(CategoryInfo.Tag tag) {
        onMutation();
        this.tag = tag;
        return this;
    }

    public CategoryTagItemModel_ setHotScene(boolean hotScene) {
        onMutation();
        this.hotScene = hotScene;
        return this;
    }

    public CategoryTagItemModel_ setModulePosition(int modulePosition) {
        onMutation();
        this.modulePosition = modulePosition;
        return this;
    }

    public CategoryTagItemModel_ setItemPosition(int itemPosition) {
        onMutation();
        this.itemPosition = itemPosition;
        return this;
    }

    public CategoryTagItemModel_ withId(long id) {
        // Calls super.id rather than id, because id here is overridden to call withId and would
        // recurse.
        super.id(id);
        return this;
    }

    public CategoryTagItemModel_ withIdText(CharSequence text) {
        super.id(text);
        return this;
    }

    public CategoryTagItemModel_ showItem() {
        // super.show is needed for the same reason: show() here calls showItem.
        super.show();
        return this;
    }

    public CategoryTagItemModel_ withShown(boolean shown) {
        super.show(shown);
        return this;
    }

    public CategoryTagItemModel_ hideItem() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // The layout inflated for this model; it must contain the views that the holder's binder
        // requires.
        return R.layout.holder_category_tag_item;
    }

    /**
     * Listeners and rxBus are compared only by presence, not identity. modulePosition and
     * itemPosition are compared by value, so models that differ only in position are not equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof CategoryTagItemModel_ && super.equals(other)) {
            CategoryTagItemModel_ that = (CategoryTagItemModel_) other;

            // Example: two models with equal tag, hotScene and positions but different non-null
            // RxBus instances are equal, so replacing the bus alone does not mark the item
            // changed. A model with a bus and one without are not equal.
            if ((boundListener == null) != (that.boundListener == null)) {
                return false;
            }
            if ((unboundListener == null) != (that.unboundListener == null)) {
                return false;
            }
            if ((rxBus == null) != (that.rxBus == null)) {
                return false;
            }
            // Uses Tag.equals; two null tags count as equal.
            if (tag != null ? !tag.equals(that.tag) : that.tag != null) {
                return false;
            }
            if (hotScene != that.hotScene) {
                return false;
            }
            if (modulePosition != that.modulePosition || itemPosition != that.itemPosition) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the same fields that equals checks, using 1 or 0 for the listeners and the bus, so
        // equal models always get equal hashes.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        result = 31 * result + modulePosition;
        result = 31 * result + itemPosition;
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        result = 31 * result + (hotScene ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The positions are printed here and are also used by equals and hashCode.
        return "CategoryTagItemModel_{" +
                "rxBus=" + rxBus +
                ", tag=" + tag +
                ", isHotScene=" + hotScene +
                ", modulePosition=" + modulePosition +
                ", itemPosition=" + itemPosition +
                "}" + super.toString();
    }

}
