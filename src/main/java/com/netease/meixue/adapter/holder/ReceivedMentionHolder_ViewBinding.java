/*
 * Fills the seven view fields of a ReceivedMentionHolder from a view source and nulls them all on
 * unbind. Binding must happen before the holder touches its views, and unbind may happen only once
 * per binding.
 */
package com.netease.meixue.adapter.holder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class ReceivedMentionHolder_ViewBinding<T extends ReceivedMentionHolder> implements Unbinder {
    protected T target;

    public ReceivedMentionHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mBivAvator = finder.findRequiredViewAsType(source, R.id.biv_avator, "field 'mBivAvator'", BeautyImageView.class);
        target.mTvAuthorName = finder.findRequiredViewAsType(source, R.id.tv_author_name, "field 'mTvAuthorName'", TextView.class);
        target.mTvActionName = finder.findRequiredViewAsType(source, R.id.tv_action_name, "field 'mTvActionName'", TextView.class);
        target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_feed_title, "field 'mTvContent'", TextView.class);
        // imageContainer is looked up without a type check because the field is a plain View; like
        // the other lookups it throws if the id is missing.
        target.imageContainer = finder.findRequiredView(source, R.id.image_container, "field 'imageContainer'");
        target.llContent = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second call because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mBivAvator = null;
        target.mTvAuthorName = null;
        target.mTvActionName = null;
        target.mTvTime = null;
        target.mTvContent = null;
        target.imageContainer = null;
        target.llContent = null;

        this.target = null;
    }
}
