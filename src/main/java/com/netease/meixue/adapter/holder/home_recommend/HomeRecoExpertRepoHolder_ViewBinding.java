/*
 * Sets each @BindView field of HomeRecoExpertRepoHolder by finding its id in the source view and
 * casting it to the field's type, and unbind later nulls them all. Every lookup is required, so a
 * layout lacking any of these ids fails during binding, with the quoted field name in the message.
 */
package com.netease.meixue.adapter.holder.home_recommend;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class HomeRecoExpertRepoHolder_ViewBinding<T extends HomeRecoExpertRepoHolder> implements Unbinder {
    protected T target;

    public HomeRecoExpertRepoHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mImage = finder.findRequiredViewAsType(source, R.id.home_reco_expert_image, "field 'mImage'", BeautyImageView.class);
        target.mTitleText = finder.findRequiredViewAsType(source, R.id.home_reco_expert_title, "field 'mTitleText'", TextView.class);
        target.mVipIconImageView = finder.findRequiredViewAsType(source, R.id.home_reco_expert_vip_icon, "field 'mVipIconImageView'", ImageView.class);
        target.mAuthorNameTextView = finder.findRequiredViewAsType(source, R.id.home_reco_expert_author_name, "field 'mAuthorNameTextView'", TextView.class);
        // The author description view is looked up as a TextView, so a view of another class under
        // this id fails at bind time.
        target.mAuthorDescTextView = finder.findRequiredViewAsType(source, R.id.home_reco_expert_author_desc, "field 'mAuthorDescTextView'", TextView.class);
    }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind clears target at its end, so it can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;
    target.mTitleText = null;
    target.mVipIconImageView = null;
    target.mAuthorNameTextView = null;
    target.mAuthorDescTextView = null;

    this.target = null;
  }
}
