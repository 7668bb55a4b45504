/*
 * Returns a new ProductMoreDetailPagerIngredientItemHolder_ViewBinding built from the finder, the
 * holder and the source view, handed back as that holder's Unbinder.
 */
package com.netease.meixue.adapter.holder.productdetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductMoreDetailPagerIngredientItemHolder_ViewBinder
		implements ViewBinder<ProductMoreDetailPagerIngredientItemHolder> {
	@Override public Unbinder bind(Finder finder,
			ProductMoreDetailPagerIngredientItemHolder target, Object source) {
		return new ProductMoreDetailPagerIngredientItemHolder_ViewBinding<>(target,
				finder, source);
	}
}
