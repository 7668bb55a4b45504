/*
 * Gives ButterKnife the binding for a CreateCollectionsActivity by building a
 * CreateCollectionsActivity_ViewBinding, which looks up the views immediately and is returned as
 * the Unbinder.
 */
package com.netease.meixue.view.activity.collection;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CreateCollectionsActivity_ViewBinder implements ViewBinder<CreateCollectionsActivity> {
	@Override
	public Unbinder bind(Finder finder, CreateCollectionsActivity target, Object source) {
		return new CreateCollectionsActivity_ViewBinding<>(target, finder, source);
	}
}
