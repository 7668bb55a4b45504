/*
 * Gives ButterKnife a CollectionDetailsFragment_ViewBinding for a fragment, built from the Finder
 * and source view passed in.
 */
package com.netease.meixue.view.fragment.collection;

import butterknife.Unbinder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class CollectionDetailsFragment_ViewBinder implements ViewBinder<CollectionDetailsFragment> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, CollectionDetailsFragment target, Object source) {
        return new CollectionDetailsFragment_ViewBinding<>(target, finder, source);
    }
}
