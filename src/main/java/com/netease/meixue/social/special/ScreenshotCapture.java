/*
 * Renders views into RGB_565 bitmaps for sharing. captureView draws a view over one screen's
 * height, minus the status bar, and appends a freshly built QR-code footer below it.
 * captureWebView measures a WebView at its full content size, then scales it down so the bitmap
 * fits a height bound derived from the heap memory still free, with the scale never above 0.8.
 * calculateScale supplies that memory bound.
 */
package com.netease.meixue.social.special;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;
import android.webkit.WebView;

import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.StatusBarUtils;

public class ScreenshotCapture {

    /**
     * Returns null when view is null. The footer must already be measured and laid out here, so
     * that its getHeight() gives a nonzero height that can be added to the bitmap size.
     */
    public static Bitmap captureView(View view, String qrContent) {
        Bitmap bitmap = null;
        if (view != null) {
            int width = view.getWidth();
            View bottomCodeView = createBottomCodeView(view.getContext(), width, qrContent, true);
            // The drawn area is the screen height minus the status bar, not the view's own height,
            // so content below that line is cut off by the footer.
            int height = DeviceUtils.getScreenHeight(view.getContext()) - StatusBarUtils.getStatusBarHeight(view.getContext());
            bitmap = Bitmap.createBitmap(width, height + bottomCodeView.getHeight(), Bitmap.Config.RGB_565);
            Canvas c = new Canvas(bitmap);
            c.drawColor(Color.WHITE);
            view.draw(c);
            // Shifts the origin to the bottom of the screen area, so the footer is drawn directly
            // under the captured view rather than over its top.
            c.translate(0, height);
            bottomCodeView.draw(c);
        }
        return bitmap;
    }

    private static View createBottomCodeView(Context context, int width, String qrContent, boolean showDivider) {
        ShareBottomCodeView bottom = new ShareBottomCodeView(context);
        bottom.setDividerVisible(showDivider);
        bottom.setQRCode(qrContent);
        // Uses the exact caller width and an unspecified height, so the footer picks its own
        // height. The layout call then makes getHeight() return that measured height.
        bottom.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0x00000000, View.MeasureSpec.UNSPECIFIED));
        bottom.layout(0, 0, bottom.getMeasuredWidth(), bottom.getMeasuredHeight());
        bottom.setBackgroundColor(Color.WHITE);
        return bottom;
    }

    /**
     * 截取webView快照(webView加载的整个内容的大小)
     */
    public static Bitmap captureWebView(WebView webView){
        // With both dimensions unspecified, the WebView reports the size of its whole loaded
        // content rather than its on-screen size.
        webView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();
        float measuredWidth = webView.getMeasuredWidth();
        float finalHeight = webView.getMeasuredHeight();
        // Example: content 1080 wide and 10000 tall gives webSize = min(10000, 65000,
        // calculateScale(0.108)). If that memory bound is 5000, ratio is 0.5 and the bitmap is
        // 540x5000. If the bound is larger, ratio is capped at 0.8, giving 864x8000.
        float webSize = Math.min(finalHeight, 65000);
        webSize = Math.min(webSize, calculateScale(measuredWidth / finalHeight));
        float ratio = Math.min(0.8F, webSize / finalHeight);
                finalHeight = finalHeight * ratio;
        measuredWidth = measuredWidth * ratio;

        Bitmap bitmap = null;
        // A zero measured size leaves the bitmap null.
        if (measuredWidth > 0 && finalHeight > 0) {
            try {
                bitmap = Bitmap.createBitmap((int) (measuredWidth), (int) (finalHeight),
                        Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                Matrix matrix = new Matrix();
                matrix.setScale(ratio, ratio);
                canvas.setMatrix(matrix);
                webView.draw(canvas);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                bitmap = null;
            }
        }

        return bitmap;
    }

    /**
     * Returns the largest height h for which width times height, that is ratio·h², stays within
     * allowMem pixels. Example: with 400 MB free, allowMem is 157286400; at ratio 0.108 this gives
     * sqrt(157286400 / 0.108), about 38162.
     */
    private static float calculateScale(float ratio) {
        // 最大内存  Runtime.getRuntime().maxMemory()
        // 已分配内存  Runtime.getRuntime().totalMemory()
        // 已分配内存中的剩余空间  Runtime.getRuntime().freeMemory()
        // 可用内存 = 最大内存 - (已分配内存 - 剩余空间)
        long lastMaxMemory = Runtime.getRuntime().maxMemory() - (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory());
        // 只使用可用内存 3/4 的一半
        long allowMem = lastMaxMemory * 3 / 4 / 2;

        // 在宽高比为 ratio 时，像素数不超过 allowMem 所允许的最大高度
        return (float) Math.sqrt((allowMem / ratio));
    }
}
