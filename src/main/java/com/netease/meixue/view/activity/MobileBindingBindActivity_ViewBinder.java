/*
 * ButterKnife's entry point for MobileBindingBindActivity: bind() builds a
 * MobileBindingBindActivity_ViewBinding, which fills the activity's view fields and click handlers
 * and is returned as the Unbinder that undoes them.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;

public final class MobileBindingBindActivity_ViewBinder implements butterknife.internal.ViewBinder<com.netease.meixue.view.activity.MobileBindingBindActivity> {
    public MobileBindingBindActivity_ViewBinder() {
    }

    @Override
    @SuppressWarnings("all")
    public Unbinder bind(final butterknife.internal.Finder finder, final com.netease.meixue.view.activity.MobileBindingBindActivity target, final Object source) {
        return new com.netease.meixue.view.activity.MobileBindingBindActivity_ViewBinding<>(target, finder, source);
    }
}
