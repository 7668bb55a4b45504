/*
 * Binds an EvalColumnsHolder by returning a new binding for it; unbinding goes through that
 * returned object.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EvalColumnsHolder_ViewBinder implements ViewBinder<EvalColumnsHolder> {
    @Override
    public Unbinder bind(Finder finder, EvalColumnsHolder target, Object source) {
        return new EvalColumnsHolder_ViewBinding<>(target, finder, source);
    }
}
