/*
 * Assigns the nine bound fields of RecoEntranceHolder by resource id and nulls them on unbind.
 * Each lookup throws when its view is missing, and the typed lookups also check the class; for
 * example, both content fields must be ScrollTextView and both icons BeautyImageView.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.ScrollTextView;

public class RecoEntranceHolder_ViewBinding<T extends RecoEntranceHolder> implements Unbinder {
  protected T target;

  public RecoEntranceHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mLeft = finder.findRequiredViewAsType(source, R.id.vh_reco_entrance_left, "field 'mLeft'", ViewGroup.class);
    target.mLeftIcon = finder.findRequiredViewAsType(source, R.id.vh_reco_entrance_l_icon, "field 'mLeftIcon'", BeautyImageView.class);
    target.mLTitle = finder.findRequiredViewAsType(source, R.id.vh_reco_entrance_l_title, "field 'mLTitle'", TextView.class);
    target.mLContent = finder.findRequiredViewAsType(source, R.id.vh_reco_entrance_l_content, "field 'mLContent'", ScrollTextView.class);
    target.mRight = finder.findRequiredViewAsType(source, R.id.vh_reco_entrance_right, "field 'mRight'", ViewGroup.class);
    target.mRightIcon = finder.findRequiredViewAsType(source, R.id.vh_reco_entrance_r_icon, "field 'mRightIcon'", BeautyImageView.class);
    target.mRTitle = finder.findRequiredViewAsType(source, R.id.vh_reco_entrance_r_title, "field 'mRTitle'", TextView.class);
    target.mRContent = finder.findRequiredViewAsType(source, R.id.vh_reco_entrance_r_content, "field 'mRContent'", ScrollTextView.class);
    // The divider is a plain View, so it is looked up without a class check.
    target.mDivider = finder.findRequiredView(source, R.id.vh_reco_entrance_divider, "field 'mDivider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding works only once: it clears all nine fields and then target, so a second call
    // reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLeft = null;
    target.mLeftIcon = null;
    target.mLTitle = null;
    target.mLContent = null;
    target.mRight = null;
    target.mRightIcon = null;
    target.mRTitle = null;
    target.mRContent = null;
    target.mDivider = null;

    this.target = null;
  }
}
