/*
 * Assigns the five splash views to the activity's fields and attaches debounced click listeners
 * that call anonymousLoginClick and debugClick. The login and debug views are each looked up once
 * and used for both the field and the listener. They are stored so unbind can remove the
 * listeners. unbind nulls every field, detaches both listeners and clears the target, after which
 * a second call throws.
 */
package com.netease.meixue.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.widget.SplashLogoView;

public class SplashActivity2_ViewBinding<T extends SplashActivity2> implements Unbinder {
  protected T target;

  private View anonymousLoginView;
  private View debugView;

  public SplashActivity2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.bgImage = finder.findRequiredViewAsType(source, R.id.splash_bg_image, "field 'bgImage'", ImageView.class);
    target.adImage = finder.findRequiredViewAsType(source, R.id.splash_ad_image, "field 'adImage'", BeautyImageView.class);
    view = finder.findRequiredView(source, R.id.splash_anonymous_login_btn, "field 'anonymousLoginBtn' and method 'anonymousLoginClick'");
    // castView checks that the view found above is a TextView and names the field in the error if
    // it is not.
    target.anonymousLoginBtn = finder.castView(view, R.id.splash_anonymous_login_btn, "field 'anonymousLoginBtn'", TextView.class);
    anonymousLoginView = view;
    // Debounced, so a quick double tap does not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.anonymousLoginClick();
      }
    });
    view = finder.findRequiredView(source, R.id.splash_debug_btn, "field 'debugBtn' and method 'debugClick'");
    target.debugBtn = finder.castView(view, R.id.splash_debug_btn, "field 'debugBtn'", TextView.class);
    debugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.debugClick();
      }
    });
    target.logoView = finder.findRequiredViewAsType(source, R.id.splash_logo_view, "field 'logoView'", SplashLogoView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bgImage = null;
    target.adImage = null;
    target.anonymousLoginBtn = null;
    target.debugBtn = null;
    target.logoView = null;

    anonymousLoginView.setOnClickListener(null);
    anonymousLoginView = null;
    debugView.setOnClickListener(null);
    debugView = null;

    this.target = null;
  }
}
