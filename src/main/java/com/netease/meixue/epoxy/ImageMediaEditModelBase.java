/*
 * Base model for an editable image item: it holds the image, its position, a focus flag and an
 * event bus, and bind forwards all four to the holder through bindHolder.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.utils.RxBus;

public class ImageMediaEditModelBase extends EpoxyModelWithHolder<ImageMediaHolder> {

  ImageMedia image;
  int position;
  boolean requestFocus;
  RxBus rxBus;

  @Override
  public void bind(ImageMediaHolder holder) {
      bindHolder(holder);
  }

  protected ImageMediaHolder createNewHolder() {
    return new ImageMediaHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.holder_media_edit_image;
  }

  /**
   * Public, so it can also be called directly to apply the same four values without going through
   * Epoxy's bind.
   */
  public void bindHolder(ImageMediaHolder holder) {
    holder.bindMedia(image, position, requestFocus, rxBus);
  }
}
