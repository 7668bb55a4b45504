/*
 * Fills CategoryItemHolder's title and its two ViewStubs from the source view, then clears all
 * three in unbind. Both stubs must be present in the layout, even though the holder inflates only
 * one of them.
 */
package com.netease.meixue.search.holder;

import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class CategoryItemHolder_ViewBinding<T extends CategoryItemHolder> implements Unbinder {
  protected T target;

  public CategoryItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has the wrong type.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.stubSearch = finder.findRequiredViewAsType(source, R.id.stub_search, "field 'stubSearch'", ViewStub.class);
    target.stubGoods = finder.findRequiredViewAsType(source, R.id.stub_goods, "field 'stubGoods'", ViewStub.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.stubSearch = null;
    target.stubGoods = null;

    this.target = null;
  }
}
