/*
 * ButterKnife's entry point for MobileBindingChangeActivity: bind() passes the activity, finder
 * and source to a new MobileBindingChangeActivity_ViewBinding and returns it as the Unbinder for
 * this activity's bindings.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;

public final class MobileBindingChangeActivity_ViewBinder implements butterknife.internal.ViewBinder<com.netease.meixue.view.activity.MobileBindingChangeActivity> {
    public MobileBindingChangeActivity_ViewBinder() {
    }

    @Override
    @SuppressWarnings("all")
    public Unbinder bind(final butterknife.internal.Finder finder, final com.netease.meixue.view.activity.MobileBindingChangeActivity target, final Object source) {
        return new com.netease.meixue.view.activity.MobileBindingChangeActivity_ViewBinding<>(target, finder, source);
    }
}
