/*
 * Finds the two half-row containers and the two essence badges of a DetailsRepoRecommendHolder by
 * id as required views and stores them in the holder. unbind clears those four fields and the
 * target, so calling it a second time throws IllegalStateException.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class DetailsRepoRecommendHolder_ViewBinding<T extends DetailsRepoRecommendHolder> implements Unbinder {
  protected T target;

  public DetailsRepoRecommendHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The inner cells of each half are bound separately into ViewContainer, not here.
    target.mLeft = finder.findRequiredViewAsType(source, R.id.vh_details_repo_recommend_l, "field 'mLeft'", ViewGroup.class);
    target.mRight = finder.findRequiredViewAsType(source, R.id.vh_details_repo_recommend_r, "field 'mRight'", ViewGroup.class);
    target.mLeftEssence = finder.findRequiredViewAsType(source, R.id.vh_details_repo_recommend_l_essence, "field 'mLeftEssence'", ImageView.class);
    target.mRightEssence = finder.findRequiredViewAsType(source, R.id.vh_details_repo_recommend_r_essence, "field 'mRightEssence'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLeft = null;
    target.mRight = null;
    target.mLeftEssence = null;
    target.mRightEssence = null;

    this.target = null;
  }
}
