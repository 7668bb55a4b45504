/*
 * Fills the five view fields of MainGoodsFragment through Finder lookups by resource id, and
 * clears them again on unbind. Every lookup is required, so if the layout lacks any of the ids,
 * binding fails with the quoted field name in the message. The binding holds on to the fragment
 * until unbind() is called.
 */
package com.netease.meixue.goods;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The constructor sets the five view fields; unbind() sets them back to null.
 */
public class MainGoodsFragment_ViewBinding<T extends MainGoodsFragment> implements Unbinder {
  /**
   * Set until unbind() runs; null means the binding has been cleared.
   */
  protected T target;

  public MainGoodsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rlContainer = finder.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    // overflowHeader is looked up as a plain View, so no type check is made for it, while the
    // other four are checked against their field types.
    target.overflowHeader = finder.findRequiredView(source, R.id.view_header, "field 'overflowHeader'");
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ptrFrameLayout = finder.findRequiredViewAsType(source, R.id.ptr_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() call throws, since the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlContainer = null;
    target.overflowHeader = null;
    target.tvTitle = null;
    target.ptrFrameLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
