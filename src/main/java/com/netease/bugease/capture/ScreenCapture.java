/*
 * Takes JPEG screenshots of an Activity and saves them under saveDir off the UI thread.
 * saveScreenshot posts a CaptureTask to the UI thread; it composites the visible windows found by
 * reflecting into the platform window manager, covers password fields in black, and otherwise
 * falls back to a WebView picture or the view's drawing cache. The bitmap, optionally scaled, goes
 * to SaveHandler on a lazily started HandlerThread, which writes it, recycles it and reports the
 * outcome through the ResultCallback. saveScreenshot does nothing for activities whose class name
 * contains com.netease.bugease.
 */
package com.netease.bugease.capture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.netease.bugease.report.PasswordViewFinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class ScreenCapture {
    private static Class<?> windowManagerClass;

    static {
        try {
            // API 17 and later expose the window list through WindowManagerGlobal, earlier
            // releases through WindowManagerImpl.
            String windowManagerClassName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                    ? "android.view.WindowManagerGlobal"
                    : "android.view.WindowManagerImpl";
            windowManagerClass = Class.forName(windowManagerClassName);
        } catch (ClassNotFoundException e) {
            // Rethrowing from the static initializer makes ScreenCapture fail to load if the class
            // cannot be found.
            throw new RuntimeException(e);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    private HandlerThread saverThread = null;
    private SaveHandler saver = null;
    private String saveDir;
    /**
     * Starts as a NoopCallback, so results are discarded until setResultCallback is called.
     */
    private ResultCallback callback;
    private Activity activity;
    private String windowManagerField;

    /**
     * initWindowManagerField runs first and only depends on the SDK level, not on the activity.
     */
    public ScreenCapture(Activity activity, String saveDir) {
        initWindowManagerField();
        this.activity = activity;
        this.saveDir = saveDir;
        callback = new NoopCallback(this);
    }

    /**
     * Returns null instead of throwing when the field is missing or inaccessible, so callers
     * receive null for any reflection failure.
     */
    private static Object getFieldValue(String fieldName, Object thiz) {
        Object result = null;
        try {
            Field mView = findField(fieldName, thiz.getClass());
            mView.setAccessible(true);
            result = mView.get(thiz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Walks from clazz up through its superclasses, stopping before Object, and returns the first
     * declared field with a matching name, so private fields of a parent class are found too.
     */
    private static Field findField(String name, Class clazz) throws NoSuchFieldException {
        for (Class<?> searchType = clazz; Object.class != searchType; searchType = searchType.getSuperclass()) {
            Field[] fields = searchType.getDeclaredFields();

            for (Field field : fields) {
                if (name.equals(field.getName())) {
                    return field;
                }
            }
        }

        throw new NoSuchFieldException("Field " + name + " not found for class " + clazz);
    }

    /**
     * Returns one WindowInfo for each attached root whose view and window are visible, in the
     * window manager's own order, which later drawing treats as back to front.
     */
    public static List collectWindows(Activity activity) {
        ArrayList ret = new ArrayList();
        Object windowManager = null;
        // Up to API 16 the window list lives in mWindowManager of the activity's WindowManager;
        // from API 17 it lives in mGlobal.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            Object windowManagerImpl = activity.getWindowManager();
            windowManager = getFieldValue("mWindowManager", windowManagerImpl);
        } else {
            // for sdk version 17 and above
            windowManager = getFieldValue("mGlobal", activity.getWindowManager());
        }

        // get mRoots  from WindowManager
        Object rootViewsObj = getFieldValue("mRoots", windowManager);
        // get mParams  from WindowManager
        Object layoutParamsObj = getFieldValue("mParams", windowManager);

        Object[] roots = null;
        WindowManager.LayoutParams[] params = null;

        // From API 19 mRoots and mParams are Lists; before that they are arrays, so both are
        // converted to arrays here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // after sdk 19, mRoots from List -> Array
            roots = ((List) rootViewsObj).toArray();
            List<WindowManager.LayoutParams> paramList = ((List<WindowManager.LayoutParams>) layoutParamsObj);
            params = paramList.toArray(new WindowManager.LayoutParams[paramList.size()]);
        } else {
            roots = ((Object[]) rootViewsObj);
            params = ((WindowManager.LayoutParams[]) layoutParamsObj);
        }

        // roots[i] is paired with params[i] by index, so the two collections must have the same
        // order and length.
        for (int i = 0; i < roots.length; i++) {
            Object root = roots[i];
            // get mAttachInfo from ViewRoot(root)
            Object attachInfo = getFieldValue("mAttachInfo", root);
            // get mWindowTop mWindowLeft from AttachInfo
            int windowTop = (int) getFieldValue("mWindowTop", attachInfo);
            // The casts unbox Integer values, so a null from getFieldValue would throw
            // NullPointerException here.
            int windowLeft = (int) getFieldValue("mWindowLeft", attachInfo);
            // get mWinFrame from ViewRoot
            Rect winFrame = (Rect) getFieldValue("mWinFrame", root);
            // 以 windowLeft 和 windowTop 为起点，保留 winFrame 的宽高
            int left = windowLeft;
            int top = windowTop;
            int right = windowLeft + winFrame.width();
            int bottom = windowTop + winFrame.height();
            // For example mWindowLeft 0, mWindowTop 75 and a 1080x1845 winFrame give Rect(0, 75,
            // 1080, 1920).
            Rect newWinFrame = new Rect(left, top, right, bottom);

            // get mView from ViewRoot
            View mView = (View) getFieldValue("mView", root);
            // Hidden or detached windows are skipped so they do not paint over visible content.
            if (mView != null && mView.getVisibility() == View.VISIBLE && mView.getWindowVisibility() == View.VISIBLE) {
                WindowInfo windowInfo = new WindowInfo(mView, newWinFrame, params[i]);
                ret.add(windowInfo);
            }
        }
        return ret;
    }

    private static void drawWindows(List viewList, Bitmap bitmap) {
        for (Object beanObj : viewList) {
            WindowInfo bean = (WindowInfo) beanObj;
            drawWindow(bean, bitmap);
        }
    }

    /**
     * A new Canvas is made for every window on the same bitmap, so each call paints over what
     * earlier windows drew.
     */
    public static void drawWindow(WindowInfo windowInfo, Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        // For a dimming window, alpha = 255 * dimAmount, e.g. 0.6 gives 153, and the whole bitmap
        // is darkened before this window is drawn, just as the screen dims windows behind a
        // dialog.
        if ((windowInfo.layoutParams.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) == WindowManager.LayoutParams.FLAG_DIM_BEHIND) {
            int alpha = (int) (255 * windowInfo.layoutParams.dimAmount);
            canvas.drawARGB(alpha, 0, 0, 0);
        }
        // Translating to the window frame's origin makes the view draw at its screen position
        // instead of at 0,0.
        canvas.translate(windowInfo.winFrame.left, windowInfo.winFrame.top);
        windowInfo.view.draw(canvas);

        //cover password views in bitmap
        drawPasswordOverlay(canvas, windowInfo);
    }

    /**
     * 对于密码框控件进行黑框遮盖处理
     *
     * @param canvas     截图返回的bitmap画布
     * @param windowInfo 需要截取的窗口
     */
    public static void drawPasswordOverlay(Canvas canvas, WindowInfo windowInfo) {
        // Boxes are drawn on the canvas already translated by drawWindow, so coordinates are
        // relative to the window.
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);

        PasswordViewFinder viewFinder = PasswordViewFinder.getInstance();
        // The decor view comes from ActivityHolder's current activity, which need not be the
        // activity whose windows are being drawn.
        Activity activity = ActivityHolder.getInstance().getActivity();
        View decorView = activity.getWindow().getDecorView();
        int[] location = new int[2];
        decorView.getLocationInWindow(location);
        // Read before the loop because location is reused and overwritten for every password view.
        int decorOffsetY = location[1];
        // Matching on toString works because WindowInfo's string includes its view's string, so
        // only the window whose root is this decor view gets masked.
        if (windowInfo.toString().contains(decorView.toString())) {
            //对于只针对当前窗口的元素进行处理
            for (View passwordView : viewFinder.getPasswordViews()) {
                Rect r = new Rect();
                passwordView.getHitRect(r);
                passwordView.getLocationInWindow(location);
                int left = location[0];
                int top = location[1];
                int width = r.right - r.left;
                int height = r.bottom - r.top;
                // When the decor view sits above the window origin, its offset is added back; for
                // example decorOffsetY -50 and top 300 give a box starting at 350.
                int offsetY = decorOffsetY < 0 ? top - decorOffsetY : top;
                canvas.drawRect(left, offsetY, left + width, offsetY + height, paint);
            }
        }
    }

    /**
     * Returns null for a null activity or one whose class name contains com.netease.bugease, which
     * sends CaptureTask to its fallback capture.
     */
    private static Bitmap captureActivity(Activity activity) throws InterruptedException {
        Bitmap bitmap = null;
        if (activity != null && !activity.getClass().getName().contains("com.netease.bugease")) {
            List windowInfos = collectWindows(activity);

            View view = activity.getWindow().getDecorView();
            Display display = activity.getWindowManager().getDefaultDisplay();

            int w, h;
            // Uses the display size when it is larger in either dimension, e.g. display 1080x1920
            // and decor 1080x1794 give a 1080x1920 bitmap, so windows outside the decor view still
            // fit.
            if (display.getWidth() > view.getWidth() || display.getHeight() > view.getHeight()) {
                w = display.getWidth();
                h = display.getHeight();
            } else {
                w = view.getWidth();
                h = view.getHeight();
            }
            Point size = new Point(w, h);
            // RGB_565 has no alpha channel and uses two bytes per pixel.
            bitmap = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.RGB_565);
            // CaptureTask is posted with runOnUiThread, so on that path this check is true and
            // windows are drawn directly.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                try {
                    drawWindows(windowInfos, bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                CountDownLatch latch = new CountDownLatch(1);
                activity.runOnUiThread(new NoopRunnable());
                latch.await();
            }
        }
        return bitmap;
    }

    public void setResultCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * The task runs later on the UI thread, and the result reaches the callback asynchronously;
     * when the activity is filtered out, nothing is posted and the callback is never called.
     */
    public void saveScreenshot(String path, int quality, float scale) {
        if (this.activity != null && !this.activity.getClass().getName().contains("com.netease.bugease")) {
            View v = this.activity.getWindow().getDecorView().getRootView();
            ensureSaver();
            CaptureTask task = new CaptureTask(v, path, quality, scale);
            this.activity.runOnUiThread(task);
        }
    }

    public void saveScreenshot(String path, int quality) {
        // A scale of 1.0f leaves the bitmap at full size, since CaptureTask only scales when scale
        // is between 0 and 1.
        saveScreenshot(path, quality, 1.0f);
    }

    /**
     * Chooses the static field name by SDK level: API 17 and up, 13 to 16, and older.
     */
    private void initWindowManagerField() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManagerField = "sDefaultWindowManager";
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            windowManagerField = "sWindowManager";
        } else {
            windowManagerField = "mWindowManager";
        }
    }

    /**
     * capturePicture records the WebView's whole content, so the bitmap matches the content size
     * rather than the visible area.
     */
    private Bitmap captureWebView(WebView v) {
        Picture picture = v.capturePicture();
        Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.RGB_565);
        picture.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Returns null when the view is null or produces no drawing cache.
     */
    private Bitmap captureView(View v) {
        Bitmap bitmap = null;
        if (v != null) {
            v.setDrawingCacheEnabled(true);
            v.buildDrawingCache(true);
            Bitmap temp = v.getDrawingCache();
            if (temp != null) {
                Bitmap.Config config = temp.getConfig();
                if (config == null) {
                    config = Bitmap.Config.RGB_565;
                }
                // A mutable copy is taken because the cache bitmap is released right after.
                bitmap = temp.copy(config, true);
                temp.recycle();
                // Release the drawing cache
                v.destroyDrawingCache();
                v.setDrawingCacheEnabled(false);
            }
        }
        return bitmap;
    }

    /**
     * Starts the saver thread once per ScreenCapture; later saves reuse it, so files are written
     * one at a time in request order.
     */
    private void ensureSaver() {
        if (this.saverThread == null || this.saver == null) {
            this.saverThread = new HandlerThread("ScreenShotSaver");
            this.saverThread.start();
            this.saver = new SaveHandler(this.saverThread);
        }
    }

    /**
     * Both SDK branches give the same result: path with .jpg appended.
     */
    public static String fileNameFor(String path) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ? path + ".jpg" : path + ".jpg";
    }

    /**
     * Receives true only when the file was written and compression succeeded, otherwise false.
     */
    public interface ResultCallback {
        void onResult(Boolean bool);
    }

    /**
     * Holds one root view with its screen frame and layout parameters, as gathered by
     * collectWindows and read by drawWindow.
     */
    public static class WindowInfo {
        public final View view;
        private final Rect winFrame;
        private final WindowManager.LayoutParams layoutParams;

        public WindowInfo(View _view, Rect _winFrame, WindowManager.LayoutParams _layoutParams) {
            this.view = _view;
            this.winFrame = _winFrame;
            this.layoutParams = _layoutParams;
        }

        /**
         * drawPasswordOverlay matches windows by searching this string for the decor view's
         * string.
         */
        @Override
        public String toString() {
            return "_view:" + this.view + " _winFrame:" + this.winFrame + " _layoutParams:" + this.layoutParams;
        }

    }

    /**
     * Runs on the saver thread's looper, so file writes and the success callback happen off the UI
     * thread.
     */
    private class SaveHandler extends Handler {
        public SaveHandler(HandlerThread thread) {
            super(thread.getLooper());
        }

        /**
         * Packs quality into arg1, the bitmap into obj and the path into the data bundle;
         * handleMessage unpacks the same slots.
         */
        public void enqueue(Bitmap bitmap, String path, int quality) {
            Message msg = obtainMessage();
            msg.arg1 = quality;
            msg.obj = bitmap;
            msg.getData().putString("name", path);
            sendMessage(msg);
        }


        @Override
        public void handleMessage(Message msg) {
            String path = msg.getData().getString("name");
            int quality = msg.arg1;
            Bitmap bitmap = (Bitmap) msg.obj;

            // Stays false for a null bitmap, so the callback still receives a result.
            Boolean bool = false;
            if (bitmap != null) {
                bool = saveBitmap(path, bitmap, quality);
                // The bitmap is recycled after saving, so callers must not use it after enqueue.
                bitmap.recycle();
            } else {
                Log.d("Screenshot", "NULL BITMAP!!");
            }

            // Called on the saver thread, whereas CaptureTask's failure paths call the callback on
            // the UI thread.
            ScreenCapture.this.callback.onResult(bool);
        }


        /**
         * Returns false without writing when saveDir is null or empty. It returns true once the
         * stream closes without an exception and compress reported success.
         */
        private boolean saveBitmap(String path, Bitmap bitmap, int quality) {
            boolean result = false;
            // The file is saveDir plus path plus .jpg; path may contain subfolders, which is why
            // missing parent directories are created.
            String filename = ScreenCapture.fileNameFor(path);
            if (!TextUtils.isEmpty(ScreenCapture.this.saveDir)) {
                File outFile = new File(ScreenCapture.this.saveDir, filename);
                if (!outFile.getParentFile().exists()) {
                    outFile.getParentFile().mkdirs();
                }
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(outFile);
                    boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                    if (!compressed) {
                        Log.d("Screenshot", "Compress/Write failed");
                    }
                    // The explicit close is followed by another close in finally, which covers the
                    // case where compress or flush throws first.
                    out.flush();
                    out.close();
                    result = compressed;
                } catch (Exception e) {
                    Log.d("Screenshot", "Can't save the screenshot! Requires write permission (android.permission.WRITE_EXTERNAL_STORAGE) in AndroidManifest.xml of the application under test.");
                    e.printStackTrace();
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }

            return result;
        }
    }

    /**
     * Runs on the UI thread, so it can draw views, and then hands the bitmap to the saver thread.
     */
    private class CaptureTask implements Runnable {
        private View view;
        private String name;
        private int quality;
        private float scale;

        public CaptureTask(View view, String name, int quality, float scale) {
            this.view = view;
            this.name = name;
            this.quality = quality;
            this.scale = scale;
        }

        @Override
        public void run() {
            if (view != null) {
                Bitmap bitmap = null;
                try {
                    // Prefers the window-by-window capture, which includes dialogs, dimming and
                    // password masking.
                    bitmap = captureActivity(activity);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Only the fallback paths run when window capture yields no bitmap; they have no
                // password masking.
                if (bitmap == null) {
                    if (view instanceof WebView) {
                        bitmap = captureWebView((WebView) view);
                    } else {
                        bitmap = captureView(view);
                    }
                }
                if (bitmap != null) {
                    // Scales only for values between 0 and 1 exclusive, so 1.0, 0 and negative
                    // values keep full size.
                    if (scale < 1.0f && scale > 0) {
                        bitmap = BitmapUtil.scaleBitmap(bitmap, scale);
                    }
                    // Ownership of the bitmap passes to SaveHandler, which recycles it after
                    // writing.
                    saver.enqueue(bitmap, name, quality);
                } else {
                    Log.d("Screenshot", "NULL BITMAP!!");
                    // Reports failure right away on the UI thread, without going through the saver
                    // thread.
                    callback.onResult(false);
                }
            } else {
                callback.onResult(false);
            }
        }
    }
}
