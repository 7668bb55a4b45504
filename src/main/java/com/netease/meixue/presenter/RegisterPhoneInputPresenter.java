/*
 * Holds a reference to the phone-input activity given by setView, and has no other state or
 * behavior.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.view.activity.RegisterPhoneInputActivity;

import javax.inject.Inject;

public class RegisterPhoneInputPresenter {

    private RegisterPhoneInputActivity view;

    @Inject
    public RegisterPhoneInputPresenter() {

    }

    public void setView(RegisterPhoneInputActivity view) {
        this.view = view;
    }
}
