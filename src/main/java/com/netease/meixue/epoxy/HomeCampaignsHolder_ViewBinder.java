/*
 * Supplies ButterKnife with the binder for a HomeCampaignsHolder by constructing a
 * HomeCampaignsHolder_ViewBinding from the finder, target and source.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeCampaignsHolder_ViewBinder implements ViewBinder<HomeCampaignsHolder> {
  @Override public Unbinder bind(final Finder finder, HomeCampaignsHolder target, Object source) {
    return new HomeCampaignsHolder_ViewBinding<>(target, finder, source);
  }
}
