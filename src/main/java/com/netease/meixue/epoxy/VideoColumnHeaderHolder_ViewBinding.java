/*
 * Finds the header's background image, name text and follow button in a source view and stores
 * them in a VideoColumnHeaderHolder; each lookup is required, so a missing id or wrong view type
 * throws at construction. unbind nulls those three fields and the target, and throws on a second
 * call.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class VideoColumnHeaderHolder_ViewBinding<T extends VideoColumnHeaderHolder> implements Unbinder {
  protected T target;

  public VideoColumnHeaderHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.bgImageView = finder.findRequiredViewAsType(source, R.id.vh_video_column_header_bg, "field 'bgImageView'", BeautyImageView.class);
    target.nameText = finder.findRequiredViewAsType(source, R.id.vh_video_column_header_name, "field 'nameText'", TextView.class);
    target.followText = finder.findRequiredViewAsType(source, R.id.vh_video_column_header_follow, "field 'followText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bgImageView = null;
    target.nameText = null;
    target.followText = null;

    this.target = null;
  }
}
