/*
 * Butter Knife binding for ShareNoteContentView. The constructor assigns each annotated field by
 * looking up its id under source, and unbind sets the same fields back to null. findRequiredView
 * and findRequiredViewAsType fail when a view is missing or of the wrong type, so a layout that
 * drops or retypes an id breaks construction. ShareNoteContentView reaches this through
 * ButterKnife.bind(this, this) in initView.
 */
package com.netease.meixue.social.special;

import android.support.v7.widget.AppCompatTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class ShareNoteContentView_ViewBinding<T extends ShareNoteContentView> implements Unbinder {
  /**
   * Holds the bound view until unbind. A null value afterwards marks the bindings as cleared.
   */
  protected T target;

  public ShareNoteContentView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The plain View lookups (root container, share info container and author layout) need no
    // cast. The rest are checked against their declared classes, e.g. ivCover must be a
    // BeautyImageView.
    target.mRootContainer = finder.findRequiredView(source, R.id.root_container, "field 'mRootContainer'");
    target.ivCover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", BeautyImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.ivAuthorAvatar = finder.findRequiredViewAsType(source, R.id.iv_author_avatar, "field 'ivAuthorAvatar'", BeautyImageView.class);
    target.ivVip = finder.findRequiredViewAsType(source, R.id.vip_icon, "field 'ivVip'", ImageView.class);
    target.tvAuthorName = finder.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    target.tvAuthorDes = finder.findRequiredViewAsType(source, R.id.tv_author_desc, "field 'tvAuthorDes'", TextView.class);
    // The star ids count from zero: iv_emotion_0 goes to mStar1, on through iv_emotion_4 to
    // mStar5.
    target.mStar1 = finder.findRequiredViewAsType(source, R.id.iv_emotion_0, "field 'mStar1'", ImageView.class);
    target.mStar2 = finder.findRequiredViewAsType(source, R.id.iv_emotion_1, "field 'mStar2'", ImageView.class);
    target.mStar3 = finder.findRequiredViewAsType(source, R.id.iv_emotion_2, "field 'mStar3'", ImageView.class);
    target.mStar4 = finder.findRequiredViewAsType(source, R.id.iv_emotion_3, "field 'mStar4'", ImageView.class);
    target.mStar5 = finder.findRequiredViewAsType(source, R.id.iv_emotion_4, "field 'mStar5'", ImageView.class);
    target.tvStarDes = finder.findRequiredViewAsType(source, R.id.tv_emotion, "field 'tvStarDes'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    target.flDivider = finder.findRequiredViewAsType(source, R.id.fl_divider, "field 'flDivider'", FrameLayout.class);
    target.mShareContainer = finder.findRequiredView(source, R.id.share_info_container, "field 'mShareContainer'");
    target.llFollow = finder.findRequiredViewAsType(source, R.id.btn_follow, "field 'llFollow'", LinearLayout.class);
    target.ivQrCode = finder.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrCode'", ImageView.class);
    target.mAuthorLayout = finder.findRequiredView(source, R.id.lo_author, "field 'mAuthorLayout'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first call nulls target, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, so a new field needs a line in both
    // places.
    target.mRootContainer = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.ivAuthorAvatar = null;
    target.ivVip = null;
    target.tvAuthorName = null;
    target.tvAuthorDes = null;
    target.mStar1 = null;
    target.mStar2 = null;
    target.mStar3 = null;
    target.mStar4 = null;
    target.mStar5 = null;
    target.tvStarDes = null;
    target.tvContent = null;
    target.flDivider = null;
    target.mShareContainer = null;
    target.llFollow = null;
    target.ivQrCode = null;
    target.mAuthorLayout = null;

    this.target = null;
  }
}
