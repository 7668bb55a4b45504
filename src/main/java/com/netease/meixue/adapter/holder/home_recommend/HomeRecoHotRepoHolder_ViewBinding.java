/*
 * Looks up the eight views of the two-card repo row by id through the finder and assigns them to
 * the holder's fields, then clears them all in unbind. Each lookup is a required one, so an absent
 * id, or a view of the wrong class, fails while the binding is built.
 */
package com.netease.meixue.adapter.holder.home_recommend;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class HomeRecoHotRepoHolder_ViewBinding<T extends HomeRecoHotRepoHolder> implements Unbinder {
    protected T target;

    public HomeRecoHotRepoHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mLContainer = finder.findRequiredViewAsType(source, R.id.home_reco_hot_repo_l_container, "field 'mLContainer'", ViewGroup.class);
        target.mRContainer = finder.findRequiredViewAsType(source, R.id.home_reco_hot_repo_r_container, "field 'mRContainer'", ViewGroup.class);
        target.mLImage = finder.findRequiredViewAsType(source, R.id.home_reco_hot_repo_l_image, "field 'mLImage'", BeautyImageView.class);
        target.mRImage = finder.findRequiredViewAsType(source, R.id.home_reco_hot_repo_r_image, "field 'mRImage'", BeautyImageView.class);
        target.mLTitleText = finder.findRequiredViewAsType(source, R.id.home_reco_hot_repo_l_title, "field 'mLTitleText'", TextView.class);
        target.mRTitleText = finder.findRequiredViewAsType(source, R.id.home_reco_hot_repo_r_title, "field 'mRTitleText'", TextView.class);
        // The read-count views must be TextViews because the holder sets their text.
        target.mLViewCountText = finder.findRequiredViewAsType(source, R.id.home_reco_hot_repo_l_viewed_count, "field 'mLViewCountText'", TextView.class);
        target.mRViewCountText = finder.findRequiredViewAsType(source, R.id.home_reco_hot_repo_r_viewed_count, "field 'mRViewCountText'", TextView.class);
    }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLContainer = null;
    target.mRContainer = null;
    target.mLImage = null;
    target.mRImage = null;
    target.mLTitleText = null;
    target.mRTitleText = null;
    target.mLViewCountText = null;
    target.mRViewCountText = null;

    this.target = null;
  }
}
