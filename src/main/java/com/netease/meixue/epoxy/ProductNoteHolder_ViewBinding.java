/*
 * Assigns the twenty-seven view fields of a ProductNoteHolder from views found by id under source,
 * and releases them on unbind. The constructor assigns fields in a fixed order and stops at the
 * first view that is missing or not of the requested class, leaving the fields after it unset.
 * Unbind clears every field and then target, and a repeated unbind throws. ButterKnife.bind in
 * ProductNoteHolder.bindView reaches this constructor through ProductNoteHolder_ViewBinder.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class ProductNoteHolder_ViewBinding<T extends ProductNoteHolder> implements Unbinder {
  /**
   * The holder being bound, set for the life of the binding and nulled by unbind; a null value is
   * how a second unbind is detected.
   */
  protected T target;

  public ProductNoteHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
    // Each description string, such as "field 'mAvatar'", names the field in the exception thrown
    // when its view cannot be found.
    target.mAvatar = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_avatar, "field 'mAvatar'", BeautyImageView.class);
    // mVipIcon, mLastLine and mCommentSepLine are fetched with findRequiredView and no class, so
    // any View type in the layout satisfies them.
    target.mVipIcon = finder.findRequiredView(source, R.id.note_item_grid_pic_vip, "field 'mVipIcon'");
    target.mAuthorName = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_author_name, "field 'mAuthorName'", TextView.class);
    target.mAuthorDesc = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_author_desc, "field 'mAuthorDesc'", TextView.class);
    target.mContent = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_content, "field 'mContent'", TextView.class);
    // mImageContainer must be a ViewGroup here, because ProductNoteHolder.bindView passes it to
    // NoteImageHolder.rebind straight after binding.
    target.mImageContainer = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_image_container, "field 'mImageContainer'", ViewGroup.class);
    target.mEssence = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_essence, "field 'mEssence'", ImageView.class);
    // Praise and comment counters are bound as two parallel sets, with the _2 ids feeding
    // mPraiseCount2, mCommentCount2, mPraiseContainer2 and mCommentContainer2.
    target.mPraiseCount = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_praise_count, "field 'mPraiseCount'", TextView.class);
    target.mPraiseCount2 = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_praise_count_2, "field 'mPraiseCount2'", TextView.class);
    target.mCommentCount = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_comment_count, "field 'mCommentCount'", TextView.class);
    target.mCommentCount2 = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_comment_count_2, "field 'mCommentCount2'", TextView.class);
    target.mPraiseIcon = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_praise_icon, "field 'mPraiseIcon'", ImageView.class);
    target.mPraiseContainer = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_praise_container, "field 'mPraiseContainer'", ViewGroup.class);
    target.mPraiseContainer2 = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_praise_container_2, "field 'mPraiseContainer2'", ViewGroup.class);
    target.mCommentContainer = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_comment_container, "field 'mCommentContainer'", ViewGroup.class);
    target.mCommentContainer2 = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_comment_container_2, "field 'mCommentContainer2'", ViewGroup.class);
    target.mSkuPriceContainer = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_sku_price_container, "field 'mSkuPriceContainer'", ViewGroup.class);
    // The Space fields need an android.widget.Space in the layout; any other view class at that id
    // makes findRequiredViewAsType throw.
    target.mSkuSpace = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_sku_space, "field 'mSkuSpace'", Space.class);
    target.mSkuText = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_sku_text, "field 'mSkuText'", TextView.class);
    target.mChannelPriceText = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_channel_price_text, "field 'mChannelPriceText'", TextView.class);
    target.mCommentListContainer = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_comment_list_container, "field 'mCommentListContainer'", ViewGroup.class);
    target.mCommentText1 = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_comment_1, "field 'mCommentText1'", TextView.class);
    target.mCommentText2 = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_comment_2, "field 'mCommentText2'", TextView.class);
    target.mCommentTextAll = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_comment_all, "field 'mCommentTextAll'", TextView.class);
    target.mCommentSpace = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_comment_space, "field 'mCommentSpace'", Space.class);
    target.mLastLine = finder.findRequiredView(source, R.id.note_item_grid_pic_comment_last_line, "field 'mLastLine'");
    target.mCommentSepLine = finder.findRequiredView(source, R.id.note_item_grid_pic_comment_sep_line, "field 'mCommentSepLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier call to unbind has completed, so this guard rejects a
    // second unbind.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Fields are cleared in the same order they were assigned, and nulling them drops the
      // holder's references to the item view's children.
      target.mAvatar = null;
      target.mVipIcon = null;
      target.mAuthorName = null;
      target.mAuthorDesc = null;
      target.mContent = null;
      target.mImageContainer = null;
      target.mEssence = null;
      target.mPraiseCount = null;
      target.mPraiseCount2 = null;
      target.mCommentCount = null;
      target.mCommentCount2 = null;
      target.mPraiseIcon = null;
      target.mPraiseContainer = null;
      target.mPraiseContainer2 = null;
      target.mCommentContainer = null;
      target.mCommentContainer2 = null;
      target.mSkuPriceContainer = null;
      target.mSkuSpace = null;
      target.mSkuText = null;
      target.mChannelPriceText = null;
      target.mCommentListContainer = null;
      target.mCommentText1 = null;
      target.mCommentText2 = null;
      target.mCommentTextAll = null;
      target.mCommentSpace = null;
      target.mLastLine = null;
      target.mCommentSepLine = null;
      // Clearing target last sends any later unbind into the throwing branch above.
      this.target = null;
    }
  }
}
