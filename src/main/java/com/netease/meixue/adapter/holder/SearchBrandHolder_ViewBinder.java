package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates the binding that fills this holder's three view fields.
 */
public final class SearchBrandHolder_ViewBinder implements e_2<SearchBrandHolder> {
    @Override
    public Unbinder a(b_2 finder, SearchBrandHolder target, Object source) {
        return new SearchBrandHolder_ViewBinding(target, finder, source);
    }
}
