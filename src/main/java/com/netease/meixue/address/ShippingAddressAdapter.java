/*
 * Turns each page of MyAddress entries into ShippingAddressModelGenerated list models and lets
 * their selection marker be refreshed. The fragment sets editable and pageId before any page is
 * built; pageId holds the selected address id. buildPageModels copies both, together with the
 * shared rxBus, into every model, so each row knows whether to show its select button and where to
 * post events.
 */
package com.netease.meixue.address;

import com.airbnb.epoxy.EpoxyModel;
import com.netease.meixue.address.viewholder.ShippingAddressModelGenerated;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.my.MyAddress;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.controllers.PaginationController;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class ShippingAddressAdapter extends PaginationController<MyAddress> {
    private boolean editable;
    private String pageId;

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public ShippingAddressAdapter(RxBus rxBus, EndlessScrollController listConfig) {
        super(rxBus, listConfig);
    }

    @Override
    public void buildPageModels(Pagination<MyAddress> data) {
        List<MyAddress> list = data.list;
        for (int i = 0; i < list.size(); i++) {
            MyAddress address = list.get(i);
            models.add(new ShippingAddressModelGenerated()
                    .id(address.id)
                    .setRxBus(rxBus)
                    .setSelectedAddressId(pageId)
                    .setShowSelectedButton(editable)
                    .setPosition(i)
                    .setAddress(address));
        }
    }

    /**
     * Only ShippingAddressModelGenerated models are notified, with selectId passed as the change
     * payload; models of any other type are skipped.
     */
    public void updateSelection(String selectId) {
        for (EpoxyModel m : models) {
            if (m instanceof ShippingAddressModelGenerated) {
                notifyModelChanged(m, selectId);
            }
        }
    }
}
