/*
 * Hands ProfileEditScrollHolder binding to ProfileEditScrollHolder_ViewBinding, which finds the
 * single text view at once and is returned as the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProfileEditScrollHolder_ViewBinder implements ViewBinder<ProfileEditScrollHolder> {
    @Override
    public Unbinder bind(Finder finder, ProfileEditScrollHolder target, Object source) {
        return new ProfileEditScrollHolder_ViewBinding(target, finder, source);
    }
}
