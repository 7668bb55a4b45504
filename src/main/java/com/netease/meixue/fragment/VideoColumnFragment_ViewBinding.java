/*
 * Connects a VideoColumnFragment to its layout. The constructor looks up each view in source
 * through the Finder and stores it in the fragment's fields. It also gives the back and share
 * icons debounced click listeners that both forward to target.clicks. Those two views are kept in
 * this object so that unbind can detach their listeners. unbind nulls every bound field and then
 * marks the binding cleared, so a second call throws.
 */
package com.netease.meixue.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.netease.meixue.R;
import com.netease.meixue.view.widget.state.StateView;

public class VideoColumnFragment_ViewBinding<T extends VideoColumnFragment>  implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it to detect a repeated call.
   */
  protected T target;

  private View backIconView;

  private View shareIconView;

  public VideoColumnFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent under source. The quoted text names the field in
    // that error.
    target.rootView = finder.findRequiredView(source, R.id.video_column_root_view, "field 'rootView'");
    target.stateView = finder.findRequiredViewAsType(source, R.id.video_column_state, "field 'stateView'", StateView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.video_column_list, "field 'recyclerView'", RecyclerView.class);
    target.titleBarContainer = finder.findRequiredViewAsType(source, R.id.video_column_title_bar_container, "field 'titleBarContainer'", FrameLayout.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.video_column_title_bar, "field 'titleBar'", FrameLayout.class);
    // The same view fills the backIcon field and gets the click listener, so its lookup is shared.
    view = finder.findRequiredView(source, R.id.video_column_icon_back, "field 'backIcon' and method 'clicks'");
    target.backIcon = finder.castView(view, R.id.video_column_icon_back, "field 'backIcon'", ImageView.class);
    this.backIconView = view;
    // The listener object holds target. That is why unbind removes it from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // The share icon forwards to the same clicks method as the back icon, so clicks must tell them
    // apart by the view it receives.
    view = finder.findRequiredView(source, R.id.video_column_icon_share, "field 'shareIcon' and method 'clicks'");
    target.shareIcon = finder.castView(view, R.id.video_column_icon_share, "field 'shareIcon'", ImageView.class);
    this.shareIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    target.titleView = finder.findRequiredViewAsType(source, R.id.video_column_top_title, "field 'titleView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.stateView = null;
    target.recyclerView = null;
    target.titleBarContainer = null;
    target.titleBar = null;
    target.backIcon = null;
    target.shareIcon = null;
    target.titleView = null;

    // Clearing the listeners drops the views' references to target.
    backIconView.setOnClickListener(null);
    backIconView = null;
    shareIconView.setOnClickListener(null);
    shareIconView = null;

    // target is nulled last, after every field and listener is cleared.
    this.target = null;
  }
}
