/*
 * Extends the base card binding. The base constructor binds iv_blurBg first; then each note view
 * is looked up in source by id and assigned, failing if any is missing or of an unexpected type.
 * unbind clears the base field and then every note field.
 */
package com.netease.meixue.social.special;

import android.support.v7.widget.AppCompatTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class ShareNoteCardView_ViewBinding<T extends ShareNoteCardView> extends BaseShareCardView_ViewBinding<T> {
  /**
   * super runs first, so a missing iv_blurBg fails before any note view is looked up.
   */
  public ShareNoteCardView_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.ivCover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", BeautyImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.ivAuthorAvatar = finder.findRequiredViewAsType(source, R.id.iv_author_avatar, "field 'ivAuthorAvatar'", BeautyImageView.class);
    target.ivVip = finder.findRequiredViewAsType(source, R.id.vip_icon, "field 'ivVip'", ImageView.class);
    target.tvAuthorName = finder.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    target.tvAuthorDes = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvAuthorDes'", TextView.class);
    // The five star views map to iv_emotion_0 through iv_emotion_4, and
    // ShareNoteCardView.initViews copies them into its stars array.
    target.mStar1 = finder.findRequiredViewAsType(source, R.id.iv_emotion_0, "field 'mStar1'", ImageView.class);
    target.mStar2 = finder.findRequiredViewAsType(source, R.id.iv_emotion_1, "field 'mStar2'", ImageView.class);
    target.mStar3 = finder.findRequiredViewAsType(source, R.id.iv_emotion_2, "field 'mStar3'", ImageView.class);
    target.mStar4 = finder.findRequiredViewAsType(source, R.id.iv_emotion_3, "field 'mStar4'", ImageView.class);
    target.mStar5 = finder.findRequiredViewAsType(source, R.id.iv_emotion_4, "field 'mStar5'", ImageView.class);
    target.tvStarDes = finder.findRequiredViewAsType(source, R.id.tv_emotion, "field 'tvStarDes'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    target.ivQRCode = finder.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQRCode'", ImageView.class);
    target.flAvatar = finder.findRequiredViewAsType(source, R.id.fl_authorAvatar, "field 'flAvatar'", FrameLayout.class);
    // divider is the only view looked up without a type check. Its field is a plain View, which
    // getDivider returns for sizing the base card's background.
    target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tvHint = finder.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.ivMask = finder.findRequiredViewAsType(source, R.id.iv_mask, "field 'ivMask'", ImageView.class);
    target.flCover = finder.findRequiredViewAsType(source, R.id.fl_cover, "field 'flCover'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read and cast before super.unbind, because the base unbind sets this.target to
    // null. The base unbind also throws on a second call, before any note field is touched.
    ShareNoteCardView target = (ShareNoteCardView) this.target;

    super.unbind();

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
    target.ivQRCode = null;
    target.flAvatar = null;
    target.divider = null;
    target.tvHint = null;
    target.ivMask = null;
    target.flCover = null;
  }
}
