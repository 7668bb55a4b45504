/*
 * Wraps a single UserService.editAddress call as a BaseRequest. A caller stores a MyAddress
 * through setAddress, and createObservable passes whatever address is held at that moment. Because
 * of that, the setter has to run first, or null is sent.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.my.MyAddress;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class AddressRequest2 extends BaseRequest {

    private MyAddress address;
    private UserService repository;

    @Inject
    public AddressRequest2(UserService repository, TaskExecutor executor, SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    public void setAddress(MyAddress address) {
        this.address = address;
    }

    @Override
    public Observable createObservable() {
        // The field is read when this runs, so a later setAddress changes only observables created
        // afterwards.
        return repository.editAddress(address);
    }

}
