/*
 * Sends an address update to the user service, carrying a receiver name, the address and a default
 * flag. update stores all three together, and createObservable later forwards them in that same
 * order to repository.updateAddress.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.my.MyAddress;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class AddressSaveRequest extends BaseRequest{

    private UserService repository;
    private String receiverName;
    private MyAddress address;
    private boolean isDefault;

    @Inject
    public AddressSaveRequest(UserService repository, TaskExecutor executor, SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    /**
     * Replaces all three values at once; if createObservable runs before any update, it passes
     * null, null and false.
     */
    public void update(String receiverName, MyAddress address, boolean isDefault) {
        this.receiverName = receiverName;
        this.address = address;
        this.isDefault = isDefault;
    }

    @Override
    public Observable createObservable() {
        return repository.updateAddress(receiverName,address,isDefault);
    }
}
