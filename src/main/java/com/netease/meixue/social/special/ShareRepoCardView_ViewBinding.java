/*
 * ButterKnife view binding for ShareRepoCardView. The super constructor binds the fields of the
 * base share card first, and then this class fills in the card's own views. unbind() clears the
 * same fields after the base has cleared its own.
 */
package com.netease.meixue.social.special;

import android.support.v7.widget.AppCompatTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class ShareRepoCardView_ViewBinding<T extends ShareRepoCardView> extends BaseShareCardView_ViewBinding<T> {
  public ShareRepoCardView_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails when the id is missing from the layout or has the wrong view
    // type. The quoted field name identifies the field in that error.
    target.ivCover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", BeautyImageView.class);
    target.ivAuthorAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAuthorAvatar'", BeautyImageView.class);
    target.ivVip = finder.findRequiredViewAsType(source, R.id.vip_icon, "field 'ivVip'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvAuthorName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvAuthorName'", TextView.class);
    target.tvAuthorDes = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvAuthorDes'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    target.ivQRCode = finder.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQRCode'", ImageView.class);
    // The divider is bound as a plain View, so no type check is made.
    target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.ivMask = finder.findRequiredViewAsType(source, R.id.iv_mask, "field 'ivMask'", ImageView.class);
    target.flCover = finder.findRequiredViewAsType(source, R.id.fl_cover, "field 'flCover'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copied into a local before super.unbind(). The fields below are then cleared through this
    // reference, whatever the base class does to this.target.
    ShareRepoCardView target = (ShareRepoCardView) this.target;

    super.unbind();

    target.ivCover = null;
    target.ivAuthorAvatar = null;
    target.ivVip = null;
    target.tvTitle = null;
    target.tvAuthorName = null;
    target.tvAuthorDes = null;
    target.tvContent = null;
    target.ivQRCode = null;
    target.divider = null;
    target.ivMask = null;
    target.flCover = null;
  }
}
