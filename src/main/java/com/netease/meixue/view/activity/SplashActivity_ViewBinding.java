/*
 * Binds the splash image view of a SplashActivity to its mSplashImage field when constructed, and
 * fails if R.id.splash_image is missing from the source. unbind() clears the field and the target,
 * so a second unbind throws.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
    protected T target;

    public SplashActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mSplashImage = finder.findRequiredViewAsType(source, R.id.splash_image, "field 'mSplashImage'", BeautyImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSplashImage = null;

        this.target = null;
    }
}
