/*
 * Binds SpecialShareScreenshotView's container, image and QR-code views by id when constructed.
 * unbind() nulls them and drops the target, so a second unbind fails instead of passing silently.
 */
package com.netease.meixue.social.special;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class SpecialShareScreenshotView_ViewBinding<T extends SpecialShareScreenshotView> implements Unbinder {
  protected T target;

  public SpecialShareScreenshotView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mContainer = finder.findRequiredViewAsType(source, R.id.screenshot_share_view_container, "field 'mContainer'", ViewGroup.class);
    target.mImage = finder.findRequiredViewAsType(source, R.id.screenshot_share_view_image, "field 'mImage'", ImageView.class);
    target.mQrCode = finder.findRequiredViewAsType(source, R.id.screenshot_share_view_qrcode, "field 'mQrCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContainer = null;
    target.mImage = null;
    target.mQrCode = null;

    this.target = null;
  }
}
