/*
 * Sets each view field of a VideoColumnItemHolder by finding its id in the source, and clears
 * those fields on unbind. A missing required view makes the finder fail in the constructor, so a
 * broken layout shows up at bind time and not later as a null field. Unbind works only once: it
 * nulls target, and a second call throws.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class VideoColumnItemHolder_ViewBinding<T extends VideoColumnItemHolder> implements Unbinder {
  protected T target;

  public VideoColumnItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.coverImage = finder.findRequiredViewAsType(source, R.id.vh_video_column_cover, "field 'coverImage'", BeautyImageView.class);
    target.titleText = finder.findRequiredViewAsType(source, R.id.vh_video_column_title, "field 'titleText'", TextView.class);
    target.avatarImage = finder.findRequiredViewAsType(source, R.id.vh_video_column_avatar, "field 'avatarImage'", BeautyImageView.class);
    // vipIcon is a plain View, so it is found without a type check, unlike the typed lookups
    // around it.
    target.vipIcon = finder.findRequiredView(source, R.id.vh_video_column_vip, "field 'vipIcon'");
    target.authorNameText = finder.findRequiredViewAsType(source, R.id.vh_video_column_author_name, "field 'authorNameText'", TextView.class);
    target.durationText = finder.findRequiredViewAsType(source, R.id.vh_video_column_duration, "field 'durationText'", TextView.class);
    target.userSource = finder.findRequiredViewAsType(source, R.id.vh_video_column_user_source, "field 'userSource'", BeautyImageView.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local lets the method check for a cleared binding before touching
    // any view field.
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.coverImage = null;
    target.titleText = null;
    target.avatarImage = null;
    target.vipIcon = null;
    target.authorNameText = null;
    target.durationText = null;
    target.userSource = null;

    // Dropping the reference marks the binding as used up and is what makes a repeat unbind throw.
    this.target = null;
  }
}
