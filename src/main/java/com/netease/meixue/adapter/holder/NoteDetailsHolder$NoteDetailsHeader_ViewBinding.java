/*
 * Looks up the eleven views NoteDetailsHeader needs in the source and stores them in its fields,
 * then nulls all eleven on unbind. NoteDetailsHeader's constructor reads mImageFlow, mContent and
 * the three child layout views right after ButterKnife.bind, so all of them have to be set here,
 * in the constructor.
 */
package com.netease.meixue.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.netease.meixue.R;

public class NoteDetailsHolder$NoteDetailsHeader_ViewBinding<T extends NoteDetailsHolder.NoteDetailsHeader> implements Unbinder {
  protected T target;

  public NoteDetailsHolder$NoteDetailsHeader_ViewBinding(T target, butterknife.internal.Finder finder,
      Object source) {
    this.target = target;

    // Fields typed as plain View use findRequiredView, which needs no cast; the others use
    // findRequiredViewAsType, which also checks the view's class. A missing id throws at this
    // point.
    target.mAuthorLayout = finder.findRequiredView(source, R.id.lo_author, "field 'mAuthorLayout'");
    target.mEmotionLayout = finder.findRequiredView(source, R.id.ll_star_container, "field 'mEmotionLayout'");
    target.mProductLayout = finder.findRequiredView(source, R.id.product_layout, "field 'mProductLayout'");
    target.mGrassLayout = finder.findRequiredView(source, R.id.grass_layout, "field 'mGrassLayout'");
    target.mPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mPrice'", TextView.class);
    target.mExchangeHint = finder.findRequiredView(source, R.id.exchange_hint, "field 'mExchangeHint'");
    target.mExchangeHintBtn = finder.findRequiredView(source, R.id.exchange_hint_btn, "field 'mExchangeHintBtn'");
    target.mImageFlow = finder.findRequiredViewAsType(source, R.id.rv_image_flow, "field 'mImageFlow'", RecyclerView.class);
    target.mContent = finder.findRequiredViewAsType(source, R.id.note_content, "field 'mContent'", WebView.class);
    target.mTagContainer = finder.findRequiredViewAsType(source, R.id.tag_container, "field 'mTagContainer'", ViewGroup.class);
    target.mModifyTime = finder.findRequiredViewAsType(source, R.id.modify_time, "field 'mModifyTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared, so none of the eleven fields keeps its view
    // after unbind.
    target.mAuthorLayout = null;
    target.mEmotionLayout = null;
    target.mProductLayout = null;
    target.mGrassLayout = null;
    target.mPrice = null;
    target.mExchangeHint = null;
    target.mExchangeHintBtn = null;
    target.mImageFlow = null;
    target.mContent = null;
    target.mTagContainer = null;
    target.mModifyTime = null;

    // target is cleared last, so a second unbind fails at the null check above.
    this.target = null;
  }
}
