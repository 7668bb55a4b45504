package com.netease.meixue.social.special;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates the binding that fills this view's BindView fields from source.
 */
public final class SpecialShareRepoView_ViewBinder implements e_2<SpecialShareRepoView> {
  @Override public Unbinder a(b_2 finder, SpecialShareRepoView target,
                                     Object source) {
    return new SpecialShareRepoView_ViewBinding<>(target, finder, source);
  }
}
