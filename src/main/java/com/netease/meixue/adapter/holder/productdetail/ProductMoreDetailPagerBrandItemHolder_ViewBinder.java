/*
 * Returns the ProductMoreDetailPagerBrandItemHolder_ViewBinding for a holder, which sets its title
 * and content text fields right away and clears them when unbound.
 */
package com.netease.meixue.adapter.holder.productdetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductMoreDetailPagerBrandItemHolder_ViewBinder
		implements ViewBinder<ProductMoreDetailPagerBrandItemHolder> {
	@Override public Unbinder bind(Finder finder,
			ProductMoreDetailPagerBrandItemHolder target, Object source) {
		return new ProductMoreDetailPagerBrandItemHolder_ViewBinding<>(target,
				finder, source);
	}
}
