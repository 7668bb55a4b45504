/*
 * Epoxy model holding one row's data and handing all of it to ShippingAddressHolder.bind; a rebind
 * that carries a payload only updates the select toggle.
 */
package com.netease.meixue.address.viewholder;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.data.model.my.MyAddress;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public abstract class ShippingAddressModel extends EpoxyModelWithHolder<ShippingAddressHolder> {
    MyAddress address;

    RxBus rxBus;

    int position;

    String selectedAddressId;

    boolean showSelectedButton;

    @Override
    public void bind(ShippingAddressHolder holder) {
        holder.bind(rxBus, address, position, selectedAddressId, showSelectedButton);
    }

    @Override
    public void bind(ShippingAddressHolder holder, List<Object> payloads) {
        // A null or empty payload list goes to the superclass, which leads to the full bind above.
        if (payloads == null || payloads.size() == 0) {
            super.bind(holder, payloads);
        } else {
            // The payload carries the selected address id; only the check state is refreshed.
            String addressId = (String) payloads.get(0);
            holder.updateSelection(address, addressId);
        }
    }
}
