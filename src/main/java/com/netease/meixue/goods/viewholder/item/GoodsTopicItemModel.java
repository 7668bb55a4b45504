/*
 * Epoxy model for one topic product row. Its setters store the rxBus, product, positions and topic
 * name, and binding passes them through the base class to GoodsTopicItemHolder.bindProduct. Epoxy
 * makes each holder with createNewHolder over the holder_goods_topic_item layout. equals and
 * hashCode cover the stored values, and the bind hooks use them to check that nothing changed
 * after the model was added or while it was bound. The optional bound and unbound listeners run
 * after bind and after unbind.
 */
package com.netease.meixue.goods.viewholder.item;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.R;
import com.netease.meixue.data.model.goods.GoodsProduct;
import com.netease.meixue.utils.RxBus;

/**
 * Model for a topic product row. Every setter calls onMutation() before writing its field, and new setters
 * should keep that order.
 */
public class GoodsTopicItemModel
        extends GoodsTopicItemModelBase
        implements GeneratedModel<GoodsTopicItemHolder> {
    /**
     * No setter in this class writes these listeners, and equals and hashCode count only whether
     * each one is null.
     */
    private OnModelBoundListener<GoodsTopicItemModel, GoodsTopicItemHolder> onBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<GoodsTopicItemModel, GoodsTopicItemHolder> onUnboundListener_epoxyGeneratedModel;

    /**
     * show() and hide() return this model typed.
     */
    /**
     * Calls addWithDebugValidation with the same controller, right after super.addTo.
     */
    @Override
    public void addTo(EpoxyController callbacks) {
        super.addTo(callbacks);
        // Records the model's state on being added, and the two validate calls in the bind hooks
        // compare against that record.
        addWithDebugValidation(callbacks);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder modelViewBinder,
            GoodsTopicItemHolder holder, int position) {
        // Throws if any field covered by hashCode changed after addTo, for example when a setter
        // is called on a model that was already added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(GoodsTopicItemHolder holder,
            int position) {
        // The listener runs before the second check, so it must not change the model either.
        if (onBoundListener_epoxyGeneratedModel != null) {
            onBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(GoodsTopicItemHolder holder) {
        super.unbind(holder);
        if (onUnboundListener_epoxyGeneratedModel != null) {
            onUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    public GoodsTopicItemModel setRxBus(RxBus rxBus) {
        // onMutation runs before the write, so a change it rejects leaves the field untouched.
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    public GoodsTopicItemModel setProduct(GoodsProduct product) {
        onMutation();
        this.product = product;
        return this;
    }

    public GoodsTopicItemModel setPosition(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    public GoodsTopicItemModel setGroupPosition(int groupPosition) {
        onMutation();
        this.groupPosition = groupPosition;
        return this;
    }

    public GoodsTopicItemModel setTopicName(String topicName) {
        onMutation();
        this.topicName = topicName;
        return this;
    }

    @Override
    public GoodsTopicItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GoodsTopicItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public GoodsTopicItemModel show() {
        super.show();
        return this;
    }

    @Override
    public GoodsTopicItemModel show(boolean show) {
        super.show(show);
        return this;
    }

    public GoodsTopicItemModel hide() {
        super.hide();
        return this;
    }

    @Override
    protected GoodsTopicItemHolder createNewHolder() {
        return new GoodsTopicItemHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_goods_topic_item;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GoodsTopicItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        GoodsTopicItemModel that = (GoodsTopicItemModel) o;
        if ((onBoundListener_epoxyGeneratedModel == null)
                != (that.onBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnboundListener_epoxyGeneratedModel == null)
                != (that.onUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // rxBus counts only by null-ness, so swapping one non-null bus for another does not make
        // two models unequal.
        if ((rxBus == null) != (that.rxBus == null)) {
            return false;
        }
        // product and topicName compare with their own equals, and null equals only null.
        if (product != null ? !product.equals(that.product) : that.product != null) {
            return false;
        }
        if (position != that.position) {
            return false;
        }
        if (groupPosition != that.groupPosition) {
            return false;
        }
        if (topicName != null ? !topicName.equals(that.topicName) : that.topicName != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each step multiplies by 31 and adds the next term. For example, with both listeners null
        // and rxBus set, the first three steps turn super's h into 31*31*31*h + 1 = 29791h + 1.
        result = 31 * result
                + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result
                + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (rxBus == null ? 0 : 1);
        result = 31 * result + (product != null ? product.hashCode() : 0);
        // Positions enter as raw ints, so the same product at another position hashes and compares
        // differently.
        result = 31 * result + position;
        result = 31 * result + groupPosition;
        result = 31 * result + (topicName != null ? topicName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GoodsTopicItemModel_{"
                + "rxBus=" + rxBus
                + ", product=" + product
                + ", position=" + position
                + ", groupPosition=" + groupPosition
                + ", topicName=" + topicName
                + "}" + super.toString();
    }
}
