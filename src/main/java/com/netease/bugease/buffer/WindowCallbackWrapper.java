/*
 * Wraps an existing Window.Callback and forwards every call to it unchanged, returning its result.
 * Before forwarding, key events, touch events, menu selections and content changes are handed to a
 * GestureRecorder. They are therefore recorded whether or not the app then consumes them. Each
 * wrapper owns its own recorder, so touch state is tracked per window.
 */
package com.netease.bugease.buffer;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

public class WindowCallbackWrapper implements Window.Callback {
	
	/**
	 * The original callback, to which every method delegates.
	 */
	private Window.Callback callback;

	/**
	 * Passed to the recorder to find views, read resources and check orientation.
	 */
	private Activity activity;

	private GestureRecorder recorder;

	public WindowCallbackWrapper(Window.Callback callback, Activity activity) {
		this.callback = callback;
		this.activity = activity;
		this.recorder = new GestureRecorder();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Every key event is passed on; the recorder keeps only releases.
		recorder.recordKey(event);
		return callback.dispatchKeyEvent(event);
	}

	/**
	 * Methods marked TargetApi belong to that API level and later, and the platform calls them
	 * only on such devices.
	 */
	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public boolean dispatchKeyShortcutEvent(KeyEvent event) {
		return callback.dispatchKeyShortcutEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The recorder's return value is ignored, so even a skipped UP still reaches the window.
		recorder.recordTouch(activity, event);
		return callback.dispatchTouchEvent(event);
	}

	@Override
	public boolean dispatchTrackballEvent(MotionEvent event) {
		return callback.dispatchTrackballEvent(event);
	}

	@Override
	public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
		return callback.dispatchPopulateAccessibilityEvent(event);
	}

	@Override
	public View onCreatePanelView(int featureId) {
		return callback.onCreatePanelView(featureId);
	}

	@Override
	public boolean onCreatePanelMenu(int featureId, Menu menu) {
		return callback.onCreatePanelMenu(featureId, menu);
	}

	@Override
	public boolean onPreparePanel(int featureId, View view, Menu menu) {
		return callback.onPreparePanel(featureId, view, menu);
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		return callback.onMenuOpened(featureId, menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Recorded before the app handles the selection.
		recorder.recordMenuItem(featureId, item);
		return callback.onMenuItemSelected(featureId, item);
	}

	@Override
	public void onPanelClosed(int featureId, Menu menu) {
		callback.onPanelClosed(featureId, menu);
	}

	@Override
	public boolean onSearchRequested() {
		return callback.onSearchRequested();
	}

	@Override
	@TargetApi(Build.VERSION_CODES.M)
	public boolean onSearchRequested(SearchEvent searchEvent) {
		return callback.onSearchRequested(searchEvent);
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
	public boolean dispatchGenericMotionEvent(MotionEvent event) {
		return callback.dispatchGenericMotionEvent(event);
	}

	@Override
	public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
		callback.onWindowAttributesChanged(attrs);
	}

	@Override
	public void onContentChanged() {
		// Runs before delegation on every content change, which also attaches text watchers to
		// EditTexts not yet watched.
		recorder.recordOrientation(activity);
		callback.onContentChanged();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		callback.onWindowFocusChanged(hasFocus);
	}

	@Override
	public void onAttachedToWindow() {
		callback.onAttachedToWindow();
	}

	@Override
	public void onDetachedFromWindow() {
		callback.onDetachedFromWindow();
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
		// this.callback is needed because the parameter shadows the field.
		return this.callback.onWindowStartingActionMode(callback);
	}

	@Override
	@TargetApi(Build.VERSION_CODES.M)
	public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int i) {
		return this.callback.onWindowStartingActionMode(callback, i);
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onActionModeStarted(ActionMode mode) {
		callback.onActionModeStarted(mode);
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onActionModeFinished(ActionMode mode) {
		callback.onActionModeFinished(mode);
	}
}
