/*
 * Assigns the eleven view fields of a KnowledgeNoteItemHolder by id and clears them on unbind. The
 * cover, title, content, user row, avatar frame and essence tag are required, so construction
 * throws if any is missing or of the wrong type. The avatar, VIP mask, author name, praise icon
 * and praise count are optional and become null when the layout lacks them. Unbinding twice throws
 * IllegalStateException.
 */
package com.netease.meixue.epoxy.knowledge;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.SquareBeautyImageView;

public class KnowledgeNoteItemHolder_ViewBinding<T extends KnowledgeNoteItemHolder> implements Unbinder {
  protected T target;

  public KnowledgeNoteItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImage = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'mImage'", SquareBeautyImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.product_name, "field 'mTitle'", TextView.class);
    target.mContent = finder.findRequiredViewAsType(source, R.id.tv_text, "field 'mContent'", TextView.class);
    // findOptionalViewAsType still checks the type when the view exists, but yields null instead
    // of throwing when it does not.
    target.mAuthorAvatar = finder.findOptionalViewAsType(source, R.id.biv_avator, "field 'mAuthorAvatar'", BeautyImageView.class);
    // The VIP mask is read as a plain View, so only its presence is optional and no type check
    // applies.
    target.mAuthorVip = finder.findOptionalView(source, R.id.avatar_vip_mask);
    target.mAuthorName = finder.findOptionalViewAsType(source, R.id.tv_author_name, "field 'mAuthorName'", TextView.class);
    target.mPraiseView = finder.findOptionalViewAsType(source, R.id.iv_praise, "field 'mPraiseView'", ImageView.class);
    target.mPraiseCount = finder.findOptionalViewAsType(source, R.id.tv_praise_count, "field 'mPraiseCount'", TextView.class);
    target.llUser = finder.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.flAvatar = finder.findRequiredViewAsType(source, R.id.fl_authorAvatar, "field 'flAvatar'", FrameLayout.class);
    target.mIvEssence = finder.findRequiredViewAsType(source, R.id.iv_essence, "field 'mIvEssence'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;
    target.mTitle = null;
    target.mContent = null;
    target.mAuthorAvatar = null;
    target.mAuthorVip = null;
    target.mAuthorName = null;
    target.mPraiseView = null;
    target.mPraiseCount = null;
    target.llUser = null;
    target.flAvatar = null;
    target.mIvEssence = null;

    // Clearing target marks the binding as spent for the guard at the top of unbind.
    this.target = null;
  }
}
