/*
 * Butter Knife binding for SpecialShareNoteView, used through ButterKnife.bind(this, this) in
 * initView. The constructor looks up each annotated field by id under source, failing if a view is
 * missing or has the wrong type. unbind nulls the same fields.
 */
package com.netease.meixue.social.special;

import android.support.v7.widget.AppCompatTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class SpecialShareNoteView_ViewBinding<T extends SpecialShareNoteView> implements Unbinder {
  /**
   * Holds the bound view until unbind, then becomes null to mark the bindings as cleared.
   */
  protected T target;

  public SpecialShareNoteView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Typed lookups check each view against its declared class, e.g. ivCover must be a
    // BeautyImageView.
    target.ivCover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", BeautyImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.ivAuthorAvatar = finder.findRequiredViewAsType(source, R.id.iv_author_avatar, "field 'ivAuthorAvatar'", BeautyImageView.class);
    target.ivVip = finder.findRequiredViewAsType(source, R.id.vip_icon, "field 'ivVip'", ImageView.class);
    target.tvAuthorName = finder.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    target.tvAuthorDes = finder.findRequiredViewAsType(source, R.id.tv_author_desc, "field 'tvAuthorDes'", TextView.class);
    // The star ids count from zero: iv_emotion_0 fills mStar1, on through iv_emotion_4 into
    // mStar5.
    target.mStar1 = finder.findRequiredViewAsType(source, R.id.iv_emotion_0, "field 'mStar1'", ImageView.class);
    target.mStar2 = finder.findRequiredViewAsType(source, R.id.iv_emotion_1, "field 'mStar2'", ImageView.class);
    target.mStar3 = finder.findRequiredViewAsType(source, R.id.iv_emotion_2, "field 'mStar3'", ImageView.class);
    target.mStar4 = finder.findRequiredViewAsType(source, R.id.iv_emotion_3, "field 'mStar4'", ImageView.class);
    target.mStar5 = finder.findRequiredViewAsType(source, R.id.iv_emotion_4, "field 'mStar5'", ImageView.class);
    target.tvStarDes = finder.findRequiredViewAsType(source, R.id.tv_emotion, "field 'tvStarDes'", TextView.class);
    target.llFollow = finder.findRequiredViewAsType(source, R.id.btn_follow, "field 'llFollow'", LinearLayout.class);
    // lineDivider is a plain View, so no cast is checked.
    target.lineDivider = finder.findRequiredView(source, R.id.line_divider, "field 'lineDivider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first call nulls target, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is cleared here, so a new field needs a line in both
    // places.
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
    target.llFollow = null;
    target.lineDivider = null;

    this.target = null;
  }
}
