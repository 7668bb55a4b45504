/*
 * Holds one address being edited, sends create, update and delete requests for it, and reports
 * each outcome to an AddressView. setView must come before initRegion or any request finishes,
 * because both read the view. setRegion and saveAddress write into the held address, and a
 * successful update swaps in the returned copy. initRegion works apart from that address: it
 * builds province, city and district name pairs from the current user's region, which the screen
 * reads back through the getters. unsubscribe cancels all three request objects.
 */
package com.netease.meixue.presenter;

import android.content.Context;

import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.model.IdNamePair;
import com.netease.meixue.data.model.Regionalism;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.my.MyAddress;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.request.AddressRequest;
import com.netease.meixue.data.request.AddressRequest2;
import com.netease.meixue.data.request.NameRequest2;
import com.netease.meixue.utils.StringUtils2;

import javax.inject.Inject;

public class AddressPresenter {

    @Inject
    AddressRequest createUseCase;

    @Inject
    AddressRequest2 updateUseCase;

    @Inject
    NameRequest2 deleteUseCase;

    @Inject
    AccountManager userManager;

    private AddressView view;

    /**
     * Never null. setAddress ignores a null argument, and the update callback swaps this only for
     * a returned address whose id is non-empty.
     */
    private MyAddress address = new MyAddress();

    /**
     * Written only by initRegion and null until it finds a usable user region; these are separate
     * from the province, city and district that setRegion stores on the address.
     */
    private IdNamePair province;
    private IdNamePair city;
    private IdNamePair district;

    /**
     * Only read and written through its getter and setter; saveAddress takes its own default flag
     * argument instead of this field.
     */
    private boolean defaultAddress;

    @Inject
    public AddressPresenter() {
    }

    public void setView(AddressView view) {
        this.view = view;
    }

    public void setAddress(MyAddress address) {
        if (address != null) {
            this.address = address;
        }
    }

    public MyAddress getAddress() {
        return address;
    }

    public IdNamePair getProvince() {
        return province;
    }

    public IdNamePair getCity() {
        return city;
    }

    public IdNamePair getDistrict() {
        return district;
    }

    public boolean getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public void initRegion() {
        // Both arrays are loaded through the view's context, so calling this before setView
        // throws.
        String[] municipalities = view.getContext().getResources().getStringArray(R.array.direct_control_municipality);
        String[] otherProvinces = view.getContext().getResources().getStringArray(R.array.exclusive_other_province);

        User user = userManager.getCurrentUser();

        // On this early return the three pairs keep whatever they held before, which is null on a
        // first call.
        if (user == null || user.region == null || user.region.province == null || user.region.city == null
                || user.region.province.id == null) {
            return;
        }

        Regionalism region = user.region;
        province = new IdNamePair();
        city = new IdNamePair();
        district = new IdNamePair();
        boolean isMunicipalOrOthers = false;
        //直辖市
        for (int i = 0; i < municipalities.length; i++) {
            if (municipalities[i].equals(region.province.name)) {
                isMunicipalOrOthers = true;
                province.name = municipalities[i];
                city.name = municipalities[i];
                district.name = StringUtils2.isNotEmpty(region.city.name) ? region.city.name : null;
                break;
            }
        }

        //其他省份
        if (!isMunicipalOrOthers) {
            for (String other : otherProvinces) {
                if (other.equals(region.province.name)) {
                    isMunicipalOrOthers = true;
                    break;
                }
            }
        }

        // Ordinary provinces copy names one level to one level, and the district comes from
        // region.section, which may be null.
        if (!isMunicipalOrOthers) {
            province.name = StringUtils2.isNotEmpty(region.province.name) ? region.province.name : null;
            city.name = StringUtils2.isNotEmpty(region.city.name) ? region.city.name : null;
            district.name = region.section != null && StringUtils2.isNotEmpty(region.section.name) ? region.section.name : null;
        }
    }

    public void deleteAddress() {
        // The request is keyed by the held address's id; the result arrives in
        // DeleteAddressCallback.
        deleteUseCase.setName(address.id);
        deleteUseCase.subscribe(new DeleteAddressCallback());
    }

    public void saveAddress(String receiver, String phone, String detail, boolean defaultAddress) {
        address.receiver = receiver;
        address.phone = phone;
        address.detail = detail;
        address.defaultAddress = defaultAddress;
        // The user id is read from the account manager on every save, not kept from an earlier
        // load.
        address.userId = userManager.getUserId();

        // A non-empty id goes through createUseCase and its Boolean callback; an empty id goes
        // through updateUseCase, whose callback expects a MyAddress back.
        if (StringUtils2.isNotEmpty(address.id)) {
            createUseCase.setAddress(address);
            createUseCase.subscribe(new CreateAddressCallback());
        } else {
            updateUseCase.setAddress(address);
            updateUseCase.subscribe(new UpdateAddressCallback());
        }
    }

    /**
     * Only changes the held address; the pairs built by initRegion are left as they are.
     */
    public void setRegion(IdNamePair province, IdNamePair city, IdNamePair district) {
        address.province = province;
        address.city = city;
        address.district = district;
    }

    public void unsubscribe() {
        createUseCase.unsubscribe();
        deleteUseCase.unsubscribe();
        updateUseCase.unsubscribe();
    }

    /**
     * Casts the emitted item to Boolean, so the create request must emit a Boolean or onNext
     * throws ClassCastException.
     */
    private class CreateAddressCallback extends LoggingSubscriber {
        @Override
        public void onNext(Object o) {
            onCreated((Boolean) o);
        }

        public void onCreated(Boolean result) {
            view.onCreated(result);
        }

        @Override
        public void onError(Throwable throwable) {
            // Failures always reach the view as a false result first; the error message is shown
            // only when a throwable is supplied.
            view.onCreated(Boolean.valueOf(false));
            if (throwable != null) {
                view.showError(throwable.getMessage());
            }
        }
    }

    private class UpdateAddressCallback extends LoggingSubscriber {
        @Override
        public void onNext(Object o) {
            onUpdated((MyAddress) o);
        }

        public void onUpdated(MyAddress address) {
            // An update counts as successful only when the returned address has a non-empty id,
            // and only then does it replace the held address.
            boolean result = address != null && StringUtils2.isNotEmpty(address.id);
            if (result) {
                AddressPresenter.this.address = address;
            }
            view.onUpdated(result);
        }

        @Override
        public void onError(Throwable throwable) {
            view.onUpdated(false);
            if (throwable != null) {
                view.showError(throwable.getMessage());
            }
        }
    }

    private class DeleteAddressCallback extends LoggingSubscriber {
        @Override
        public void onNext(Object o) {
            onDeleted((Boolean) o);
        }

        public void onDeleted(Boolean result) {
            view.onDeleted(result);
        }

        @Override
        public void onError(Throwable throwable) {
            view.onDeleted(false);
            if (throwable != null) {
                view.showError(throwable.getMessage());
            }
        }
    }

    public interface AddressView {
        Context getContext();

        void showError(String error);

        void onCreated(Boolean result);

        void onUpdated(Boolean result);

        void onDeleted(Boolean result);
    }
}
