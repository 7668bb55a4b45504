/*
 * Finds the footer's views by id in the source and stores them in DetailsRepoFooterHolder's
 * fields; unbind sets those fields back to null and may run only once. The time, tag container and
 * category views are cast to their types, while the skincare layout and tag label stay plain
 * Views.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.FlowLayout;

public class DetailsRepoFooterHolder_ViewBinding<T extends DetailsRepoFooterHolder> implements Unbinder {
    protected T target;

    public DetailsRepoFooterHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.skincareLayout = finder.findRequiredView(source, R.id.skincare_layout, "field 'skincareLayout'");
        target.mTime = finder.findRequiredViewAsType(source, R.id.modification_time, "field 'mTime'", TextView.class);
        target.mTagLabel = finder.findRequiredView(source, R.id.tag_label, "field 'mTagLabel'");
        target.mTagContainer = finder.findRequiredViewAsType(source, R.id.fl_tag_container, "field 'mTagContainer'", FlowLayout.class);
        target.mSkincareCategory = finder.findRequiredViewAsType(source, R.id.skincare_category, "field 'mSkincareCategory'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target becomes null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.skincareLayout = null;
        target.mTime = null;
        target.mTagLabel = null;
        target.mTagContainer = null;
        target.mSkincareCategory = null;

        this.target = null;
    }
}
