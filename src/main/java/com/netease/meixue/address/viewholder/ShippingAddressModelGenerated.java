/*
 * Concrete Epoxy model for ShippingAddressModel: it supplies the holder and layout, fluent setters
 * for the five row fields, optional bound and unbound listeners, and value equality for comparing
 * models. Setters and the id, show and hide methods return this type, so calls can be chained
 * while a controller builds its models. Around each bind, handlePreBind and handlePostBind check
 * that the model's state still matches what it was when added. Fields must therefore be set before
 * addTo and left alone afterwards and during bind.
 */
package com.netease.meixue.address.viewholder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.R;
import com.netease.meixue.data.model.my.MyAddress;
import com.netease.meixue.utils.RxBus;

public class ShippingAddressModelGenerated extends ShippingAddressModel
        implements GeneratedModel<ShippingAddressHolder>
{
    /**
     * Callback run after each bind when it is non-null.
     */
    private OnModelBoundListener<ShippingAddressModelGenerated, ShippingAddressHolder>
            onModelBoundListener_epoxyGeneratedModel;
    /**
     * Callback run after each unbind when it is non-null.
     */
    private OnModelUnboundListener<ShippingAddressModelGenerated, ShippingAddressHolder>
            onModelUnboundListener_epoxyGeneratedModel;

    public ShippingAddressModelGenerated() {
    }

    @Override
    public void addTo(EpoxyController controller) {
        // After registering with the controller, addWithDebugValidation lets Epoxy check later
        // that the model was not changed once added.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ShippingAddressHolder view, int position) {
        // Fails when any field changed between addTo and this bind; position is used in the error
        // report.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ShippingAddressHolder view, int boundPosition) {
        // The listener runs before the second check, so a listener that mutates the model also
        // trips it.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, boundPosition);
        }
        validateStateHasNotChangedSinceAdded(
                "The model was changed during the bind call.", boundPosition);
    }

    @Override
    public void unbind(ShippingAddressHolder view) {
        // The superclass unbind runs before the listener is told.
        super.unbind(view);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
        }
    }

    /**
     * Each setter calls onMutation() before it assigns, and chained calls return this subclass.
     */
    public ShippingAddressModelGenerated setAddress(MyAddress address) {
        onMutation();
        this.address = address;
        return this;
    }

    public ShippingAddressModelGenerated setRxBus(RxBus rxBus) {
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    public ShippingAddressModelGenerated setPosition(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    public ShippingAddressModelGenerated setSelectedAddressId(String selectedAddressId) {
        onMutation();
        this.selectedAddressId = selectedAddressId;
        return this;
    }

    public ShippingAddressModelGenerated setShowSelectedButton(boolean showSelectedButton) {
        onMutation();
        this.showSelectedButton = showSelectedButton;
        return this;
    }

    /**
     * These overrides only narrow the return type to this class, so chains keep access to the
     * setters above.
     */
    @Override
    public ShippingAddressModelGenerated id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ShippingAddressModelGenerated id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ShippingAddressModelGenerated show() {
        super.show();
        return this;
    }

    @Override
    public ShippingAddressModelGenerated show(boolean flag) {
        super.show(flag);
        return this;
    }

    @Override
    public ShippingAddressModelGenerated hide() {
        super.hide();
        return this;
    }

    @Override
    protected ShippingAddressHolder createNewHolder() {
        return new ShippingAddressHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_shipping_address;
    }

    // Listeners and the bus are compared only by presence, not by identity.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShippingAddressModelGenerated)) return false;
        if (!super.equals(o)) return false;
        ShippingAddressModelGenerated that = (ShippingAddressModelGenerated) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        // The address is compared with MyAddress.equals, while position, selected id and the flag
        // are compared by value. A new selected id therefore makes two models unequal.
        if (address != null ? !address.equals(that.address) : that.address != null) return false;
        if ((rxBus == null) != (that.rxBus == null)) return false;
        if (position != that.position) return false;
        if (selectedAddressId != null ? !selectedAddressId.equals(that.selectedAddressId) : that.selectedAddressId != null) return false;
        if (showSelectedButton != that.showSelectedButton) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: listeners and bus add only 1 or 0, so two models with different buses
        // but equal data hash alike, with each bus contributing 1.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        result = 31 * result + position;
        result = 31 * result + (selectedAddressId != null ? selectedAddressId.hashCode() : 0);
        result = 31 * result + (showSelectedButton ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label reads ShippingAddressModel_ and the address appears as myAddress; the bus
        // prints through its own toString.
        return "ShippingAddressModel_{" +
                "myAddress=" + address +
                ", rxBus=" + rxBus +
                ", position=" + position +
                ", selectedAddressId=" + selectedAddressId +
                ", showSelectedButton=" + showSelectedButton +
                "}" + super.toString();
    }
}
