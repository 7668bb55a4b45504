/*
 * Binds the two EditText fields of a CreateCollectionsActivity when constructed and clears them on
 * unbind. The constructor resolves each view id through the Finder against the given source and
 * stores the result in the target. unbind nulls those fields and drops the target, so it works
 * only once.
 */
package com.netease.meixue.view.activity.collection;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class CreateCollectionsActivity_ViewBinding<T extends CreateCollectionsActivity>
		implements
			Unbinder {
	protected T target;

	public CreateCollectionsActivity_ViewBinding(T target, Finder finder,
			Object source) {
		this.target = target;

		// A required lookup fails when the layout lacks the id or the view is not an EditText; the
		// string names the field for that failure message.
		target.etTitle = finder.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'",
				EditText.class);
		target.etDesc = finder.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'",
				EditText.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind finds the target already cleared and throws.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.etTitle = null;
		target.etDesc = null;

		// Dropping the target is what makes a later unbind detectable.
		this.target = null;
	}
}
