/*
 * Assigns the holder's single text view from the view source, throwing if the id is missing or is
 * not a TextView, and clears it in unbind; unbinding a second time throws because target is
 * already null.
 */
package com.netease.meixue.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ProfileEditScrollHolder_ViewBinding<T extends ProfileEditScrollHolder> implements Unbinder {
    protected T target;

    public ProfileEditScrollHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mTextView = finder.findRequiredViewAsType(source, R.id.profile_edit_scroll_text, "field 'mTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mTextView = null;

        this.target = null;
    }
}
