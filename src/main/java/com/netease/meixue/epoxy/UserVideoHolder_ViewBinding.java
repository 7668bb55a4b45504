/*
 * Looks up the eleven views of a video card in a source view, stores them in a UserVideoHolder's
 * fields, and clears them again on unbind. Nine lookups are required and throw if the id is
 * missing or the view has another type; authorVipView and durationIcon are optional and left null
 * when the layout lacks them. unbind nulls every field and the target, so a second call throws.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class UserVideoHolder_ViewBinding<T extends UserVideoHolder> implements Unbinder {
  protected T target;

  public UserVideoHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.coverContainer = finder.findRequiredViewAsType(source, R.id.vh_video_item_cover_container, "field 'coverContainer'", ViewGroup.class);
    target.coverHorizontalView = finder.findRequiredViewAsType(source, R.id.vh_video_item_cover_horizontal, "field 'coverHorizontalView'", BeautyImageView.class);
    target.coverVerticalView = finder.findRequiredViewAsType(source, R.id.vh_video_item_cover_vertical, "field 'coverVerticalView'", BeautyImageView.class);
    target.titleTextView = finder.findRequiredViewAsType(source, R.id.vh_video_item_title, "field 'titleTextView'", TextView.class);
    target.authorAvatarImageView = finder.findRequiredViewAsType(source, R.id.vh_video_item_author_avatar, "field 'authorAvatarImageView'", BeautyImageView.class);
    // Looked up with no type check, so it stays a plain View; a missing id leaves it null.
    target.authorVipView = finder.findOptionalView(source, R.id.vh_video_item_author_vip);
    target.authorNameTextView = finder.findRequiredViewAsType(source, R.id.vh_video_item_author_name, "field 'authorNameTextView'", TextView.class);
    target.playCountTextView = finder.findRequiredViewAsType(source, R.id.vh_video_item_play_count, "field 'playCountTextView'", TextView.class);
    target.durationTextView = finder.findRequiredViewAsType(source, R.id.vh_video_item_duration, "field 'durationTextView'", TextView.class);
    // Optional lookup with a type check, matching the @Nullable durationIcon field that bind tests
    // before use.
    target.durationIcon = finder.findOptionalViewAsType(source, R.id.video_duration_icon, "field 'durationIcon'", ImageView.class);
    target.sourceImage = finder.findRequiredViewAsType(source, R.id.vh_video_item_author_source, "field 'sourceImage'", BeautyImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the target is dropped at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.coverContainer = null;
    target.coverHorizontalView = null;
    target.coverVerticalView = null;
    target.titleTextView = null;
    target.authorAvatarImageView = null;
    target.authorVipView = null;
    target.authorNameTextView = null;
    target.playCountTextView = null;
    target.durationTextView = null;
    target.durationIcon = null;
    target.sourceImage = null;

    this.target = null;
  }
}
