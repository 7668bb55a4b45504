/*
 * Wires the views of the video details screen into a VideoDetailsActivity and routes their clicks
 * back to it, under ButterKnife's Unbinder contract. The constructor finds each view by id in the
 * given source through the Finder and stores it in a field of the target. For clickable views it
 * also attaches a debouncing listener that passes the clicked View to one of six handler methods
 * on the target. unbind() reverses this: it nulls the 49 target fields, detaches and forgets the
 * 13 listener views, and drops the target last, so it may run only once per binding.
 */
package com.netease.meixue.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BarPraisedView;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.CommentInputView;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;
import com.netease.meixue.view.widget.state.StateView;
import com.netease.meixue.widget.CountdownCircleView;
import com.netease.meixue.widget.MXSeekBar;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Binds the views of a VideoDetailsActivity to its fields and click handlers. Every target field
 * set in the constructor is cleared again in unbind(), so a new binding needs a matching null
 * assignment there, and a new clickable view needs its own private field below.
 */
public class VideoDetailsActivity_ViewBinding<T extends VideoDetailsActivity> implements Unbinder {
  /**
   * Set first in the constructor and cleared last in unbind(). A null value marks the binding as
   * released, and it is the only state unbind() checks before touching anything.
   */
  protected T target;

  /**
   * Clickable views are kept here only so unbind() can remove their listeners. The anonymous listeners
   * hold the target activity, so those references end only after they are removed.
   */
  private View commentInputEntryView;

  private View exitView;

  /**
   * Pause/play and fullscreen share onControlClick, so the clicked View passed in is the only
   * thing that tells the two apart.
   */
  private View pausePlayView;

  private View fullscreenView;

  private View coverPlayView;

  private View hideKeyboardView;

  private View finishShareView;

  private View coverExitView;

  private View finishNextCancelView;

  private View finishReplayView;

  private View bottomFavorView;

  private View bottomPraiseView;

  private View bottomShareView;

  /**
   * Every listener field is assigned here, which unbind() relies on when it calls
   * setOnClickListener(null) on each one without a null check.
   */
  public VideoDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local is reused for every clickable view. It is found untyped first, so the same
    // instance can be cast for the target field, kept in its listener field and given a listener.
    View view;
    // findRequiredView throws if the id is absent from source, so a layout that lacks any of these
    // ids fails the constructor at that lookup. The quoted description names the field in the
    // error.
    target.mContentView = finder.findRequiredView(source, R.id.video_details_content_view, "field 'mContentView'");
    // The AsType lookups also check that the found view is of the given class, so a layout that
    // swaps the widget type fails here rather than later in the activity.
    target.mStateView = finder.findRequiredViewAsType(source, R.id.video_details_state, "field 'mStateView'", StateView.class);
    target.mAppBarLayout = finder.findRequiredViewAsType(source, R.id.video_details_appBar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.video_details_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.video_details_tabs, "field 'mTabLayout'", ScrollTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.video_details_pager, "field 'mViewPager'", ViewPager.class);
    // The description names both the field and the method because one lookup serves both bindings,
    // and the error for a missing id mentions both.
    view = finder.findRequiredView(source, R.id.video_details_comment_input_entry, "field 'mCommentInputHint' and method 'bottomCommentBarClick'");
    // castView narrows the already-found view to TextView for the field. The listener field set
    // next keeps the same instance as a plain View for unbinding.
    target.mCommentInputHint = finder.castView(view, R.id.video_details_comment_input_entry, "field 'mCommentInputHint'", TextView.class);
    commentInputEntryView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // previous one. Its gate is shared by all such listeners, so two quick taps on different bound
    // views may deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The listener captures the final target parameter, not this.target. Nulling the field in
        // unbind() does not stop it, so it keeps calling into the activity until the listener
        // itself is removed.
        target.bottomCommentBarClick(clickedView);
      }
    });
    target.mTextureViewContainer = finder.findRequiredViewAsType(source, R.id.video_details_textureView_container, "field 'mTextureViewContainer'", ViewGroup.class);
    target.mTextureView = finder.findRequiredViewAsType(source, R.id.video_details_textureView, "field 'mTextureView'", TextureView.class);
    target.mTopBar = finder.findRequiredViewAsType(source, R.id.video_details_top_bar, "field 'mTopBar'", ViewGroup.class);
    view = finder.findRequiredView(source, R.id.video_details_exit, "field 'mExitIcon' and method 'onTopBarClick'");
    target.mExitIcon = finder.castView(view, R.id.video_details_exit, "field 'mExitIcon'", ImageView.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTopBarClick(clickedView);
      }
    });
    // Plain findRequiredView is used where the field only needs a View, so no type is checked for
    // these progress pieces.
    target.mBottomControl = finder.findRequiredView(source, R.id.video_details_bottom_control, "field 'mBottomControl'");
    target.mProgressBPlayed = finder.findRequiredView(source, R.id.video_details_progress_b_played, "field 'mProgressBPlayed'");
    target.mProgressBTotal = finder.findRequiredView(source, R.id.video_details_progress_b_total, "field 'mProgressBTotal'");
    target.mSeekBar = finder.findRequiredViewAsType(source, R.id.video_details_seekBar, "field 'mSeekBar'", MXSeekBar.class);
    target.mPlayedTimeText = finder.findRequiredViewAsType(source, R.id.video_details_progress_a_played_text, "field 'mPlayedTimeText'", TextView.class);
    target.mTotalTimeText = finder.findRequiredViewAsType(source, R.id.video_details_progress_a_total_text, "field 'mTotalTimeText'", TextView.class);
    view = finder.findRequiredView(source, R.id.video_details_pause_play, "field 'mPlayPause' and method 'onControlClick'");
    target.mPlayPause = finder.castView(view, R.id.video_details_pause_play, "field 'mPlayPause'", ImageView.class);
    pausePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onControlClick(clickedView);
      }
    });
    // Unlike the pause/play button above, the fullscreen view goes into its field with no
    // castView, so its type is not checked here.
    view = finder.findRequiredView(source, R.id.video_details_fullscreen, "field 'mFullscreen' and method 'onControlClick'");
    target.mFullscreen = view;
    fullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onControlClick(clickedView);
      }
    });
    target.mCoverContainer = finder.findRequiredView(source, R.id.video_details_cover_container, "field 'mCoverContainer'");
    target.mCoverLoading = finder.findRequiredViewAsType(source, R.id.video_details_cover_loading, "field 'mCoverLoading'", MaterialProgressBar.class);
    // The cover play view is the only one routed to controlClick. The player controls above go to
    // onControlClick, which is a different method.
    view = finder.findRequiredView(source, R.id.video_details_cover_play, "field 'mCoverPlay' and method 'controlClick'");
    target.mCoverPlay = view;
    coverPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.controlClick(clickedView);
      }
    });
    target.mCoverImage = finder.findRequiredViewAsType(source, R.id.video_details_cover, "field 'mCoverImage'", BeautyImageView.class);
    target.mInputContainer = finder.findRequiredView(source, R.id.video_details_comment_input_container, "field 'mInputContainer'");
    target.mCommentEntryView = finder.findRequiredView(source, R.id.video_details_comment_input_entry_view, "field 'mCommentEntryView'");
    target.mCommentInputView = finder.findRequiredViewAsType(source, R.id.video_details_comment_input_edit_view, "field 'mCommentInputView'", CommentInputView.class);
    // The hide-keyboard view reuses bottomCommentBarClick from the comment entry above, so one
    // handler serves both, told apart by the View it receives.
    view = finder.findRequiredView(source, R.id.video_details_hide_keyboard_view, "field 'mHideKeyboardView' and method 'bottomCommentBarClick'");
    target.mHideKeyboardView = view;
    hideKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.bottomCommentBarClick(clickedView);
      }
    });
    target.mBottomFavorText = finder.findRequiredViewAsType(source, R.id.video_details_bottom_favor_text, "field 'mBottomFavorText'", TextView.class);
    target.mBottomPraiseText = finder.findRequiredViewAsType(source, R.id.video_details_bottom_praise_text, "field 'mBottomPraiseText'", TextView.class);
    target.mBottomShareText = finder.findRequiredViewAsType(source, R.id.video_details_bottom_share_text, "field 'mBottomShareText'", TextView.class);
    // The praise and favor views bound here are display fields only. Clicks for favor, praise and
    // share are bound further down, on the video_details_bottom_favor, _praise and _share ids,
    // which differ from these _view ids.
    target.mBottomPraiseView = finder.findRequiredViewAsType(source, R.id.video_details_bottom_praise_view, "field 'mBottomPraiseView'", BarPraisedView.class);
    target.mBottomFavorView = finder.findRequiredViewAsType(source, R.id.video_details_bottom_favor_view, "field 'mBottomFavorView'", ImageView.class);
    target.mFastBackDetect = finder.findRequiredView(source, R.id.video_details_move_fastback_detect, "field 'mFastBackDetect'");
    target.mFinishMask = finder.findRequiredView(source, R.id.video_details_finish_mask, "field 'mFinishMask'");
    target.mFinishNextContainer = finder.findRequiredView(source, R.id.video_details_finish_next, "field 'mFinishNextContainer'");
    // Finish-share, next-cancel and replay all call finishClick, so that handler tells these
    // actions apart only by the View it is given.
    view = finder.findRequiredView(source, R.id.video_details_finish_share, "field 'mFinishShareContainer' and method 'finishClick'");
    target.mFinishShareContainer = view;
    finishShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.finishClick(clickedView);
      }
    });
    target.mCountdownView = finder.findRequiredViewAsType(source, R.id.video_details_finish_next_countdown, "field 'mCountdownView'", CountdownCircleView.class);
    target.mPlayCover = finder.findRequiredViewAsType(source, R.id.video_play_cover, "field 'mPlayCover'", BeautyImageView.class);
    target.mPlayLoadingBar = finder.findRequiredViewAsType(source, R.id.video_play_loading, "field 'mPlayLoadingBar'", MaterialProgressBar.class);
    // The cover exit mirrors the top-bar exit at video_details_exit. Both are cast to ImageView
    // for their fields and both call onTopBarClick.
    view = finder.findRequiredView(source, R.id.video_cover_exit, "field 'mCoverExit' and method 'onTopBarClick'");
    target.mCoverExit = finder.castView(view, R.id.video_cover_exit, "field 'mCoverExit'", ImageView.class);
    coverExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTopBarClick(clickedView);
      }
    });
    target.mTouchBackForwardContainer = finder.findRequiredViewAsType(source, R.id.video_touch_back_forward_container, "field 'mTouchBackForwardContainer'", ViewGroup.class);
    target.mTouchBackForwardIcon = finder.findRequiredViewAsType(source, R.id.video_touch_back_forward_icon, "field 'mTouchBackForwardIcon'", ImageView.class);
    target.mTouchBackForwardTimeText = finder.findRequiredViewAsType(source, R.id.video_touch_back_forward_time_text, "field 'mTouchBackForwardTimeText'", TextView.class);
    target.mTouchBackForwardCancel = finder.findRequiredView(source, R.id.video_touch_back_forward_cancel, "field 'mTouchBackForwardCancel'");
    target.mPlayArea = finder.findRequiredViewAsType(source, R.id.video_details_play_area, "field 'mPlayArea'", ViewGroup.class);
    target.mPlayMask = finder.findRequiredView(source, R.id.video_play_mask, "field 'mPlayMask'");
    // mFinishNextClicker, like mFinishNextContainer above, gets no listener from this binding,
    // unlike the cancel view right after it.
    target.mFinishNextClicker = finder.findRequiredView(source, R.id.video_details_finish_next_clicker, "field 'mFinishNextClicker'");
    // No castView here, so mGoNextCancelText receives the view without any type check.
    view = finder.findRequiredView(source, R.id.video_details_finish_next_cancel, "field 'mGoNextCancelText' and method 'finishClick'");
    target.mGoNextCancelText = view;
    finishNextCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.finishClick(clickedView);
      }
    });
    target.mGoNextHintText = finder.findRequiredView(source, R.id.video_details_finish_next_go_next_hint, "field 'mGoNextHintText'");
    // Replay gets only a listener and no target field, so unbind() clears only its listener.
    view = finder.findRequiredView(source, R.id.video_details_finish_replay, "method 'finishClick'");
    finishReplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.finishClick(clickedView);
      }
    });
    // Favor, praise and share all call bottomActionClick. These views get no target field, so the
    // listener field is their only reference here.
    view = finder.findRequiredView(source, R.id.video_details_bottom_favor, "method 'bottomActionClick'");
    bottomFavorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.bottomActionClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.video_details_bottom_praise, "method 'bottomActionClick'");
    bottomPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.bottomActionClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.video_details_bottom_share, "method 'bottomActionClick'");
    bottomShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.bottomActionClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read once into a local, so the rest of the method works on one reference even
    // though the field is nulled at the end.
    T target = this.target;
    // A second call finds null here and throws, instead of clearing views that are no longer
    // bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target fields stops the activity from holding the views after unbinding. Any
    // later use of these fields in the activity meets null.
    target.mContentView = null;
    target.mStateView = null;
    target.mAppBarLayout = null;
    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mCommentInputHint = null;
    target.mTextureViewContainer = null;
    target.mTextureView = null;
    target.mTopBar = null;
    target.mExitIcon = null;
    target.mBottomControl = null;
    target.mProgressBPlayed = null;
    target.mProgressBTotal = null;
    target.mSeekBar = null;
    target.mPlayedTimeText = null;
    target.mTotalTimeText = null;
    target.mPlayPause = null;
    target.mFullscreen = null;
    target.mCoverContainer = null;
    target.mCoverLoading = null;
    target.mCoverPlay = null;
    target.mCoverImage = null;
    target.mInputContainer = null;
    target.mCommentEntryView = null;
    target.mCommentInputView = null;
    target.mHideKeyboardView = null;
    target.mBottomFavorText = null;
    target.mBottomPraiseText = null;
    target.mBottomShareText = null;
    target.mBottomPraiseView = null;
    target.mBottomFavorView = null;
    target.mFastBackDetect = null;
    target.mFinishMask = null;
    target.mFinishNextContainer = null;
    target.mFinishShareContainer = null;
    target.mCountdownView = null;
    target.mPlayCover = null;
    target.mPlayLoadingBar = null;
    target.mCoverExit = null;
    target.mTouchBackForwardContainer = null;
    target.mTouchBackForwardIcon = null;
    target.mTouchBackForwardTimeText = null;
    target.mTouchBackForwardCancel = null;
    target.mPlayArea = null;
    target.mPlayMask = null;
    target.mFinishNextClicker = null;
    target.mGoNextCancelText = null;
    target.mGoNextHintText = null;

    // Listeners are removed only after the target fields are cleared, one view at a time. A
    // binding object exists only if its constructor finished, so each of these references is
    // non-null whenever unbind() first runs.
    commentInputEntryView.setOnClickListener(null);
    commentInputEntryView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    pausePlayView.setOnClickListener(null);
    pausePlayView = null;
    fullscreenView.setOnClickListener(null);
    fullscreenView = null;
    coverPlayView.setOnClickListener(null);
    coverPlayView = null;
    hideKeyboardView.setOnClickListener(null);
    hideKeyboardView = null;
    finishShareView.setOnClickListener(null);
    finishShareView = null;
    coverExitView.setOnClickListener(null);
    coverExitView = null;
    finishNextCancelView.setOnClickListener(null);
    finishNextCancelView = null;
    finishReplayView.setOnClickListener(null);
    finishReplayView = null;
    bottomFavorView.setOnClickListener(null);
    bottomFavorView = null;
    bottomPraiseView.setOnClickListener(null);
    bottomPraiseView = null;
    bottomShareView.setOnClickListener(null);
    bottomShareView = null;

    // Nulled last, so the check at the top rejects a call only once every field above has been
    // cleared.
    this.target = null;
  }
}
