/*
 * Looks up the eight views of a VoteItemHolder, from the product image to the recommender box,
 * with type checks, and nulls every field again on unbind.
 */
package com.netease.meixue.goods.viewholder;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.flexbox.FlexboxLayout;
import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class VoteItemHolder_ViewBinding<T extends VoteItemHolder> implements Unbinder {
  protected T target;

  public VoteItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source or the view has another class,
    // naming the field in the message.
    target.ivProduct = finder.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", BeautyImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvRecommend = finder.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tvCount = finder.findRequiredViewAsType(source, R.id.tv_vote_count, "field 'tvCount'", TextView.class);
    target.tvVote = finder.findRequiredViewAsType(source, R.id.tv_vote, "field 'tvVote'", TextView.class);
    target.progressBarPercentage = finder.findRequiredViewAsType(source, R.id.progress_bar_vote, "field 'progressBarPercentage'", ProgressBar.class);
    target.flexBoxRecommendUser = finder.findRequiredViewAsType(source, R.id.flex_box_recommend, "field 'flexBoxRecommendUser'", FlexboxLayout.class);
  }

  @Override
  public void unbind() {
    // unbind is one-shot: target is cleared at the end, so a second call throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is reset here, so a newly bound field needs a line in
    // both places.
    target.ivProduct = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvRecommend = null;
    target.tvCount = null;
    target.tvVote = null;
    target.progressBarPercentage = null;
    target.flexBoxRecommendUser = null;

    this.target = null;
  }
}
