/*
 * Fills and later clears the cover and title fields of a ReceivedTagNoticeHolder.TagView. The
 * constructor finds both views by id in the source. unbind nulls them and drops the target, so a
 * second unbind throws IllegalStateException.
 */
package com.netease.meixue.adapter.holder.mymessages;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class ReceivedTagNoticeHolder$TagView_ViewBinding<T extends ReceivedTagNoticeHolder.TagView> implements Unbinder {
  protected T target;

  public ReceivedTagNoticeHolder$TagView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBivCover = finder.findRequiredViewAsType(source, R.id.biv_cover, "field 'mBivCover'", BeautyImageView.class);
    target.mTvTagTitle = finder.findRequiredViewAsType(source, R.id.tv_tag_title, "field 'mTvTagTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared only at the end of unbind, so a null here means the fields are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBivCover = null;
    target.mTvTagTitle = null;

    this.target = null;
  }
}
