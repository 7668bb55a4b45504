/*
 * Sends one address to the user service's add call: a caller stores the address with setAddress,
 * and createObservable then hands that stored value to repository.addAddress.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.my.MyAddress;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class AddressRequest extends BaseRequest {

    private UserService repository;

    private MyAddress address;

    @Inject
    public AddressRequest(UserService repository, TaskExecutor executor, SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    public void setAddress(MyAddress address) {
        this.address = address;
    }

    @Override
    public Observable createObservable() {
        // The field is read only when this method runs, so setAddress must be called first; if it
        // is not, a null address is passed to addAddress.
        return repository.addAddress(address);
    }
}
