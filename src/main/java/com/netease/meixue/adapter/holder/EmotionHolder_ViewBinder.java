/*
 * Creates the EmotionHolder view binding from a Finder and a source view, returned as the Unbinder
 * that clears its fields.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EmotionHolder_ViewBinder implements ViewBinder<EmotionHolder> {
    @Override
    public Unbinder bind(final Finder finder, final EmotionHolder target,
            Object source) {
        return new EmotionHolder_ViewBinding<>(target, finder, source);
    }
}
