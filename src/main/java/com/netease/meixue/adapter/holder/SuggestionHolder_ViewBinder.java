/*
 * Hands a holder and its view source to a new SuggestionHolder_ViewBinding, which fills its field
 * and is returned as the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SuggestionHolder_ViewBinder implements ViewBinder<SuggestionHolder> {
    @Override public Unbinder bind(Finder finder, SuggestionHolder target, Object source) {
        return new SuggestionHolder_ViewBinding<>(target, finder, source);
    }
}
