/*
 * Binds the fullscreen video activity to its layout. The constructor finds every required view by
 * id, casts it to the field's type and stores it on the activity. It routes the play/pause and
 * close buttons to the activity's clicks method through debounced listeners. unbind reverses this
 * by nulling the fields and listeners, and may run only once.
 */
package com.netease.meixue.view.activity;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.widget.MXSeekBar;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class VideoFullscreenActivity_ViewBinding<T extends VideoFullscreenActivity> implements Unbinder {
  /**
   * Activity that holds the bound fields; unbind sets it to null, which marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove their click listeners.
   */
  private View playPauseView;
  private View closeView;

  /**
   * Each required lookup fails with an error naming the field when the view is missing or of the
   * wrong type, so the layout must hold every id below.
   */
  public VideoFullscreenActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTextureView = finder.findRequiredViewAsType(source, R.id.video_fullscreen_textureView, "field 'mTextureView'", TextureView.class);
    target.mBrightnessView = finder.findRequiredView(source, R.id.video_fullscreen_brightness_view, "field 'mBrightnessView'");
    target.mVolumeView = finder.findRequiredView(source, R.id.video_fullscreen_volume_view, "field 'mVolumeView'");
    target.mCurrentPosText = finder.findRequiredViewAsType(source, R.id.video_fullscreen_current_text, "field 'mCurrentPosText'", TextView.class);
    target.mTotalPosText = finder.findRequiredViewAsType(source, R.id.video_fullscreen_total_text, "field 'mTotalPosText'", TextView.class);
    target.mBrightnessContainer = finder.findRequiredView(source, R.id.video_fullscreen_brightness_ctrl_container, "field 'mBrightnessContainer'");
    target.mBrightnessProgress = finder.findRequiredView(source, R.id.video_fullscreen_brightness_ctrl_progress, "field 'mBrightnessProgress'");
    target.mVolumeContainer = finder.findRequiredView(source, R.id.video_fullscreen_volume_ctrl_container, "field 'mVolumeContainer'");
    target.mVolumeProgress = finder.findRequiredView(source, R.id.video_fullscreen_volume_ctrl_progress, "field 'mVolumeProgress'");
    target.mSeekBar = finder.findRequiredViewAsType(source, R.id.video_fullscreen_seekBar, "field 'mSeekBar'", MXSeekBar.class);
    target.mFastBackContainer = finder.findRequiredView(source, R.id.video_fullscreen_fastback_container, "field 'mFastBackContainer'");
    target.mFastBackIcon = finder.findRequiredViewAsType(source, R.id.video_fullscreen_fastback_icon, "field 'mFastBackIcon'", ImageView.class);
    target.mFastBackTimeText = finder.findRequiredViewAsType(source, R.id.video_fullscreen_fastback_time_text, "field 'mFastBackTimeText'", TextView.class);
    target.mBottomProgressContainer = finder.findRequiredView(source, R.id.video_fullscreen_progress_bottom_bar_container, "field 'mBottomProgressContainer'");
    target.mBottomProgressPlayed = finder.findRequiredView(source, R.id.video_fullscreen_progress_bottom_bar_played, "field 'mBottomProgressPlayed'");
    target.mBottomCtrlContainer = finder.findRequiredView(source, R.id.video_fullscreen_ctrl_container, "field 'mBottomCtrlContainer'");
    target.mFastBackCancel = finder.findRequiredView(source, R.id.video_fullscreen_fastback_cancel, "field 'mFastBackCancel'");
    // The play/pause view is both a field and a click target, so it is found once, cast for the
    // field and reused for the listener.
    View view = finder.findRequiredView(source, R.id.video_fullscreen_play_pause, "field 'mPlayPauseButton' and method 'clicks'");
    target.mPlayPauseButton = finder.castView(view, R.id.video_fullscreen_play_pause, "field 'mPlayPauseButton'", ImageView.class);
    playPauseView = view;
    // The debounced listener ignores a click that comes right after another one, so a double tap
    // triggers only one toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
    target.mBufferingBar = finder.findRequiredViewAsType(source, R.id.video_fullscreen_buffering, "field 'mBufferingBar'", MaterialProgressBar.class);
    target.mPlayMask = finder.findRequiredView(source, R.id.video_fs_play_mask, "field 'mPlayMask'");
    // Close has no field; only its listener and a reference for unbind are kept.
    view = finder.findRequiredView(source, R.id.video_fullscreen_close, "method 'clicks'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextureView = null;
    target.mBrightnessView = null;
    target.mVolumeView = null;
    target.mCurrentPosText = null;
    target.mTotalPosText = null;
    target.mBrightnessContainer = null;
    target.mBrightnessProgress = null;
    target.mVolumeContainer = null;
    target.mVolumeProgress = null;
    target.mSeekBar = null;
    target.mFastBackContainer = null;
    target.mFastBackIcon = null;
    target.mFastBackTimeText = null;
    target.mBottomProgressContainer = null;
    target.mBottomProgressPlayed = null;
    target.mBottomCtrlContainer = null;
    target.mFastBackCancel = null;
    target.mPlayPauseButton = null;
    target.mBufferingBar = null;
    target.mPlayMask = null;

    // Removes the listeners so the views no longer refer to the activity through them.
    playPauseView.setOnClickListener(null);
    playPauseView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
