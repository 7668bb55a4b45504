/*
 * Fills and later clears the avatar, name and profile-line fields of a
 * ReceivedUserNoticeHolder.UserView. The constructor finds each view by id in the source. unbind
 * nulls all three fields and drops the target, so each binding can be cleared only once.
 */
package com.netease.meixue.adapter.holder.mymessages;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class ReceivedUserNoticeHolder$UserView_ViewBinding<T extends ReceivedUserNoticeHolder.UserView> implements Unbinder {
  protected T target;

  public ReceivedUserNoticeHolder$UserView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBivCover = finder.findRequiredViewAsType(source, R.id.biv_cover, "field 'mBivCover'", BeautyImageView.class);
    // The field mTvUserTitle is bound to the view with id tv_user_name.
    target.mTvUserTitle = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserTitle'", TextView.class);
    target.mTvUserContent = finder.findRequiredViewAsType(source, R.id.tv_user_content, "field 'mTvUserContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBivCover = null;
    target.mTvUserTitle = null;
    target.mTvUserContent = null;

    this.target = null;
  }
}
