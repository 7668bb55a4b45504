/*
 * Finds eight required views by id in a layout source and stores them in a ProductSelectFragment's
 * fields. It also clears those fields again on unbind. The constructor does every lookup at once,
 * so a missing or wrongly typed view fails when binding happens, not when the view is first used.
 * Unbind can succeed only once, because it nulls the stored target.
 */
package com.netease.meixue.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.others.SearchKeyWordsView;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.widget.TopSearchView;

public class ProductSelectFragment_ViewBinding<T extends ProductSelectFragment> implements Unbinder {
    /**
     * The bound fragment; it stays set from construction until unbind, and null afterwards marks
     * the binding as cleared.
     */
    protected T target;

    public ProductSelectFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup casts to the class given, and the quoted field description lets a failed
        // lookup report which field it was for.
        target.mRcvProduct = finder.findRequiredViewAsType(source, R.id.rcv_product, "field 'mRcvProduct'", LoadMoreRecyclerView.class);
        target.mDummybtnAddProduct = finder.findRequiredViewAsType(source, R.id.dummybtn_add_product, "field 'mDummybtnAddProduct'", TextView.class);
        target.mLlEmpty = finder.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
        target.skwHistorySearch = finder.findRequiredViewAsType(source, R.id.skw_history, "field 'skwHistorySearch'", SearchKeyWordsView.class);
        target.scrollView = finder.findRequiredViewAsType(source, R.id.sv_key_words, "field 'scrollView'", ScrollView.class);
        target.mFlAddProduct = finder.findRequiredViewAsType(source, R.id.fl_add_product, "field 'mFlAddProduct'", FrameLayout.class);
        target.mRvSuggestion = finder.findRequiredViewAsType(source, R.id.rv_suggestion, "field 'mRvSuggestion'", RecyclerView.class);
        target.searchView = finder.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", TopSearchView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRcvProduct = null;
        target.mDummybtnAddProduct = null;
        target.mLlEmpty = null;
        target.skwHistorySearch = null;
        target.scrollView = null;
        target.mFlAddProduct = null;
        target.mRvSuggestion = null;
        target.searchView = null;

        // Dropping the target last lets the check above reject any later unbind.
        this.target = null;
    }
}
