/*
 * Connects NoteShareActivity's seven @BindView fields to views found by id in the source, after
 * the base class binding has run. unbind first lets the base class release its bindings, then
 * clears each field on the captured target. After unbind the fields are null, so any callback
 * still touching them would fail.
 */
package com.netease.meixue.social.longshare.note;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.social.longshare.BaseShareLongImageActivity_ViewBinding;
import com.netease.meixue.view.widget.BeautyImageView;

public class NoteShareActivity_ViewBinding<T extends NoteShareActivity> extends BaseShareLongImageActivity_ViewBinding<T> {
  public NoteShareActivity_ViewBinding(T target, Finder finder, Object source) {
    // Base class views are bound first, so anything the base binding sets is available before
    // these fields are filled.
    super(target, finder, source);

    // Each lookup is required: a missing id or a view of the wrong type makes binding throw
    // instead of leaving the field null.
    target.rvContent = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.ivQRCode = finder.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQRCode'", ImageView.class);
    target.ivAuthorAvatar = finder.findRequiredViewAsType(source, R.id.iv_author_avatar, "field 'ivAuthorAvatar'", BeautyImageView.class);
    target.ivVip = finder.findRequiredViewAsType(source, R.id.vip_icon, "field 'ivVip'", ImageView.class);
    target.tvAuthorName = finder.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    target.tvAuthorDes = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvAuthorDes'", TextView.class);
    target.llAuthor = finder.findRequiredViewAsType(source, R.id.ll_author_info, "field 'llAuthor'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind runs, and the fields are cleared through
    // that local.
    T target = this.target;

    super.unbind();

    target.rvContent = null;
    target.ivQRCode = null;
    target.ivAuthorAvatar = null;
    target.ivVip = null;
    target.tvAuthorName = null;
    target.tvAuthorDes = null;
    target.llAuthor = null;
  }
}
