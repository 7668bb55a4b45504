/*
 * Looks up the price TextView and the info LinearLayout in the source, stores them on the holder,
 * and clears both again on unbind.
 */
package com.netease.meixue.epoxy;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ProductCardEvaluationHolder_ViewBinding<T extends ProductCardEvaluationHolder>
        implements Unbinder {
    protected T target;

    public ProductCardEvaluationHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.llInfo = finder.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first call.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}

        target.price = null;
        target.llInfo = null;

        this.target = null;
    }
}
