/*
 * Returns a new binding that fills a LocationListHolder's name and address views from the source.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LocationListHolder_ViewBinder implements ViewBinder<LocationListHolder> {
  @Override
  public Unbinder bind(Finder finder, LocationListHolder target, Object source) {
    return new LocationListHolder_ViewBinding<>(target, finder, source);
  }
}
