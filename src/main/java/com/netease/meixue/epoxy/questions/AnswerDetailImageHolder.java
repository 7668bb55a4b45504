/*
 * Shows one image of an answer at a fixed width of the screen minus 30dp, with height scaled to
 * the image's aspect ratio when its size is known. GIF urls load a static cover first and the
 * animation only when allowed or on wifi; other urls load a resized image. The holder also listens
 * for the loaded content size and resizes the view then, and a click posts the url on the bus.
 */
package com.netease.meixue.epoxy.questions;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.image.ImageUtils;
import com.netease.meixue.event.LabelItem;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.NetworkUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.GifLoadImageView;

import rx.functions.Action1;

public class AnswerDetailImageHolder extends EpoxyHolder implements GifLoadImageView.ImageSizeListener {

  @BindView(R.id.vh_answer_detail_image)
  GifLoadImageView mImageView;

  private View rootView;
  private Context context;
  /**
   * Computed once per holder in bindView; for a 1080px screen at density 3 it is 1080 - 90 = 990
   * px.
   */
  private int imageWidth;
  /**
   * The layout's own height, kept so binds without a known size can restore it after an earlier
   * bind scaled the view.
   */
  private int defaultImageHeight;

  @Override
  protected void bindView(View view) {
    ButterKnife.bind(this, view);
    rootView = view;
    context = view.getContext();
    imageWidth = DeviceUtils.getScreenWidth(context) - DeviceUtils.dpToPx(context, 30.0f);
    defaultImageHeight = mImageView.getLayoutParams().height;
  }

  public void bind(final RxBus bus, final String url, int width, int height, boolean showGif) {
    // Zero or negative sizes fall back to the default height, so setImageSize never divides by a
    // zero width here.
    if (width > 0 && height > 0) {
      setImageSize(width, height);
    } else {
      ViewGroup.LayoutParams params = mImageView.getLayoutParams();
      params.height = defaultImageHeight;
      mImageView.setLayoutParams(params);
    }
    mImageView.setImageSizeListener(this);
    // The check ignores case, so an upper-case extension also takes the GIF path.
    if (url != null && url.toLowerCase().endsWith(".gif")) {
      String coverUrl = ImageUtils.getStaticThumbnailUrl(url, imageWidth, 0);
      // The animation loads if the caller asks for it or the device is on wifi.
      mImageView.setGifImage(coverUrl, url, showGif || NetworkUtils.isWifiConnected(context));
    } else {
      mImageView.setImageResized(url, imageWidth, 0);
    }

    RxView.clicks(rootView).subscribe(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        if (bus != null) {
          bus.post(new LabelItem(url));
        }
      }
    });
  }

  /**
   * Width is fixed and height keeps the ratio using integer division: an 800x600 image at 990 px
   * wide gives 990 * 600 / 800 = 742.
   */
  private void setImageSize(int width, int height) {
    int scaledHeight = imageWidth * height / width;
    ViewGroup.LayoutParams params = mImageView.getLayoutParams();
    params.width = imageWidth;
    params.height = scaledHeight;
    mImageView.setLayoutParams(params);
  }

  @Override
  public void onCoverSize(int width, int height) {
  }

  @Override
  public void onCoverFailure(Throwable e) {
  }

  /**
   * When the loaded content reports its size, the view is resized again with the same formula.
   */
  @Override
  public void onContentSize(int width, int height) {
    setImageSize(width, height);
  }

  @Override
  public void onContentFailure(Throwable e) {
  }
}
