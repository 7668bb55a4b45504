/*
 * Binds the recommend-vote ImageView on top of the base pagination bindings, throwing if the
 * layout has no view with that id, and sets the field back to null when unbind runs after the base
 * unbinding.
 */
package com.netease.meixue.goods;

import android.widget.ImageView;

import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.fragment.BasePaginationFragment_ViewBinding;

public class VoteFragment_ViewBinding<T extends VoteFragment> extends BasePaginationFragment_ViewBinding<T> {
  public VoteFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.ivRecommendVote = finder.findRequiredViewAsType(source, R.id.iv_vote_recommend, "field 'ivRecommendVote'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.ivRecommendVote = null;
  }
}
