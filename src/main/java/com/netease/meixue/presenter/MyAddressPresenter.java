/*
 * Drives the delivery address form of one order: it loads the address held for the order id, lets
 * the screen set the region and street, loads the street choices for the chosen district, and
 * saves the form. Results come back through three inner subscribers that call the attached
 * AddressView, so attachView and setOrderId must come before loading or saving. A loaded address
 * replaces the edited one and marks the next save as an update; destroy unsubscribes all three
 * requests.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.request.AddressSaveRequest;
import com.netease.meixue.data.request.LongUseCase;
import com.netease.meixue.data.request.StringKeyUseCase;
import com.netease.meixue.data.model.IdNamePair;
import com.netease.meixue.data.model.my.Location;
import com.netease.meixue.data.model.my.MyAddress;

import java.util.List;

import javax.inject.Inject;

public class MyAddressPresenter {
    @Inject
    StringKeyUseCase keyUseCase;
    @Inject
    LongUseCase longUseCase;
    @Inject
    AddressSaveRequest addressSaveRequest;
    /**
     * The single address being edited; setRegion, setStreet and saveAddress write into it, and a
     * load replaces it.
     */
    private MyAddress address = new MyAddress();
    /**
     * True until the server returns an address for the order: the save then submits a new one
     * instead of updating the one the server holds.
     */
    private boolean newCreate = true;
    private String orderId;
    private AddressView view;


    @Inject
    public MyAddressPresenter() {
    }

    public void attachView(AddressView view) {
        this.view = view;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void loadAddress(){
        keyUseCase.setKey(orderId);
        keyUseCase.subscribe(new AddressSubscriber());
    }

    public void loadStreets(){
        // District is null until setRegion or a loaded address supplies it; without it no street
        // lookup runs.
        if(address != null && address.district != null) {
            try {
                longUseCase.setId(Long.valueOf(address.district.id));
                longUseCase.subscribe(new LocationsSubscriber());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    public void destroy() {
        keyUseCase.unsubscribe();
        longUseCase.unsubscribe();
        addressSaveRequest.unsubscribe();
    }

    public void saveAddress(String receiver, String phone, String detail) {
        address.receiver = receiver;
        address.phone = phone;
        address.detail = detail;
        // Form fields are written onto the current object, so region and street set earlier go
        // with them; newCreate tells the request whether to create or update.
        address.orderId = orderId;
        addressSaveRequest.update(orderId, address, newCreate);
        addressSaveRequest.subscribe(new SaveSubscriber());

    }

    public MyAddress getAddress() {
        return address;
    }

    public void setRegion(IdNamePair province, IdNamePair city, IdNamePair district) {
        address.province = province;
        address.city = city;
        address.district = district;
    }

    public void setStreet(IdNamePair street) {
        address.street = street;
    }

    public interface AddressView {
        void showAddress(MyAddress myAddress);

        void showSaveResult(Boolean saved);

        void showToast(String message);

        void showStreetChoices(List<Location> locations);
    }

    private class SaveSubscriber extends LoggingSubscriber {
        @Override
        public void onNext(Object o) {
            // The save result is cast to Boolean; a value of any other type would throw here.
            handleSave((Boolean) o);
        }

        public void handleSave(Boolean saved) {
            view.showSaveResult(saved);
        }

        @Override
        public void onError(Throwable e) {
            view.showToast(e.getMessage());
        }
    }

    private class LocationsSubscriber extends LoggingSubscriber {
        @Override
        public void onNext(Object o) {
            handleLocations((List<Location>) o);
        }

        public void handleLocations(List<Location> locations) {
            view.showStreetChoices(locations);
        }

        @Override
        public void onError(Throwable e) {
            // The view is first sent a null list, so showStreetChoices must accept null, and then
            // the error message.
            view.showStreetChoices((List<Location>) null);
            view.showToast(e.getMessage());
        }
    }

    private class AddressSubscriber extends LoggingSubscriber {
        @Override
        public void onNext(Object t) {
            handleAddress((MyAddress) t);
        }

        public void handleAddress(MyAddress address) {
            // A null result, or an error, resets to a blank address that a save submits as new. Only
            // a non-null address reaches the view.
            if (address == null) {
                newCreate = true;
                MyAddressPresenter.this.address = new MyAddress();
            } else {
                MyAddressPresenter.this.address = address;
                newCreate = false;
                view.showAddress(MyAddressPresenter.this.address);
            }
        }

        @Override
        public void onError(Throwable e) {
            newCreate = true;
            MyAddressPresenter.this.address = new MyAddress();
        }
    }
}
