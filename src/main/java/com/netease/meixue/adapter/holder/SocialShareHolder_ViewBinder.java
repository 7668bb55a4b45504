/*
 * Hands a holder and its view source to a new SocialShareHolder_ViewBinding, which fills its
 * fields and is returned as the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SocialShareHolder_ViewBinder implements ViewBinder<SocialShareHolder> {
    @Override public Unbinder bind(Finder finder, SocialShareHolder target, Object source) {
        return new SocialShareHolder_ViewBinding<>(target, finder, source);
    }
}
