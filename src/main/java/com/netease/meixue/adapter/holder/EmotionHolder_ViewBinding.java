/*
 * Binds the star container and the emotion label of an EmotionHolder by id, and clears both on
 * unbind.
 */
package com.netease.meixue.adapter.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class EmotionHolder_ViewBinding<T extends EmotionHolder> implements Unbinder {

    protected T target;

    public EmotionHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mStarContainer = finder.findRequiredViewAsType(source, R.id.ll_star_container, "field 'mStarContainer'", ViewGroup.class);
        // An optional lookup: a layout without tv_emotion leaves mEmotion null, which
        // EmotionHolder checks before each use.
        target.mEmotion = finder.findOptionalViewAsType(source, R.id.tv_emotion, "field 'mEmotion'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mStarContainer = null;
        target.mEmotion = null;

        this.target = null;
    }
}
