/*
 * Looks up the vote entrance text and the new-mark image for a GoodsMoreTitleHolder, checking
 * their types, and nulls both fields on unbind.
 */
package com.netease.meixue.goods.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class GoodsMoreTitleHolder_ViewBinding<T extends GoodsMoreTitleHolder> implements Unbinder {
  protected T target;

  public GoodsMoreTitleHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.tvVoteEntrance = finder.findRequiredViewAsType(source, R.id.tv_vote_entrance, "field 'tvVoteEntrance'", TextView.class);
    target.ivDot = finder.findRequiredViewAsType(source, R.id.iv_new, "field 'ivDot'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvVoteEntrance = null;
    target.ivDot = null;

    this.target = null;
  }
}
