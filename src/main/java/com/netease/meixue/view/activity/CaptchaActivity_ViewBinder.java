/*
 * Supplies ButterKnife with the binding for CaptchaActivity: bind passes the target, finder and
 * source to CaptchaActivity_ViewBinding, which does the lookups and wires the clicks.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CaptchaActivity_ViewBinder implements ViewBinder<CaptchaActivity> {
  @Override public Unbinder bind(Finder finder, CaptchaActivity target, Object source) {
    return new CaptchaActivity_ViewBinding<>(target, finder, source);
  }
}
