/*
 * Binds the upload fragment's three preview ImageViews into its fields and wires each of the five
 * buttons to its matching fragment method. unbind clears the fields and listeners, once. The
 * buttons are held only in this class's fields, which exist so their listeners can be removed
 * later.
 */
package com.netease.meixue.view.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class DummyUploadImageFragment_ViewBinding<T extends DummyUploadImageFragment> implements Unbinder {
  protected T target;

  /**
   * Held only for unbind. The fragment has no fields for these buttons.
   */
  private View selectImg1View;

  private View selectImg2View;

  private View selectImg3View;

  private View batchUploadView;

  private View uploadView;

  public DummyUploadImageFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view is not an
    // ImageView.
    target.mIvShow1 = finder.findRequiredViewAsType(source, R.id.iv_show1, "field 'mIvShow1'", ImageView.class);
    target.mIvShow2 = finder.findRequiredViewAsType(source, R.id.iv_show2, "field 'mIvShow2'", ImageView.class);
    target.mIvShow3 = finder.findRequiredViewAsType(source, R.id.iv_show3, "field 'mIvShow3'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_select_img1, "method 'selectPhoto1FromGallery'");
    selectImg1View = view;
    // The debouncing listener drops clicks that arrive before its posted reset, so a quick double
    // tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectPhoto1FromGallery();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_select_img2, "method 'selectPhoto2FromGallery'");
    selectImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectPhoto2FromGallery();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_select_img3, "method 'selectPhoto3FromGallery'");
    selectImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectPhoto3FromGallery();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_batch_upload, "method 'batchUploadImage'");
    batchUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.batchUploadImage();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_upload, "method 'uploadImage'");
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.uploadImage();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since target is nulled last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvShow1 = null;
    target.mIvShow2 = null;
    target.mIvShow3 = null;

    // Each listener is removed before its reference is dropped, so the buttons stop calling into
    // the fragment.
    selectImg1View.setOnClickListener(null);
    selectImg1View = null;
    selectImg2View.setOnClickListener(null);
    selectImg2View = null;
    selectImg3View.setOnClickListener(null);
    selectImg3View = null;
    batchUploadView.setOnClickListener(null);
    batchUploadView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;

    this.target = null;
  }
}
