/*
 * Epoxy model for one flash-sale item row. Its setters store the rxBus, position and item, and
 * binding hands them through the base class to SellOutProductItemHolder.bindItem. Holders are made
 * by createNewHolder over the holder_sell_out_product_item layout. equals and hashCode cover these
 * values, so the pre-bind and post-bind checks can catch a model that changed after it was added
 * or during bind.
 */
package com.netease.meixue.goods.viewholder.item;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.R;
import com.netease.meixue.data.model.goods.GoodsFlashSale;
import com.netease.meixue.utils.RxBus;

/**
 * Model for a flash sale item row. Every setter calls onMutation() before writing its field.
 */
public class SellOutProductItemModel
        extends SellOutProductItemModelBase
        implements GeneratedModel<SellOutProductItemHolder> {
    /**
     * No setter here writes these listeners, and equals and hashCode see only whether each one is
     * null.
     */
    private OnModelBoundListener<SellOutProductItemModel, SellOutProductItemHolder> onBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SellOutProductItemModel, SellOutProductItemHolder> onUnboundListener_epoxyGeneratedModel;

    /**
     * show() and hide() return this model typed.
     */
    @Override
    public void addTo(EpoxyController callbacks) {
        super.addTo(callbacks);
        // Captures the state that the two validate calls in the bind hooks compare against.
        addWithDebugValidation(callbacks);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder modelViewBinder,
            SellOutProductItemHolder holder, int position) {
        // Throws when a hashed field, such as item or position, changed after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(SellOutProductItemHolder holder,
            int position) {
        // The listener runs before the post-bind check, so it must leave the model unchanged.
        if (onBoundListener_epoxyGeneratedModel != null) {
            onBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(SellOutProductItemHolder holder) {
        super.unbind(holder);
        if (onUnboundListener_epoxyGeneratedModel != null) {
            onUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    public SellOutProductItemModel setRxBus(RxBus rxBus) {
        // onMutation runs before the write, so a rejected change never reaches the field.
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    public SellOutProductItemModel setPosition(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    public SellOutProductItemModel setItem(GoodsFlashSale.Item item) {
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public SellOutProductItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SellOutProductItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public SellOutProductItemModel show() {
        super.show();
        return this;
    }

    @Override
    public SellOutProductItemModel show(boolean show) {
        super.show(show);
        return this;
    }

    public SellOutProductItemModel hide() {
        super.hide();
        return this;
    }

    @Override
    protected SellOutProductItemHolder createNewHolder() {
        return new SellOutProductItemHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_sell_out_product_item;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SellOutProductItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SellOutProductItemModel that = (SellOutProductItemModel) o;
        if ((onBoundListener_epoxyGeneratedModel == null)
                != (that.onBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnboundListener_epoxyGeneratedModel == null)
                != (that.onUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Only the null-ness of rxBus matters, so two models with different non-null buses compare
        // equal.
        if ((rxBus == null) != (that.rxBus == null)) {
            return false;
        }
        if (position != that.position) {
            return false;
        }
        // item compares with its own equals, and a null item equals only a null item.
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // This uses the same 31-based fold as the topic model. With both listeners null, rxBus set
        // and position 4, super's h becomes (29791h + 1) * 31 + 4 = 923521h + 35 before item is
        // added.
        result = 31 * result
                + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result
                + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (rxBus == null ? 0 : 1);
        result = 31 * result + position;
        // A null item adds 0, so rows with no item differ only by position and the earlier terms.
        result = 31 * result + (item != null ? item.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SellOutProductItemModel_{"
                + "rxBus=" + rxBus
                + ", position=" + position
                + ", item=" + item
                + "}" + super.toString();
    }
}
