/*
 * Turns raw window callbacks into UserEvent records and adds them to ReportHelper.cache. A
 * single-finger touch stores its start point on DOWN. On UP it becomes a click, long click or
 * swipe on the deepest view under the finger. A second finger's DOWN and UP are classified as a
 * two-finger swipe or zoom. Key releases, menu selections and orientation changes are recorded
 * too, and so are EditText edits, through TextChangeListener instances attached when the content
 * changes. Coordinate fields persist between calls, so each UP is read against the earlier DOWN
 * events of the same gesture.
 */
package com.netease.bugease.buffer;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.text.InputType;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;

import com.netease.bugease.BugEase;
import com.netease.bugease.capture.ActivityHolder;
import com.netease.bugease.capture.ReportHelper;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.WeakHashMap;

public class GestureRecorder {
	
	/**
	 * Start and end points of the first pointer, set on DOWN and on UP or POINTER_UP.
	 */
	private float startX;
	private float startY;
	private float endX;
	private float endY;
	/**
	 * Start and end points of pointer index 1, set on POINTER_DOWN and POINTER_UP.
	 */
	private float secondStartX;
	private float secondStartY;
	private float secondEndX;
	private float secondEndY;

	/**
	 * Name of the method invoked by reflection to read a view's text.
	 */
	private final String actionGetText = "getText";
	private final String actionClick = "Click";
	private final String actionInput = "Input";
	private final String actionLongClick = "LongClick";
	private final String actionPressKey = "PressKey";
	private final String gestureDoubleSwipeRight = "Double Finger Swipe Right";
	private final String gestureDoubleSwipeLeft = "Double Finger Swipe Left";
	private final String gestureZoomIn = "Zoom In";
	private final String gestureZoomOut = "Zoom Out";
	/**
	 * Static, so sequence ids stay distinct across every recorder; each newly watched EditText
	 * takes the next value.
	 */
	private static Long watcherIdCounter = 0L;
	/**
	 * Weak keys let watched fields be collected along with their views, while still marking each
	 * live EditText as already watched.
	 */
	private static final Map<EditText, Boolean> watchedFields = new WeakHashMap<EditText, Boolean>();
	private final String maskText = "******";
	/**
	 * Time of the last two-finger release. An UP within 100 ms after it is skipped, which drops
	 * the final finger's UP that follows a two-finger gesture.
	 */
	private long lastGestureTime = 0;

	public boolean recordTouch(Activity activity, MotionEvent event) {
		// Masking removes the pointer-index bits, so POINTER_DOWN and POINTER_UP match whichever
		// pointer caused them.
		int actionCode = event.getAction() & MotionEvent.ACTION_MASK;
		if (actionCode == MotionEvent.ACTION_DOWN) {
			startX = event.getX(0);
			startY = event.getY(0);
		} else if (actionCode == MotionEvent.ACTION_UP) {
			endX = event.getX(0);
			endY = event.getY(0);

			// Returns false only here; every other path returns true.
			if ((System.currentTimeMillis() - this.lastGestureTime) < 100) {
				return false;
			}

			View targetView = findViewAtPoint(activity, endX, endY);
			String actionName = actionClick;

			// Example with a slop of 8 px: a 5 px move held for 700 ms is a LongClick, while a 40
			// px move becomes a swipe named by getSwipeDirection.
			if (!isMovedBeyondSlop(startX, startY, endX, endY, activity)) {
				if (event.getEventTime() - event.getDownTime() < 500) {
					actionName = actionClick;
				} else {
					actionName = actionLongClick;
				}
				UserEvent userEvent = buildTouchEvent(activity, targetView, actionName, startX, startY, endX, endY);
				ReportHelper.cache.addEvent(userEvent);
			} else {
				actionName = getSwipeDirection(startX, startY, endX, endY);
				UserEvent userEvent = buildTouchEvent(activity, targetView, actionName, startX, startY, endX, endY);
				ReportHelper.cache.addEvent(userEvent);
			}
		} else if (actionCode == MotionEvent.ACTION_POINTER_DOWN) {
			secondStartX = event.getX(1);
			secondStartY = event.getY(1);
		} else if (actionCode == MotionEvent.ACTION_POINTER_UP) {

			endX = event.getX(0);
			endY = event.getY(0);
			secondEndX = event.getX(1);
			secondEndY = event.getY(1);

			// Only gestures with exactly two pointers down are classified.
			if (2 == event.getPointerCount()) {
				this.lastGestureTime = System.currentTimeMillis();

				String actionName = getTwoFingerGesture(startX, startY, endX, endY, secondStartX, secondStartY, secondEndX, secondEndY);

				// In debug mode, zooms are recorded and a double swipe does nothing. Otherwise a
				// right double swipe in config mode 3 opens the report screen instead of being
				// recorded.
				if (ReportHelper.debugEnabled) {
					if (actionName != null
							&& (actionName.equalsIgnoreCase(gestureZoomIn) || actionName.equalsIgnoreCase(gestureZoomOut))) {
						UserEvent userEvent = new UserEvent(actionName, null);
						userEvent.setStartCoordinate(startX, startY, secondStartX, secondStartY);
						userEvent.setEndCoordinate(endX, endY, secondEndX, secondEndY);
						ReportHelper.cache.addEvent(userEvent);
					}
				} else {
					if (actionName != null && actionName.equals(gestureDoubleSwipeRight)) {
						if (BugEase.getConfig().getMode() == 3) {
							//启动采集界面
							ReportHelper.launchReport();
						}
					} else if (actionName != null
							&& (actionName.equalsIgnoreCase(gestureZoomIn) || actionName.equalsIgnoreCase(gestureZoomOut))) {
						UserEvent userEvent = new UserEvent(actionName, null);
						userEvent.setStartCoordinate(startX, startY, secondStartX, secondStartY);
						userEvent.setEndCoordinate(endX, endY, secondEndX, secondEndY);
						ReportHelper.cache.addEvent(userEvent);
					}
				}
			}
		}
		return true;
	}

	void recordMenuItem(int featureId, MenuItem item) {
		String className = ActivityHolder.getInstance().getActivityTitle();
		// The feature id becomes the value, and the item's toString becomes the view text.
		UserEvent buffer = new UserEvent(className, actionClick, String.valueOf(featureId));
		buffer.setViewType("Menu");
		buffer.setViewText(item.toString());
		ReportHelper.cache.addEvent(buffer);
	}

	void recordKey(KeyEvent event) {
		// Only releases are recorded, so one press gives one event.
		if (KeyEvent.ACTION_UP == event.getAction()) {
			String className = ActivityHolder.getInstance().getActivityTitle();
			UserEvent buffer = new UserEvent(className, actionPressKey, keyName(event.getKeyCode()));
			ReportHelper.cache.addEvent(buffer);
		}
	}

	/**
	 * Event coordinates are relative to the decor view, so its window offset is added before the
	 * search, which works in window coordinates.
	 */
	private View findViewAtPoint(Activity activity, float x, float y) {
		View view = null;
		View rootView = activity.getWindow().getDecorView();
		if (rootView != null) {
			int[] location = new int[2];
			rootView.getLocationInWindow(location);
			view = findTargetView(rootView, location[0] + x, location[1] + y);
		}
		return view;
	}

	/**
	 * Searches depth-first: the first child in index order whose bounds contain the point (edges
	 * included) wins, and the deepest such view is returned. Returns null when the point lies
	 * outside parentView.
	 */
	private View findTargetView(View parentView, float x, float y) {
		int[] location = new int[2];
		parentView.getLocationInWindow(location);
		View targetView = null;
		if (isInsideRect(x, y, location[0], location[1], parentView.getWidth(), parentView.getHeight())) {
			targetView = parentView;
			if (parentView instanceof ViewGroup) {
				View childView = null;
				for (int i = 0; i < ((ViewGroup) parentView).getChildCount(); i++) {
					childView = findTargetView(((ViewGroup) parentView).getChildAt(i), x, y);
					if (childView != null) {
						break;
					}
				}
				if (childView != null) {
					targetView = childView;
				}
			}
		}
		return targetView;
	}

	/**
	 * Example: a resource name of "pkg:id/submit" gives "submit". Views without an id (-1), or
	 * whose id has no resource name, give an empty string.
	 */
	private String getViewIdName(Activity activity, View view) {
		String name = "";
		if (view == null || activity == null) {
			return name;
		} else if (-1 == view.getId()) {
			return name;
		} else {
			try {
				String resName = activity.getResources().getResourceName(view.getId());
				name = resName.substring(resName.lastIndexOf("/") + 1, resName.length());
			} catch (Exception e) {
				return name;
			}
		}
		return name;
	}

	private boolean isInsideRect(float x, float y, int left, int top, int width, int height) {
		return (x >= left && x <= left + width && y >= top && y <= top + height);
	}

	private UserEvent buildTouchEvent(Activity activity, View view, String action, float startX, float startY, float endX, float endY) {

		String activityName = ActivityHolder.getInstance().getActivityTitle();
		UserEvent buffer = new UserEvent(activityName, action, startX, startY, endX, endY);
		buffer.setViewName(getViewIdName(activity, view));
		buffer.setViewType(getViewType(view));
		buffer.setViewText(getViewText(view));
		return buffer;
	}

	/**
	 * Called by TextChangeListener. For Input events, the supplied value, already masked for
	 * passwords, becomes the view text instead of reading the view.
	 */
	UserEvent buildInputEvent(View view, String action, String value, Long sequenceId) {
		String className = ActivityHolder.getInstance().getActivityTitle();
		UserEvent buffer = new UserEvent(className, action, value);
		buffer.setViewName(getViewIdName(ActivityHolder.getInstance().getActivity(), view));
		buffer.setViewType(getViewType(view));
		buffer.setSequenceId(sequenceId);

		// 输入框i的文字改变时，不用读取控件的文字属性
		if (action != null && value != null && action.equals(actionInput)) {
			buffer.setViewText(value);
		} else {
			buffer.setViewText(getViewText(view));
		}

		return buffer;
	}

	private UserEvent buildEvent(Activity activity, View view, String action, String value) {
		String className = ActivityHolder.getInstance().getActivityTitle();
		UserEvent buffer = new UserEvent(className, action, value);
		buffer.setViewName(getViewIdName(activity, view));
		buffer.setViewType(getViewType(view));
		buffer.setViewText(getViewText(view));
		return buffer;
	}

	private String getViewText(View view) {
		String text = "";

		try {
			if (view == null) {
				return text;
			}

			if (view instanceof EditText && isPasswordInput(((EditText) view).getInputType())) {
				// 如果是密码输入框 不读取内容，替换为固定字符
				return maskText;
			}

			Method method = null;
			// Views without a public no-argument getText throw here and yield an empty string.
			method = view.getClass().getMethod(actionGetText);

			Object object = method.invoke(view);
			return object != null ? object.toString() : "";

		} catch (Exception e) {
			return text;
		}
	}

	// Text passwords (any variation with the password bit) and numeric passwords
	static boolean isPasswordInput(int inputType) {
		return (inputType & InputType.TYPE_TEXT_VARIATION_PASSWORD) == InputType.TYPE_TEXT_VARIATION_PASSWORD
				|| (inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION))
						== (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
	}

	private String getViewType(View view) {
		if (view == null) {
			return "";
		}
		// Class.toString gives "class a.b.Name", so the second token is the fully qualified name.
		return view.getClass().toString().split(" ")[1];
	}

	private String keyName(int tag) {
		// Above API 11 the platform name is used. Older versions name only back, home, menu and
		// the volume keys; other codes come back as the number as text.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {
			return KeyEvent.keyCodeToString(tag);
		} else {
			String name;
			if (4 == tag) {
				name = "KEYCODE_BACK";
			} else if (3 == tag) {
				name = "KEYCODE_HOME";
			} else if (82 == tag) {
				name = "KEYCODE_MENU";
			} else if (25 == tag) {
				name = "KEYCODE_VOLUME_DOWN";
			} else if (24 == tag) {
				name = "KEYCODE_VOLUME_UP";
			} else {
				name = String.valueOf(tag);
			}

			return name;
		}
	}

	/**
	 * Movement beyond the scaled touch slop on either axis counts as a move.
	 */
	private boolean isMovedBeyondSlop(float startX, float startY, float x, float y, Activity activity) {
		boolean isMove = false;
		int touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
		if ((Math.abs(startX - x) > touchSlop) || (Math.abs(startY - y) > touchSlop)) {
			isMove = true;
		}
		return isMove;
	}

	private String getSwipeDirection(float startX, float startY, float endX, float endY) {

		float diffX = endX - startX;
		float diffY = endY - startY;

		// The larger axis wins, and ties count as vertical. Since y grows downward, a negative dy
		// is Swipe Up. Example: dx -120 and dy 30 give Swipe Left.
		if (Math.abs(diffX) > Math.abs(diffY)) {
			if (diffX < 0) {
				return "Swipe Left";
			} else {
				return "Swipe Right";
			}
		} else {
			if (diffY < 0) {
				return "Swipe Up";
			} else {
				return "Swipe Down";
			}
		}
	}

	private String getTwoFingerGesture(float oneStartX, float oneStartY, float oneEndX, float oneEndY,
									   float twoStartX, float twoStartY, float twoEndX, float twoEndY) {

		float oneSwipe = oneEndX - oneStartX;
		float oneSwipeY = oneEndY - oneStartY;
		float twoSwipe = twoEndX - twoStartX;
		float twoSwipeY = twoEndY - twoStartY;

		// Double finger swipe left or right
		if (Math.abs(oneSwipe) > Math.abs(oneSwipeY) && Math.abs(twoSwipe) > Math.abs(twoSwipeY)) {

			if (oneSwipe < -200 && twoSwipe < -200) {
				return gestureDoubleSwipeLeft;
			} else if (oneSwipe > 200 && twoSwipe > 200) {
				return gestureDoubleSwipeRight;
			}
		}

		// Zoom In and Zoom Out
		if ((oneSwipe < 0 && twoSwipe > 0)
				|| (oneSwipe > 0 && twoSwipe < 0)
				|| (oneSwipeY < 0 && twoSwipeY > 0)
				|| (oneSwipeY > 0 && twoSwipeY < 0)) {

			// Compares the squared spacing between the fingers at start and end. Example: spacing
			// shrinking from 300 px to 100 px gives 90000 - 10000 = 80000, above 100, so Zoom In.
			// Spacing that grows beyond the margin gives Zoom Out.
			int x1 = (int) (oneStartX - twoStartX);
			int y1 = (int) (oneStartY - twoStartY);
			int x2 = (int) (oneEndX - twoEndX);
			int y2 = (int) (oneEndY - twoEndY);
			int temp = x1 * x1 + y1 * y1 - (x2 * x2 + y2 * y2);

			if (temp > 100) {
				return gestureZoomIn;
			} else if (temp < -100) {
				return gestureZoomOut;
			}
		}
		// Returns null when nothing qualifies, and recordTouch then records nothing.
		return null;
	}

	void recordOrientation(Activity activity) {
		// 获得当前方向
		int orientation = activity.getRequestedOrientation();
		// 判断当前方向是横屏还是竖屏
		if (orientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			// An orientation that is not fixed to landscape or portrait is inferred from the
			// display's width and height.
			Display display = activity.getWindowManager().getDefaultDisplay();
			if (display.getWidth() > display.getHeight()) {
				orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			} else {
				orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			}
		}

		// A stored value that is neither landscape nor portrait means none was recorded yet, so it
		// is only saved. A later differing value records one change event.
		if (ReportHelper.screenOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && ReportHelper.screenOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			ReportHelper.screenOrientation = orientation;
		} else if (ReportHelper.screenOrientation != orientation) {
			//方向改变
			View rootView = activity.getWindow().getDecorView();
			UserEvent buffer = buildEvent(activity, rootView, "Screen Orientation Changed", null);
			ReportHelper.cache.addEvent(buffer);
			ReportHelper.screenOrientation = orientation;
		}

		View view = activity.getWindow().getDecorView();
		// This runs on every content change; EditTexts already watched are skipped.
		attachTextWatchers(view);
	}

	public void attachTextWatchers(View view) {
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				attachTextWatchers(((ViewGroup) view).getChildAt(i));
			}
		} else if (view instanceof EditText) {
			EditText editText = (EditText) view;
			if (watchedFields.containsKey(editText)) {
				return;
			}
			watchedFields.put(editText, Boolean.TRUE);
			watcherIdCounter += 1;
			Long watcherId = watcherIdCounter;
			// Each field gets one listener with its own id, which EventQueue uses through
			// matchesKey to merge keystrokes in that field.
			editText.addTextChangedListener(new TextChangeListener(this,editText, watcherId));
		}
	}
}
