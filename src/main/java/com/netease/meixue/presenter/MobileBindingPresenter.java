/*
 * Holds the phone-binding edit screen and two injected requests. clear cancels any subscriptions
 * on both requests.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.request.FilterRequest;
import com.netease.meixue.data.request.KeyValueScopeRequest;
import com.netease.meixue.view.activity.MobileBindingEditActivity;

import javax.inject.Inject;

public class MobileBindingPresenter {

    @Inject
    public MobileBindingPresenter(){

    }

    private MobileBindingEditActivity activity;

    @Inject
    FilterRequest bindingRepository;

    @Inject
    KeyValueScopeRequest codeRepository;

    public void attach(MobileBindingEditActivity activity){
        this.activity=activity;

    }

    /**
     * Both requests are unsubscribed, whether or not they were ever used.
     */
    public void clear() {
        bindingRepository.unsubscribe();
        codeRepository.unsubscribe();
    }
}
