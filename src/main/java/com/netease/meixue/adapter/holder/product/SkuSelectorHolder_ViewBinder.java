/*
 * Builds the SkuSelectorHolder_ViewBinding for a holder; the views are looked up as soon as bind
 * runs, and the returned Unbinder clears them.
 */
package com.netease.meixue.adapter.holder.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SkuSelectorHolder_ViewBinder implements ViewBinder<SkuSelectorHolder> {
	@Override public Unbinder bind(Finder finder, SkuSelectorHolder target,
			Object source) {
		return new SkuSelectorHolder_ViewBinding<>(target, finder, source);
	}
}
