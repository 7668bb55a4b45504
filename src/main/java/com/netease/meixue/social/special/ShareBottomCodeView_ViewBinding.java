/*
 * Looks up the QR code image and the divider in source when constructed, and requires both to be
 * present. unbind sets both fields back to null.
 */
package com.netease.meixue.social.special;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ShareBottomCodeView_ViewBinding<T extends ShareBottomCodeView> implements Unbinder {
  protected T target;

  public ShareBottomCodeView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivQRCode = finder.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQRCode'", ImageView.class);
    target.lineDivider = finder.findRequiredView(source, R.id.line_divider, "field 'lineDivider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivQRCode = null;
    target.lineDivider = null;

    this.target = null;
  }
}
