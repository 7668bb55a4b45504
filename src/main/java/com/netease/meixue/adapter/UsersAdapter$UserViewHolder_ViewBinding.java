/*
 * Fills the holder's title TextView from R.id.tv_title as a required view when it is built, and
 * clears the field again on unbind.
 */
package com.netease.meixue.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class UsersAdapter$UserViewHolder_ViewBinding<T extends UsersAdapter.UserViewHolder> implements Unbinder {

    protected T target;

    public UsersAdapter$UserViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is set to null after the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mTvTitle = null;

        this.target = null;
    }
}
