package com.netease.meixue.view.activity.collection;

import butterknife.Unbinder;
import butterknife.a.Finder;
import butterknife.a.ViewBinder;

/**
 * Produces the binding that fills etTitle and etDesc on a CreateCollectionsActivity from the given
 * source.
 */
public final class CreateCollectionsActivity_ViewBinder implements ViewBinder<CreateCollectionsActivity> {
	@Override
	public Unbinder a(Finder finder, CreateCollectionsActivity target, Object source) {
		return new CreateCollectionsActivity_ViewBinding<>(target, finder, source);
	}
}
