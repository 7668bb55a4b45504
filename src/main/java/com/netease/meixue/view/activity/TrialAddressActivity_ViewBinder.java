/*
 * Lets ButterKnife bind a TrialAddressActivity by creating its TrialAddressActivity_ViewBinding,
 * which the caller unbinds later.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TrialAddressActivity_ViewBinder implements ViewBinder<TrialAddressActivity> {
    @Override
    public Unbinder bind(Finder finder, TrialAddressActivity target, Object source) {
        return new TrialAddressActivity_ViewBinding<>(target, finder, source);
    }
}
