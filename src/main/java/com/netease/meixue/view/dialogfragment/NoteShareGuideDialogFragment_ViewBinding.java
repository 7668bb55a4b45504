/*
 * Connects a NoteShareGuideDialogFragment to its layout. The constructor finds the content
 * ScrollView and four buttons by id, all required, and sends each button's clicks to target.clicks
 * through a DebouncingOnClickListener. unbind() nulls the container field and removes the
 * listeners, and it can run only once.
 */
package com.netease.meixue.view.dialogfragment;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class NoteShareGuideDialogFragment_ViewBinding<T extends NoteShareGuideDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Button views are kept only so unbind() can remove their listeners.
   */
  private View wxFriendsView;

  private View wxTimelineView;

  private View weiboView;

  private View closeView;

  public NoteShareGuideDialogFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The required lookups fail if an id is missing or the view has another type, so the layout
    // must contain every id used here.
    target.flContainer = finder.findRequiredViewAsType(source, R.id.note_content_view, "field 'flContainer'", ScrollView.class);
    view = finder.findRequiredView(source, R.id.screenshot_share_wx_friends, "method 'clicks'");
    wxFriendsView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap reaches clicks() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = finder.findRequiredView(source, R.id.screenshot_share_wx_timeline, "method 'clicks'");
    wxTimelineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = finder.findRequiredView(source, R.id.screenshot_share_weibo, "method 'clicks'");
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = finder.findRequiredView(source, R.id.screenshot_share_close, "method 'clicks'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flContainer = null;

    wxFriendsView.setOnClickListener(null);
    wxFriendsView = null;
    wxTimelineView.setOnClickListener(null);
    wxTimelineView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
