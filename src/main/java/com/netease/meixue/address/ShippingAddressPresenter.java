/*
 * Holds the loaded address pages and the selected address id for the address screen, and answers
 * the fragment's questions about them. Pages come from the injected ParamPageUseCase through
 * getDataSource, 15 at a time. selectAddress sets both selection mode and the id, while
 * setSelectedAddressId later changes only the id. removeAddress edits the cached pagination in
 * place and reports the result through View2.onAddressesChanged.
 */
package com.netease.meixue.address;

import com.netease.meixue.data.rx.CachedRequest;
import com.netease.meixue.data.request.ParamPageUseCase;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.my.MyAddress;
import com.netease.meixue.presenter.PaginationPresenter;
import com.netease.meixue.utils.StringUtils2;

import javax.inject.Inject;

public class ShippingAddressPresenter extends PaginationPresenter<MyAddress> {
    @Inject
    ParamPageUseCase repository;

    private String selectedAddressId = null;
    /**
     * True only when selectAddress received a non-empty id; setSelectedAddressId never changes it.
     */
    private boolean selectionSet;

    @Inject
    public ShippingAddressPresenter() {
        setPageSize(15);
    }

    public void selectAddress(String id) {
        selectionSet = StringUtils2.isNotEmpty(id);
        setSelectedAddressId(id);
    }

    public void setSelectedAddressId(String id) {
        this.selectedAddressId = id;
    }

    public boolean isSelectionSet() {
        return selectionSet;
    }

    public String getSelectedAddressId() {
        return selectedAddressId;
    }

    /**
     * Returns the loaded address whose id equals selectedAddressId. It returns null if nothing is
     * loaded, nothing is selected or no id matches, and it skips null entries in the list.
     */
    public MyAddress hasData() {
        Pagination<MyAddress> pagination = getPagination();
        if (pagination == null ||
                pagination.list == null ||
                selectedAddressId == null) {
            return null;
        }

        for (MyAddress address : pagination.list) {
            if (address != null && selectedAddressId.equals(address.id)) {
                return address;
            }
        }

        return null;
    }

    /**
     * Removes only the first entry with a matching id and does nothing when there is no match.
     */
    public void removeAddress(String id) {
        Pagination<MyAddress> pagination = getPagination();
        if (pagination == null ||
                pagination.list == null ||
                id == null) {
            return;
        }

        MyAddress removedAddress = null;
        for (MyAddress address : pagination.list) {
            if (address != null && id.equals(address.id)) {
                removedAddress = address;
                break;
            }
        }

        if (removedAddress != null) {
            // Clears the selection when the selected address is the one removed, so hasData and
            // the adapter no longer point at a missing row.
            if (id.equals(selectedAddressId)) {
                selectedAddressId = null;
            }

            pagination.list.remove(removedAddress);

            // The view is notified only if it implements View2, and the existing hasNext value is
            // passed unchanged.
            if (view instanceof ShippingAddressPresenter.View2) {
                ((ShippingAddressPresenter.View2) view).onAddressesChanged(pagination, pagination.hasNext);
            }
        }
    }

    public boolean isFull() {
        Pagination<MyAddress> pagination = getPagination();
        // The limit of 15 equals the page size set in the constructor; for example, 15 loaded
        // addresses count as full and 14 do not.
        return pagination != null && pagination.list != null && pagination.list.size() >= 15;
    }

    public boolean hasAddresses() {
        Pagination<MyAddress> pagination = getPagination();
        return pagination != null && pagination.list != null && pagination.list.size() > 0;
    }

    @Override
    public CachedRequest getDataSource() {
        return repository;
    }

    public interface View2<T> extends PaginationPresenter.PaginationView<T> {
        void onAddressesChanged(Pagination<T> data, boolean hasMore);
    }
}
