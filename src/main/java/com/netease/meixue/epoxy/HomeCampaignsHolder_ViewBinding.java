/*
 * Finds the three Space views and the campaign image inside the source view and assigns them to
 * the HomeCampaignsHolder when constructed. On unbind it nulls all four fields and then drops the
 * target.
 */
package com.netease.meixue.epoxy;

import android.support.v4.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class HomeCampaignsHolder_ViewBinding<T extends HomeCampaignsHolder> implements Unbinder {
  protected T target;

  public HomeCampaignsHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view found is not the
    // requested class; the quoted field name only labels that error.
    target.startSpace = finder.findRequiredViewAsType(source, R.id.holder_main_home_campaigns_start_space, "field 'startSpace'", Space.class);
    target.endSpaceFinal = finder.findRequiredViewAsType(source, R.id.holder_main_home_campaigns_end_space_final, "field 'endSpaceFinal'", Space.class);
    target.endSpaceNormal = finder.findRequiredViewAsType(source, R.id.holder_main_home_campaigns_end_space_normal, "field 'endSpaceNormal'", Space.class);
    target.image = finder.findRequiredViewAsType(source, R.id.holder_main_home_campaigns_image, "field 'image'", BeautyImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // this.target is cleared at the end of unbind, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.startSpace = null;
    target.endSpaceFinal = null;
    target.endSpaceNormal = null;
    target.image = null;

    this.target = null;
  }
}
