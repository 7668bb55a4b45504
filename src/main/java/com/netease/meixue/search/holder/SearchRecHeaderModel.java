/*
 * Describes an Epoxy header item that shows its text field in a full-width row of a staggered
 * grid. bind first has ButterKnife find hint in the given view, then sets full span, then colors
 * the first occurrence of the hot string in text.
 */
package com.netease.meixue.search.holder;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyModel;
import com.netease.meixue.R;

public class SearchRecHeaderModel extends EpoxyModel<View> {

  @BindView(R.id.rec_hint)
  TextView hint;

  CharSequence text;

  @Override
  protected int getDefaultLayout() {
    return R.layout.holder_search_rec_header;
  }

  @Override
  public void bind(View view) {
    super.bind(view);
    // Binding on every call points hint at the view now being bound, since each bind can pass a
    // different view.
    ButterKnife.bind(this, view);
    StaggeredGridLayoutManager.LayoutParams layoutParams;
    if (view.getLayoutParams() != null) {
      layoutParams = new StaggeredGridLayoutManager.LayoutParams(view.getLayoutParams());
    } else {
      layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    // Full span makes the header cover every column of the StaggeredGridLayoutManager rather than
    // one cell. Existing params are copied so their sizes are kept.
    layoutParams.setFullSpan(true);
    view.setLayoutParams(layoutParams);
    bindHint(text);
  }

  private void bindHint(CharSequence charSequence) {
    if (charSequence == null) {
      return;
    }
    if (hint != null) {
      int index = charSequence.toString().indexOf(hint.getContext().getString(R.string.hot));
      if (index >= 0) {
        SpannableStringBuilder builder = new SpannableStringBuilder(charSequence);
        builder.setSpan(new ForegroundColorSpan(hint.getContext().getResources().getColor(R.color.colorTabSelected)), index, index + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        hint.setText(builder);

      } else {
        hint.setText(charSequence);
      }
    }

  }
}
