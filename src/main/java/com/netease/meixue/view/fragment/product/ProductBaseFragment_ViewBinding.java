/*
 * ButterKnife binding for ProductBaseFragment. The constructor looks up six required views in
 * source, stores them in the fragment's fields, and sends clicks on the channel-link, grass-status
 * and add-to-repo views to the fragment's onClick through debounced listeners. unbind() reverses
 * this by nulling every field and detaching the listeners, and it can run only once.
 */
package com.netease.meixue.view.fragment.product;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.click.GrowGrassView;

public class ProductBaseFragment_ViewBinding<T extends ProductBaseFragment> implements Unbinder {
  protected T target;

  /**
   * Clickable views are also kept here so unbind can remove their listeners after the fragment's
   * fields are nulled.
   */
  private View llChannelLinkView;

  private View llGrassStatusView;

  private View btnAddToRepoView;

  public ProductBaseFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The findRequired calls fail at bind time when a view id is missing from the layout or has
    // the wrong type.
    target.mTvChannelLink = finder.findRequiredViewAsType(source, R.id.tv_channel_link, "field 'mTvChannelLink'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_channel_link, "field 'mLlChannelLink' and method 'onClick'");
    target.mLlChannelLink = view;
    llChannelLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_grass_status, "field 'mLlGrassStatus' and method 'onClick'");
    target.mLlGrassStatus = view;
    llGrassStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add_to_repo, "field 'mBtnAddToRepo' and method 'onClick'");
    target.mBtnAddToRepo = view;
    btnAddToRepoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGrowGrassView = finder.findRequiredViewAsType(source, R.id.aniv_grass_status, "field 'mGrowGrassView'", GrowGrassView.class);
    target.mGrassStatus = finder.findRequiredViewAsType(source, R.id.grass_status, "field 'mGrassStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here; subclass unbind methods
    // reach this check through super.unbind().
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mTvChannelLink = null;
    target.mLlChannelLink = null;
    target.mLlGrassStatus = null;
    target.mBtnAddToRepo = null;
    target.mGrowGrassView = null;
    target.mGrassStatus = null;

    llChannelLinkView.setOnClickListener(null);
    llChannelLinkView = null;
    llGrassStatusView.setOnClickListener(null);
    llGrassStatusView = null;
    btnAddToRepoView.setOnClickListener(null);
    btnAddToRepoView = null;

    this.target = null;
  }
}
