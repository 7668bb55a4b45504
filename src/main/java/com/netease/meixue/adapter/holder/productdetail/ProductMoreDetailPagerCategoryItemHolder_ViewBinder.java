/*
 * Creates the ProductMoreDetailPagerCategoryItemHolder_ViewBinding, which looks up the holder's
 * title and content text views at once; keep the returned Unbinder to clear them.
 */
package com.netease.meixue.adapter.holder.productdetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductMoreDetailPagerCategoryItemHolder_ViewBinder
		implements ViewBinder<ProductMoreDetailPagerCategoryItemHolder> {
	@Override
	public Unbinder bind(Finder finder,
			ProductMoreDetailPagerCategoryItemHolder target, Object source) {
		return new ProductMoreDetailPagerCategoryItemHolder_ViewBinding<>(
				target, finder, source);
	}
}
