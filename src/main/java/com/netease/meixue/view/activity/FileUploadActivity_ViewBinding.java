/*
 * Binds FileUploadActivity's views and click handlers, and undoes both on unbind. The constructor
 * looks up each required view in source, stores it in the activity's field, and routes clicks on
 * the select and upload buttons to onSelectFile and onUploadClick. Those two button views are also
 * kept here so that unbind can detach their listeners.
 */
package com.netease.meixue.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class FileUploadActivity_ViewBinding<T extends FileUploadActivity> implements Unbinder {
  protected T target;

  private View selectFileView;

  private View uploadView;

  public FileUploadActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the layout, so a missing view fails at
    // bind time rather than on first use.
    target.mTvFileName = finder.findRequiredViewAsType(source, R.id.tv_file_name, "field 'mTvFileName'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_select_file, "field 'mBtnSelectFile' and method 'onSelectFile'");
    target.mBtnSelectFile = finder.castView(view, R.id.btn_select_file, "field 'mBtnSelectFile'", Button.class);
    selectFileView = view;
    // DebouncingOnClickListener lets ButterKnife ignore a repeated click that arrives before the
    // previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectFile();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_upload, "field 'mBtnUpload' and method 'onUploadClick'");
    target.mBtnUpload = finder.castView(view, R.id.btn_upload, "field 'mBtnUpload'", Button.class);
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUploadClick();
      }
    });
    target.mFragmentContainer = finder.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'mFragmentContainer'", LinearLayout.class);
    target.mTvLog = finder.findRequiredViewAsType(source, R.id.tv_log, "field 'mTvLog'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvFileName = null;
    target.mBtnSelectFile = null;
    target.mBtnUpload = null;
    target.mFragmentContainer = null;
    target.mTvLog = null;

    // The listeners are removed so the buttons no longer hold callbacks into the activity.
    selectFileView.setOnClickListener(null);
    selectFileView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;

    this.target = null;
  }
}
