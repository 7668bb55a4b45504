/*
 * Returns the ProductMoreDetailPagerDescItemHolder_ViewBinding for a holder, which sets its
 * description text field at once and clears it when unbound.
 */
package com.netease.meixue.adapter.holder.productdetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductMoreDetailPagerDescItemHolder_ViewBinder
		implements ViewBinder<ProductMoreDetailPagerDescItemHolder> {
	@Override
	public Unbinder bind(Finder finder,
			ProductMoreDetailPagerDescItemHolder target, Object source) {
		return new ProductMoreDetailPagerDescItemHolder_ViewBinding<>(target,
				finder, source);
	}
}
