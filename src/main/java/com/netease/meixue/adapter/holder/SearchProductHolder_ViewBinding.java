/*
 * Looks up each view of a SearchProductHolder row by id, writes it into the holder's matching
 * field, and clears those fields again on unbind. All lookups happen in the constructor. unbind
 * may run only once: afterwards target is null and a repeat call throws.
 */
package com.netease.meixue.adapter.holder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class SearchProductHolder_ViewBinding<T extends SearchProductHolder> implements Unbinder {
  protected T target;

  public SearchProductHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires the id to exist in source and casts the view to the given class; the
    // quoted field name labels the lookup in the error raised when it fails.
    target.mBivCover = finder.findRequiredViewAsType(source, R.id.biv_cover, "field 'mBivCover'", BeautyImageView.class);
    target.mTvNoteCount = finder.findRequiredViewAsType(source, R.id.tv_note_count, "field 'mTvNoteCount'", TextView.class);
    target.mTvProductZhname = finder.findRequiredViewAsType(source, R.id.tv_product_zhname, "field 'mTvProductZhname'", TextView.class);
    target.mTvProductEnname = finder.findRequiredViewAsType(source, R.id.tv_product_enname, "field 'mTvProductEnname'", TextView.class);
    target.mTvDetail = finder.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mLlDetail = finder.findRequiredViewAsType(source, R.id.ll_detail, "field 'mLlDetail'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing again, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBivCover = null;
    target.mTvNoteCount = null;
    target.mTvProductZhname = null;
    target.mTvProductEnname = null;
    target.mTvDetail = null;
    target.mLlDetail = null;

    // Dropping the reference marks the binding as cleared, so the holder is no longer held by it.
    this.target = null;
  }
}
