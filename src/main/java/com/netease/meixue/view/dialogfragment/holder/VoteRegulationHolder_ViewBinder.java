/*
 * Creates a VoteRegulationHolder_ViewBinding for the target, which does the view lookups and click
 * wiring, and returns it as the Unbinder.
 */
package com.netease.meixue.view.dialogfragment.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VoteRegulationHolder_ViewBinder implements ViewBinder<VoteRegulationHolder> {

    @Override
    public Unbinder bind(Finder finder, VoteRegulationHolder target, Object source) {
        return new VoteRegulationHolder_ViewBinding<>(target, finder, source);
    }

}
