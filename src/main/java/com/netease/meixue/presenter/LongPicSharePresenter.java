/*
 * Builds a long screenshot of a web page and then shares it or saves it to the gallery.
 * setShareData stores the share info, title and image map. generateLongPic derives the capture
 * URL, prefetches the map's images on a new thread, then hands the map and URL to the host through
 * onPrepareShare so it can load a WebView. captureWebView later snapshots that WebView, writes a
 * JPEG off the main thread and reports the file through onImageReady. share and saveToGallery both
 * work from the stored file, and release cancels the shared subscriptions.
 */
package com.netease.meixue.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.webkit.WebView;

import com.netease.meixue.data.image.ImageUtils;
import com.netease.meixue.data.model.ShareInfo;
import com.netease.meixue.data.model.ShareInfoMap;
import com.netease.meixue.data.g.share.ResourceRequest;
import com.netease.meixue.social.ShareBuilder;
import com.netease.meixue.social.ShareData;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.social.ShareTextProvider;
import com.netease.meixue.social.cache.ShareImageHelper;
import com.netease.meixue.social.lib.callback.ShareResultCallback;
import com.netease.meixue.social.special.ScreenshotCapture;
import com.netease.meixue.social.webview.ImagePrefetcher;
import com.netease.meixue.utils.AnalyticsTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class LongPicSharePresenter {

  /**
   * Set by the members injector, not by the constructor; here it is only unsubscribed in release.
   */
  @Inject
  ResourceRequest shareRepository;

  @Inject
  ShareManager socialShare;

  /**
   * Holds the prefetch and capture pipelines so release can cancel them together; in RxJava 1 a
   * subscription added after unsubscribe is cancelled at once, so the presenter is not reused
   * after release.
   */
  private rx.subscriptions.CompositeSubscription subscriptions;

  /**
   * Its values are image URLs to prefetch and its keys are not read here; the same map goes back
   * to the host in onPrepareShare. setShareData keeps the caller's reference, so release empties
   * the caller's map too.
   */
  private Map<String, String> shareParams;
  private String loadUrl;

  private Callback callback;

  private String shareTitle;
  /**
   * The last captured JPEG: null until a capture succeeds and set back to null by a failed one;
   * share and saveToGallery both depend on it.
   */
  private File imageFile;
  private ShareInfo shareInfo;
  /**
   * Set by captureWebView so that repeat calls are dropped; only the successful branch of
   * prepareShareImages sets it back to false, so a second capture needs a new generateLongPic
   * first.
   */
  private boolean generating;

  @Inject public LongPicSharePresenter() {
    subscriptions = new rx.subscriptions.CompositeSubscription();
  }

  public void release() {
    shareRepository.unsubscribe();
    socialShare.release();
    if (subscriptions != null) {
      subscriptions.unsubscribe();
      subscriptions.clear();
    }
    if (shareParams != null) {
      shareParams.clear();
    }
  }

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  public interface Callback {
    Context getContext();

    void onPrepareShare(Map<String, String> shareParams, String loadUrl);

    void onImageReady(File imageFile);

    void onSaved();

    void onError();
  }

  public void setShareData(ShareInfo shareInfo, String title, Map<String, String> params) {
    this.shareInfo = shareInfo;
    this.shareTitle = title;
    this.shareParams = params;
  }

  public void generateLongPic() {
    if (shareInfo == null) {
      return;
    }
    loadUrl = buildShareUrl();
    prepareShareImages();
  }

  /**
   * Waits on a new thread until the prefetch counter reaches zero, with a null or empty map
   * skipping the wait. On the main thread it then reports failure with onImageReady(null) when no
   * capture URL could be built, or else passes the map and URL to the host.
   */
  private void prepareShareImages() {
    subscriptions.add(rx.Observable.create(new rx.Observable.OnSubscribe<Object>() {
      @Override
      public void call(rx.Subscriber<? super Object> subscriber) {
        if (shareParams == null || shareParams.isEmpty()) {
          subscriber.onNext(null);
        } else {
          ArrayList<String> urlList = new ArrayList<>(shareParams.values());
          ImagePrefetcher.PendingCounter counter = ImagePrefetcher.prefetchImages(urlList);
          // busy-wait until every image has been prefetched
          while (counter.getCount() != 0) {
          }
          subscriber.onNext(null);
        }
      }
    })
        .subscribeOn(rx.schedulers.Schedulers.newThread())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new rx.functions.Action1<Object>() {
          @Override
          public void call(Object o) {
            if (TextUtils.isEmpty(loadUrl)) {
              AnalyticsTracker.trackDebug("onLongPicFailed", AnalyticsTracker.buildMap(new String[]{
                  "ErrorText", "request url is invalid",
                  "loadUrl", loadUrl}));
              callback.onImageReady(null);
            } else {
              // Cleared here so that the captureWebView following the page load is not dropped.
              generating = false;
              callback.onPrepareShare(shareParams, loadUrl);
            }
          }
        }));
  }

  /**
   * Does nothing until a capture has set imageFile. It overwrites the stored shareInfo with the
   * local file path and an empty shareUrl so that only the picture is shared; after this, a new
   * generateLongPic gets a null loadUrl.
   */
  public void share(Activity activity, int channel, ShareResultCallback extra) {
    if (imageFile == null) {
      return;
    }

    ShareInfoMap map = new ShareInfoMap();
    if (shareInfo == null) {
      shareInfo = new ShareInfo();
    }
    shareInfo.imageUrl = imageFile.getAbsolutePath();
    shareInfo.shareUrl = "";
    map.externShareInfo = shareInfo;

    ShareData shareData = new ShareBuilder(activity).setShareInfoMap(map)
        .setChannelTypesImage()
        .setWeiboTail("")
        .setCallback(new ShareTextProvider() {
          @Override
          public String getShareTitle(String type, int channel) {
            return shareTitle;
          }

          @Override
          public String getShareSubTitle(String type, int channel) {
            return null;
          }
        })
        .addExtraChannels(new ShareResultCallback[]{extra})
        .build();
    socialShare.shareWithCallbacks(activity, channel, shareData);
  }

  public int getResType() {
    return shareInfo == null ? 0 : shareInfo.resType;
  }

  public String getResId() {
    return shareInfo == null ? "" : shareInfo.resId;
  }

  /**
   * Copies the captured file into the public Pictures folder under its own name plus ".jpg", so a
   * file named share123 becomes Pictures/share123.jpg, then asks the media scanner to index it. A
   * missing imageFile or any exception during the copy ends in onError.
   */
  public void saveToGallery() {
    if (imageFile == null) {
      callback.onError();
      return;
    }
    File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    dir.mkdirs();
    String photoPath = String.format("%s%s%s%s", dir.getAbsolutePath(), File.separator,
        imageFile.getName(), ".jpg");
    // This local shadows the field: the field is the copy's source and this local is its
    // destination.
    File imageFile = new File(photoPath);
    try {
      com.google.common.io.Files.copy(this.imageFile, imageFile);
      if (callback.getContext() != null) {
        Uri uri = Uri.fromFile(imageFile);
        callback.getContext().sendBroadcast(
            new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
      }
      callback.onSaved();
    } catch (Exception e) {
      e.printStackTrace();
      callback.onError();
    }
  }

  // builds the screen capture page url on the https host
  private String buildShareUrl() {
    String url = null;
    if (shareInfo == null || TextUtils.isEmpty(shareInfo.shareUrl)) {
      return url;
    }
    Uri uri = Uri.parse(shareInfo.shareUrl);
    if (TextUtils.equals("m.site.example", uri.getHost())
        && TextUtils.equals("https", uri.getScheme())) {
      url = String.format("%s%s", shareInfo.shareUrl, "/screencapture");
    } else {
      url = String.format("%s://%s%s%s", "https", "m.site.example", uri.getPath(),
          "/screencapture");
    }
    return url;
  }

  /**
   * A null webView fails at once through onImageReady(null). Otherwise the work waits until the
   * calling thread's message queue is idle, so this must be called on a thread with a Looper,
   * normally the main one.
   */
  public void captureWebView(final WebView webView) {
    if (webView == null) {
      AnalyticsTracker.trackDebug("onLongPicFailed", AnalyticsTracker.buildMap(new String[]{
          "ErrorText", "webview is destroy",
          "loadUrl", loadUrl}));
      callback.onImageReady(null);
      return;
    }
    if (generating) {
      return;
    }
    generating = true;
    MessageQueue.IdleHandler idleHandler = new MessageQueue.IdleHandler() {
      @Override
      public boolean queueIdle() {
        // After a 1500 ms delay the WebView is drawn on the main thread, since a WebView must be
        // used from the UI thread. The bitmap is written to a file on an io thread, and the result
        // returns to the main thread to be stored and reported.
        subscriptions.add(rx.Observable.just(webView)
            .delay(1500L, TimeUnit.MILLISECONDS)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .map(new rx.functions.Func1<WebView, Bitmap>() {
              @Override
              public Bitmap call(WebView webView) {
                return ScreenshotCapture.captureWebView(webView);
              }
            })
            .observeOn(rx.schedulers.Schedulers.io())
            .map(new rx.functions.Func1<Bitmap, File>() {
              @Override
              public File call(Bitmap bitmap) {
                File imageFile;
                // A failed draw or a failed compress yields a null file, which onImageReady
                // receives as the failure signal.
                if (bitmap == null) {
                  AnalyticsTracker.trackDebug("onLongPicFailed", AnalyticsTracker.buildMap(new String[]{
                      "ErrorText", "failed to generate bitmap",
                      "loadUrl", loadUrl}));
                  imageFile = null;
                } else {
                  imageFile = ShareImageHelper.createShareImageFile();
                  boolean compressResult = ImageUtils.saveJpegWithQuality(bitmap, imageFile, 85);
                  if (!compressResult) {
                    AnalyticsTracker.trackDebug("onLongPicFailed", AnalyticsTracker.buildMap(new String[]{
                        "ErrorText", "failed to compress bitmap to file",
                        "loadUrl", loadUrl}));
                    imageFile = null;
                  }
                }
                return imageFile;
              }
            })
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new rx.functions.Action1<File>() {
              @Override
              public void call(File file) {
                imageFile = file;
                callback.onImageReady(file);
              }
            }));
        // Returning false removes the idle handler, so each call captures only once.
        return false;
      }
    };
    Looper.myQueue().addIdleHandler(idleHandler);
  }

  public String getLoadUrl() {
    return loadUrl;
  }
}
