package com.netease.meixue.view.fragment.collection;

import butterknife.Unbinder;
import butterknife.a.e_2;

@SuppressWarnings("unchecked")
public final class CollectionDetailsFragment_ViewBinder implements e_2<CollectionDetailsFragment> {
    @Override
    public Unbinder a(butterknife.a.b_2 finder, CollectionDetailsFragment target, Object source) {
        return new CollectionDetailsFragment_ViewBinding<>(target, finder, source);
    }
}
