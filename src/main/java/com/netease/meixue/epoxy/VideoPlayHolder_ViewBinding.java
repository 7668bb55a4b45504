/*
 * Connects a VideoPlayHolder to its layout: the constructor looks up each view field of the holder
 * by resource id in the given source and assigns it, and unbind sets each of those fields back to
 * null. The Finder decides how views are searched in the source object. Every lookup is required,
 * so a missing view, or one of the wrong class, makes construction fail, and the quoted field name
 * appears in that failure.
 */
package com.netease.meixue.epoxy;

import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class VideoPlayHolder_ViewBinding<T extends com.netease.meixue.epoxy.VideoPlayHolder> implements Unbinder {
  /**
   * The holder whose fields are filled in; it is null after unbind, which marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * All fields are set in this one constructor, so the holder is only fully bound once it returns;
   * a failed lookup stops binding at that view.
   */
  public VideoPlayHolder_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // The quoted string names the field in the failure raised when the view is missing or has
    // another type.
    target.container = finder.findRequiredViewAsType(source, R.id.vh_video_play_container, "field 'container'", ViewGroup.class);
    target.coverContainer = finder.findRequiredViewAsType(source, R.id.vh_video_play_cover_container, "field 'coverContainer'", ViewGroup.class);
    target.textureView = finder.findRequiredViewAsType(source, R.id.vh_video_play_texture, "field 'textureView'", TextureView.class);
    target.authorAvatar = finder.findRequiredViewAsType(source, R.id.vh_video_play_author_avatar, "field 'authorAvatar'", BeautyImageView.class);
    target.userSourceImage = finder.findRequiredViewAsType(source, R.id.vh_video_item_author_source, "field 'userSourceImage'", BeautyImageView.class);
    // vipIcon and bottomCoverMask are plain View fields, so they are fetched without a type check.
    target.vipIcon = finder.findRequiredView(source, R.id.vh_video_play_author_vip, "field 'vipIcon'");
    target.authorName = finder.findRequiredViewAsType(source, R.id.vh_video_play_author_name, "field 'authorName'", TextView.class);
    target.coverImage = finder.findRequiredViewAsType(source, R.id.vh_video_play_cover, "field 'coverImage'", BeautyImageView.class);
    target.bottomCoverMask = finder.findRequiredView(source, R.id.vh_video_play_cover_bottom_mask, "field 'bottomCoverMask'");
    target.playIcon = finder.findRequiredViewAsType(source, R.id.vh_video_play_play_icon, "field 'playIcon'", ImageView.class);
    target.loadingView = finder.findRequiredViewAsType(source, R.id.vh_video_play_loading, "field 'loadingView'", MaterialProgressBar.class);
    target.title = finder.findRequiredViewAsType(source, R.id.vh_video_play_title, "field 'title'", TextView.class);
    target.playCount = finder.findRequiredViewAsType(source, R.id.vh_video_play_play_count, "field 'playCount'", TextView.class);
    target.duration = finder.findRequiredViewAsType(source, R.id.vh_video_play_duration, "field 'duration'", TextView.class);
    target.praiseContainer = finder.findRequiredViewAsType(source, R.id.vh_video_play_praise, "field 'praiseContainer'", ViewGroup.class);
    target.collectContainer = finder.findRequiredViewAsType(source, R.id.vh_video_play_collect, "field 'collectContainer'", ViewGroup.class);
    target.shareContainer = finder.findRequiredViewAsType(source, R.id.vh_video_play_share, "field 'shareContainer'", ViewGroup.class);
    target.praiseIcon = finder.findRequiredViewAsType(source, R.id.vh_video_play_praise_icon, "field 'praiseIcon'", ImageView.class);
    target.praiseLottie = finder.findRequiredViewAsType(source, R.id.vh_video_play_praise_lottie, "field 'praiseLottie'", LottieAnimationView.class);
    target.praiseCount = finder.findRequiredViewAsType(source, R.id.vh_video_play_praise_count, "field 'praiseCount'", TextView.class);
    target.collectIcon = finder.findRequiredViewAsType(source, R.id.vh_video_play_collect_icon, "field 'collectIcon'", ImageView.class);
    target.collectCount = finder.findRequiredViewAsType(source, R.id.vh_video_play_collect_count, "field 'collectCount'", TextView.class);
    target.shareIcon = finder.findRequiredViewAsType(source, R.id.vh_video_play_share_icon, "field 'shareIcon'", ImageView.class);
    target.shareCount = finder.findRequiredViewAsType(source, R.id.vh_video_play_share_count, "field 'shareCount'", TextView.class);
    // Last lookup; any view field added to the holder needs a matching line here and another in
    // unbind.
    target.authorContainer = finder.findRequiredViewAsType(source, R.id.vh_video_item_author_container, "field 'authorContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.coverContainer = null;
    target.textureView = null;
    target.authorAvatar = null;
    target.userSourceImage = null;
    target.vipIcon = null;
    target.authorName = null;
    target.coverImage = null;
    target.bottomCoverMask = null;
    target.playIcon = null;
    target.loadingView = null;
    target.title = null;
    target.playCount = null;
    target.duration = null;
    target.praiseContainer = null;
    target.collectContainer = null;
    target.shareContainer = null;
    target.praiseIcon = null;
    target.praiseLottie = null;
    target.praiseCount = null;
    target.collectIcon = null;
    target.collectCount = null;
    target.shareIcon = null;
    target.shareCount = null;
    target.authorContainer = null;

    // Clearing target is what makes a second unbind fail.
    this.target = null;
  }
}
