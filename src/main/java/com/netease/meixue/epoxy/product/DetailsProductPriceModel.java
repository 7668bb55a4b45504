/*
 * Describes the price row in the product details list. The setters store a price string, a list of
 * channel links, the bus and the section, and DetailsProductPriceModelBase.bind hands the first
 * three to the holder. Every write first calls onMutation, so Epoxy can refuse changes after the
 * model has been added. addTo records the hash, and the two bind hooks compare against it, failing
 * if state changed after adding or during bind. equals and hashCode decide whether a rebuilt list
 * rebinds this row.
 */
package com.netease.meixue.epoxy.product;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.data.model.ChannelLink;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class DetailsProductPriceModel extends DetailsProductPriceModelBase
        implements GeneratedModel<DetailsProductPriceHolder> {
    private OnModelBoundListener<DetailsProductPriceModel, DetailsProductPriceHolder> onBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<DetailsProductPriceModel, DetailsProductPriceHolder> onUnboundListener_epoxyGeneratedModel;

    public DetailsProductPriceModel() {
        super();
    }

    /**
     * super.addTo runs first; addWithDebugValidation then records the hash that the bind checks
     * use.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Throws with this message if the price, the channels or another hashed field changed since
     * addTo.
     */
    @Override public void handlePreBind(final EpoxyViewHolder holder,
            final DetailsProductPriceHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Calls the bound listener, if present, and then rechecks the hash so that a bind which edits
     * the model is reported.
     */
    @Override
    public void handlePostBind(DetailsProductPriceHolder holder, int position) {
        if (onBoundListener_epoxyGeneratedModel != null) {
            onBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The unbound listener runs after the base unbind.
     */
    @Override
    public void unbind(DetailsProductPriceHolder holder) {
        super.unbind(holder);
        if (onUnboundListener_epoxyGeneratedModel != null) {
            onUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    /**
     * The price is held as a String and compared with String.equals, so "99" and "99.0" count as
     * different and cause a rebind.
     */
    public DetailsProductPriceModel setPrice(String price) {
        onMutation();
        this.price = price;
        return this;
    }

    /**
     * The list is stored by reference and compared with List.equals, so editing it in place after
     * adding can change the hash and make the bind checks throw.
     */
    public DetailsProductPriceModel setChannels(List<ChannelLink> channels) {
        onMutation();
        this.channels = channels;
        return this;
    }

    public DetailsProductPriceModel setRxBus(RxBus rxBus) {
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    public DetailsProductPriceModel setSection(int section) {
        onMutation();
        this.section = section;
        return this;
    }

    /**
     * These overrides only narrow the return type so they can be chained with the setters.
     */
    @Override
    public DetailsProductPriceModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DetailsProductPriceModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DetailsProductPriceModel hide() {
        super.hide();
        return this;
    }

    @Override
    public DetailsProductPriceModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public DetailsProductPriceModel show() {
        super.show();
        return this;
    }

    /**
     * Price and channels compare by value with null handling; the listeners and the bus compare
     * only as set or unset.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DetailsProductPriceModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DetailsProductPriceModel that = (DetailsProductPriceModel) o;
        if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnboundListener_epoxyGeneratedModel == null) != (that.onUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (price != null ? !price.equals(that.price) : that.price != null) {
            return false;
        }
        if (channels != null ? !channels.equals(that.channels) : that.channels != null) {
            return false;
        }
        if ((rxBus == null) != (that.rxBus == null)) {
            return false;
        }
        if (section != that.section) {
            return false;
        }
        return true;
    }

    /**
     * With base hash h, no listeners, a null price, null channels, a bus and section 0, the steps
     * give 31h, 961h, 29791h, 923521h, 28629151h+1 and then 887503681h+31.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + (channels != null ? channels.hashCode() : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        result = 31 * result + section;
        return result;
    }

    /**
     * Labels rxBus as bus in the output, and the listeners are left out.
     */
    @Override
    public String toString() {
        return "DetailsProductPriceModel_{" +
                "price=" + price +
                ", channels=" + channels +
                ", bus=" + rxBus +
                ", section=" + section +
                "}" + super.toString();
    }
}
