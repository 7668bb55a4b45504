/*
 * Finds each required view of the product row by id and stores it on the holder, including the
 * five star images as one list. unbind nulls every field and then the target, so the holder holds
 * no views afterwards.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class Note2EditProductHolder_ViewBinding<T extends Note2EditProductHolder> implements Unbinder {
  protected T target;

  public Note2EditProductHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imageView = finder.findRequiredViewAsType(source, R.id.note2_product_image, "field 'imageView'", BeautyImageView.class);
    target.nameView = finder.findRequiredViewAsType(source, R.id.note2_product_name, "field 'nameView'", TextView.class);
    target.topLineView = finder.findRequiredView(source, R.id.note2_product_top_line, "field 'topLineView'");
    target.deleteView = finder.findRequiredView(source, R.id.note2_product_delete, "field 'deleteView'");
    target.stars = finder.findRequiredViewAsType(source, R.id.note2_product_stars, "field 'stars'", ViewGroup.class);
    target.emotionTextView = finder.findRequiredViewAsType(source, R.id.note2_product_emotion_text, "field 'emotionTextView'", TextView.class);
    // The list keeps the order star1 to star5, so index 0 in updateStars is star1 and a rating of
    // n lights star1 through star n.
    target.starImageList = Utils.listOf(
        finder.findRequiredViewAsType(source, R.id.note2_product_star1, "field 'starImageList'", ImageView.class),
        finder.findRequiredViewAsType(source, R.id.note2_product_star2, "field 'starImageList'", ImageView.class),
        finder.findRequiredViewAsType(source, R.id.note2_product_star3, "field 'starImageList'", ImageView.class),
        finder.findRequiredViewAsType(source, R.id.note2_product_star4, "field 'starImageList'", ImageView.class),
        finder.findRequiredViewAsType(source, R.id.note2_product_star5, "field 'starImageList'", ImageView.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.nameView = null;
    target.topLineView = null;
    target.deleteView = null;
    target.stars = null;
    target.emotionTextView = null;
    // The star list is dropped as a whole; the holder's list field is null after this.
    target.starImageList = null;

    this.target = null;
  }
}
