/*
 * Looks up the holder's four bound views by id through the finder and assigns them to its fields,
 * then clears them all in unbind. Each lookup is a required one, so an absent id, or a view of the
 * wrong type, fails while the binding is being built.
 */
package com.netease.meixue.adapter.holder.home_recommend;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class HomeRecoHeaderHolder_ViewBinding<T extends HomeRecoHeaderHolder> implements Unbinder {
    protected T target;

    public HomeRecoHeaderHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mIconImage = finder.findRequiredViewAsType(source, R.id.home_reco_header_icon, "field 'mIconImage'",
                BeautyImageView.class);
        target.mTitleText = finder.findRequiredViewAsType(source, R.id.home_reco_header_title, "field 'mTitleText'",
                TextView.class);
        // Found as a plain View with no cast, because the holder only changes this view's
        // visibility.
        target.mShowMoreAction = finder.findRequiredView(source, R.id.home_reco_header_show_more,
                "field 'mShowMoreAction'");
        target.mTopLine = finder.findRequiredView(source, R.id.home_reco_header_top_line, "field 'mTopLine'");
    }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIconImage = null;
    target.mTitleText = null;
    target.mShowMoreAction = null;
    target.mTopLine = null;

    this.target = null;
  }
}
