/*
 * Renders the current activity's windows, including dialogs and other window roots, into one
 * bitmap and writes it as a JPEG on a background thread. captureScreenshot posts a CaptureTask to
 * the UI thread. The task reflects into the window manager to list root views with their screen
 * bounds and layout params, then sizes a shared canvas. It draws each window at its offset with a
 * dim layer where asked, and blacks out the views that PasswordViewFinder lists. A copy of the
 * bitmap then goes to a HandlerThread, whose Handler compresses it into saveDir. canvas, bitmap
 * and size are reused across captures.
 */
package com.netease.bugease.capture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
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

import com.netease.bugease.report.PasswordViewFinder;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ScreenshotManager {

    /**
     * Activities whose class name contains this string are skipped, so the SDK's own screens are
     * not captured.
     */
    private final String packageName = "com.netease.bugease";

    private Activity activity;
    private String saveDir = null;
    private Canvas canvas;
    private Bitmap bitmap;
    private View decorView;
    private Display display;
    private Point size;

    private HandlerThread saverThread = null;
    private ScreenshotSaver saver = null;


    public ScreenshotManager(Activity activity, String saveDir) {
        this.activity = activity;
        this.saveDir = saveDir;
    }

    /**
     * Any failure, including a missing field or a null object, is printed and gives null, which
     * callers must handle.
     */
    private Object getFieldValue(String fieldName, Object object) {
        Object value = null;

        try {
            Field field = findField(fieldName, object.getClass());
            field.setAccessible(true);
            value = field.get(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    private Field findField(String fieldName, Class type) throws NoSuchFieldException {

        // Walks the superclasses, stopping before Object, so private fields declared on a parent
        // are found. A field on the most derived class wins.
        for (Class<?> clazz = type; clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                if (fieldName.equals(field.getName())) {
                    return field;
                }
            }
        }

        throw new NoSuchFieldException("Field "
                + fieldName + " not found for class "
                + type);
    }

    public List collectWindows(Activity activity) {
        List<WindowInfo> windows = new ArrayList<>();

        Object[] views = null;
        WindowManager.LayoutParams[] params = null;

        Object wm;

        // The window manager wrapper keeps its global in mWindowManager up to API 16 and in
        // mGlobal after that. From KitKat on, mRoots and mParams are Lists; before that they are
        // arrays.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            wm = getFieldValue("mWindowManager", activity.getWindowManager());
        } else {
            wm = getFieldValue("mGlobal", activity.getWindowManager());
        }

        Object roots = getFieldValue("mRoots", wm);
        Object boxes = getFieldValue("mParams", wm);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            views = ((List) roots).toArray();
            List<WindowManager.LayoutParams> paramList = (List<WindowManager.LayoutParams>) boxes;
            params = paramList.toArray(new WindowManager.LayoutParams[paramList.size()]);
        } else {
            views = (Object[]) roots;
            params = (WindowManager.LayoutParams[]) boxes;
        }

        // views and params are parallel, so index i of mRoots pairs with index i of mParams.
        for (int i = 0; i < views.length; i++) {
            Object root = views[i];
            Object attach = getFieldValue("mAttachInfo", root);
            int top = (Integer) getFieldValue("mWindowTop", attach);
            int left = (Integer) getFieldValue("mWindowLeft", attach);
            Rect winFrame = (Rect) getFieldValue("mWinFrame", root);
            // For example, a window at left 100 and top 400 with an 880x600 frame gives Rect(100,
            // 400, 980, 1000).
            Rect bounds = new Rect(left, top, left + winFrame.width(), top + winFrame.height());
            View view = (View) getFieldValue("mView", root);

            // Roots without a view, and hidden views or windows, are dropped. The list keeps the
            // window manager's order, so later windows paint over earlier ones.
            if (view != null && view.getVisibility() == View.VISIBLE && view.getWindowVisibility() == View.VISIBLE) {
                windows.add(new WindowInfo(view, bounds, params[i]));
            }
        }

        return windows;
    }

    private void drawWindows(List windows) {
        Iterator iterator = windows.iterator();

        while (iterator.hasNext()) {
            WindowInfo windowInfo = (WindowInfo) iterator.next();
            this.drawWindow(windowInfo);
        }
    }

    private void drawWindow(WindowInfo windowInfo) {
        canvas.save();

        // A window with FLAG_DIM_BEHIND darkens everything drawn so far before it draws. For
        // example, a dimAmount of 0.6 gives black at alpha 153.
        if ((windowInfo.params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) == WindowManager.LayoutParams.FLAG_DIM_BEHIND) {
            int a = (int) (windowInfo.params.dimAmount * 255.0F);
            int r = 0;
            int g = 0;
            int b = 0;

            canvas.drawARGB(a, r, g, b);
        }

        // save and restore around the translate keep each window's offset from leaking into the
        // next.
        canvas.translate(windowInfo.bounds.left, windowInfo.bounds.top);
        windowInfo.view.draw(canvas);
        // 将自绘敏感视图加到图上
        drawTouchTargets(windowInfo);
        canvas.restore();
    }

    /**
     * 自绘敏感view加到图中
     * @param windowInfo WindowInfo 实例
     */
    public void drawTouchTargets(WindowInfo windowInfo) {
        //自绘敏感view画笔
        Paint paint = new Paint();
        paint.setColor(0xFF000000);//修改目标区域颜色为黑色,用于隐藏类实现
        //获取自绘敏感view集合
        PasswordViewFinder finder = PasswordViewFinder.getInstance();
        //获取当前activity() 的根view
        if (decorView == null) {
            // Falls back to the holder's activity when prepareCanvas has not yet set decorView.
            decorView = ActivityHolder.getInstance().getActivity().getWindow().getDecorView();
        }
        int[] tvRealScrenPosition = new int[2];
        decorView.getLocationInWindow(tvRealScrenPosition);
        int translateTop = tvRealScrenPosition[1];

        //过滤当前界面内的view,意味着有对话框的时候会忽略背景板的校验
        if (windowInfo.view.toString().contains(decorView.toString())) {
            for (View currentTextView : finder.getPasswordViews()) {

                Rect rcrtTextView = new Rect();
                currentTextView.getHitRect(rcrtTextView);
                int[] tvPos = new int[2];
                currentTextView.getLocationInWindow(tvPos);
                int tvLeft = tvPos[0];
                int tvTop = tvPos[1];
                // Left and top come from the position in the window, while width and height come
                // from the hit rect. For example, a position of (40, 300) with a hit rect spanning
                // 10..210 by 50..130 fills 40,300 to 240,380.
                int tvRight = rcrtTextView.right;
                int tvBottom = rcrtTextView.bottom;
                int rcrTextViewLeft = rcrtTextView.left;
                int rcrTextViewTop = rcrtTextView.top;

                if (translateTop < 0) {//当前界面有title,需要将其平移到screen的真实位置。才需要做校正。
                    tvTop = tvTop - translateTop;
                }

                int textViewHeight = tvBottom - rcrTextViewTop;//相对高度
                int realHeight = tvTop + textViewHeight;//真实高度
                int textViewWidth = tvRight - rcrTextViewLeft;  //相对宽度
                int realWidth = tvLeft + textViewWidth;// 真实宽度

                canvas.drawRect(tvLeft, tvTop, realWidth, realHeight, paint);
            }
        }

    }

    private void prepareCanvas(Activity activity) {
        this.decorView = activity.getWindow().getDecorView();
        this.display = activity.getWindowManager().getDefaultDisplay();
        int w;
        int h;

        // Uses the decor view size when it is at least the display size in both directions, and
        // the display size otherwise.
        if (display.getWidth() <= decorView.getWidth() && display.getHeight() <= decorView.getHeight()) {
            w = decorView.getWidth();
            h = decorView.getHeight();
        } else {
            w = display.getWidth();
            h = display.getHeight();
        }

        // A new bitmap and canvas are made only when the size changes. Otherwise the previous
        // pixels stay, and whatever the windows don't cover shows them.
        if (size == null || size.x != w || size.y != h) {
            size = new Point(w, h);
            bitmap = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.RGB_565);
            canvas = new Canvas(bitmap);
        }

    }

    private boolean captureActivity(Activity activity) {

        boolean ret = false;

        if (activity != null && !activity.getClass().getName().contains(packageName)) {
            List<WindowInfo> windows = collectWindows(activity);
            this.prepareCanvas(activity);

            try {
                // Drawing happens only on the main looper. A drawing exception is printed and the
                // method still returns true.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    this.drawWindows(windows);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ret = true;
        }
        return ret;
    }

    public void captureScreenshot(String shotName, int quality, float scale) {

        // Returns at once; the capture runs when the UI thread reaches the task, and the save runs
        // after that on the saver thread.
        if (activity != null && !activity.getClass().getName().contains(packageName)) {

            this.ensureSaverThread();
            final CaptureTask task = new CaptureTask(shotName, quality, scale);
            activity.runOnUiThread(task);

        }
    }

    private void ensureSaverThread() {
        // Starts one saver thread on first use and reuses it for later captures.
        if (this.saverThread == null || this.saver == null) {
            this.saverThread = new HandlerThread("ScreenShotSaver");
            this.saverThread.start();
            this.saver = new ScreenshotSaver(this.saverThread);
        }
    }

    public static String toJpgName(String shotName) {

        // Both branches append .jpg, so every version gets name + ".jpg".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            shotName += ".jpg";
        } else {
            shotName += ".jpg";
        }

        return shotName;
    }

    /**
     * bounds holds the window's screen position and size, and params supplies the flags and
     * dimAmount that drawWindow reads.
     */
    public class WindowInfo {
        public final View view;
        private final Rect bounds;
        private final WindowManager.LayoutParams params;

        public WindowInfo(View view, Rect bounds, WindowManager.LayoutParams params) {
            this.view = view;
            this.bounds = bounds;
            this.params = params;
        }
    }

    private class CaptureTask implements Runnable {

        private int quality;
        private float scale;
        private String fileName;

        public CaptureTask(String fileName, int quality, float scale) {
            this.fileName = fileName;
            this.quality = quality;
            this.scale = scale;
        }

        public void run() {
            boolean ret = captureActivity(activity);

            if (!ret || bitmap == null || bitmap.isRecycled()) {
                Log.d("Screenshot", "NULL BITMAP!!");
            } else {
                // The copy gives the saver its own bitmap, so the next capture can redraw the
                // shared one while the save runs.
                saver.requestSave(bitmap.copy(bitmap.getConfig(), false), fileName, quality);
            }

        }
    }

    private class ScreenshotSaver extends Handler {

        public ScreenshotSaver(HandlerThread saverThread) {
            super(saverThread.getLooper());
        }


        public void requestSave(Bitmap bitmap, String shotName, int quality) {
            // Quality goes in arg1, the bitmap in obj and the name in the data bundle. The saver
            // thread handles the messages one at a time, in order.
            Message msg = this.obtainMessage();
            msg.arg1 = quality;
            msg.obj = bitmap;
            msg.getData().putString("name", shotName);
            this.sendMessage(msg);
        }

        public void handleMessage(Message msg) {
            String name = msg.getData().getString("name");
            int quality = msg.arg1;
            Bitmap bitmap = (Bitmap) msg.obj;

            if (bitmap != null) {
                this.saveBitmap(name, bitmap, quality);
            } else {
                Log.d("Screenshot", "NULL BITMAP!!");
            }

        }

        private void saveBitmap(String name, Bitmap bitmap, int quality) {

            name = ScreenshotManager.toJpgName(name);
            // A null or empty saveDir means nothing is written. Missing parent directories are
            // created first.
            if (!TextUtils.isEmpty(saveDir)) {
                File f = new File(saveDir, name);
                if (!(f.getParentFile().exists())) {
                    f.getParentFile().mkdirs();
                }
                FileOutputStream stream = null;
                try {
                    stream = new FileOutputStream(f);
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)) {
                        Log.d("Screenshot", "Compress/Write failed");
                    }

                    stream.flush();
                    stream.close();
                } catch (Exception ex) {
                    Log.d("Screenshot", "Can't save the screenshot! Requires write permission (android.permission.WRITE_EXTERNAL_STORAGE) in AndroidManifest.xml of the application under test.");
                    ex.printStackTrace();
                } finally {
                    // This close covers exceptions thrown before the first close, and a second
                    // close of the same stream has no effect.
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
    }


}
