/*
 * Holds the target object after binding its two button fields. unbind clears those fields and
 * releases the target.
 */
package com.netease.meixue.view.widget;

import android.widget.TextView;

import butterknife.Unbinder;

import com.netease.meixue.R;

public class ImageTagClickView_ViewBinding<T extends ImageTagClickView> implements Unbinder {
    protected T target;

    public ImageTagClickView_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType looks up each button id in the source and casts it to TextView.
        // The description string names the field the view is for.
        target.mEditImageTag = finder.findRequiredViewAsType(source, R.id.tv_edit_image_tag, "field 'mEditImageTag'", TextView.class);
        target.mDeleteImageTag = finder.findRequiredViewAsType(source, R.id.tv_delete_image_tag, "field 'mDeleteImageTag'", TextView.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // A second unbind throws, because the target reference is nulled after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEditImageTag = null;
        target.mDeleteImageTag = null;

        this.target = null;
    }
}
