package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates the binding that fills this holder's single text field.
 */
public final class ProfileEditScrollHolder_ViewBinder implements e_2<ProfileEditScrollHolder> {
    @Override
    public Unbinder a(b_2 finder, ProfileEditScrollHolder target, Object source) {
        return new ProfileEditScrollHolder_ViewBinding(target, finder, source);
    }
}
