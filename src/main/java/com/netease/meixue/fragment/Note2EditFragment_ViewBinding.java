/*
 * Binds Note2EditFragment's view fields and click handlers against a layout source, then undoes
 * all of it in unbind. The constructor looks up each view by resource id through the Finder and
 * writes the typed result into the fragment. Clickable views are also kept in this object's
 * private fields and given a DebouncingOnClickListener. That listener forwards to target.clicks,
 * or to target.maskClicks for the initial mask. unbind is meant to run once after the constructor:
 * it nulls the fragment's fields, detaches every listener through the kept references and drops
 * target, so a second call throws IllegalStateException.
 */
package com.netease.meixue.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.netease.meixue.R;
import com.netease.meixue.widget.SheetArrowView;

public class Note2EditFragment_ViewBinding<T extends Note2EditFragment> implements Unbinder {
  /**
   * The fragment receiving the bindings; it is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Each private View below exists only so unbind can remove that view's click listener. Seven of
   * them (switch container, hide-keyboard, at-user, add-product, cancel, location close area and
   * sheet2 arrow container) have no matching field in the fragment at all.
   */
  private View sheetArrowClickView;

  private View emptyLocationView;

  private View contentLocationView;

  private View initMaskView;

  private View sheetMask1View;

  private View sheetMask2View;

  private View publishButtonView;

  private View sheetSwitchContainer;

  private View hideKeyboardButton;

  private View atUserButton;

  private View addProductButton;

  private View cancelButton;

  private View locationRedCloseArea;

  private View sheet2ArrowContainer;

  /**
   * Every lookup is required. The quoted description strings name the field or method involved, so
   * a missing view or a view of the wrong type fails with a message pointing at it.
   */
  public Note2EditFragment_ViewBinding(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // Views that only need a field are found and cast in a single findRequiredViewAsType call.
    target.coordinatorLayout = finder.findRequiredViewAsType(source, R.id.note2_edit_coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.titleLayout = finder.findRequiredViewAsType(source, R.id.note2_edit_title_layout, "field 'titleLayout'", FrameLayout.class);
    target.titleOutsideLayout = finder.findRequiredViewAsType(source, R.id.note2_edit_title_layout_outside, "field 'titleOutsideLayout'", FrameLayout.class);
    target.input = finder.findRequiredViewAsType(source, R.id.note2_edit_input, "field 'input'", EditText.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.note2_edit_scroll_view, "field 'scrollView'", ScrollView.class);
    target.imagesList = finder.findRequiredViewAsType(source, R.id.note2_edit_images_list, "field 'imagesList'", RecyclerView.class);
    target.bottomSheet = finder.findRequiredViewAsType(source, R.id.note2_edit_bottom_sheet, "field 'bottomSheet'", ViewGroup.class);
    target.bottomSheet2 = finder.findRequiredViewAsType(source, R.id.note2_edit_bottom_sheet_2, "field 'bottomSheet2'", ViewGroup.class);
    // view is reused for every view that also takes clicks: found once, cast into the fragment
    // field if there is one, kept in a private field, then given its listener.
    View view;
    view = finder.findRequiredView(source, R.id.note2_edit_sheet_arrow_view, "field 'sheetArrowView' and method 'clicks'");
    // castView casts the same already-found view to SheetArrowView rather than looking it up
    // again.
    target.sheetArrowView = finder.castView(view, R.id.note2_edit_sheet_arrow_view, "field 'sheetArrowView'", SheetArrowView.class);
    sheetArrowClickView = view;
    // DebouncingOnClickListener ignores further taps until the main thread re-enables it, so a
    // rapid double tap reaches clicks only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All views routed to clicks share this single handler, so Note2EditFragment.clicks has to
        // tell them apart by the view's id.
        target.clicks(view);
      }
    });
    target.sheet2ArrowView = finder.findRequiredViewAsType(source, R.id.note2_edit_sheet2_arrow_view, "field 'sheet2ArrowView'", SheetArrowView.class);
    target.contentPanel = finder.findRequiredViewAsType(source, R.id.note2_edit_content_panel, "field 'contentPanel'", ViewGroup.class);
    target.tagsList = finder.findRequiredViewAsType(source, R.id.note2_edit_tags_list, "field 'tagsList'", RecyclerView.class);
    
    view = finder.findRequiredView(source, R.id.note2_edit_location_empty, "field 'emptyLocation' and method 'clicks'");
    target.emptyLocation = finder.castView(view, R.id.note2_edit_location_empty, "field 'emptyLocation'", ViewGroup.class);
    emptyLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
    view = finder.findRequiredView(source, R.id.note2_edit_location_container, "field 'contentLocation' and method 'clicks'");
    target.contentLocation = finder.castView(view, R.id.note2_edit_location_container, "field 'contentLocation'", ViewGroup.class);
    contentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
    
    target.locationTitle = finder.findRequiredViewAsType(source, R.id.note2_edit_location_red_title, "field 'locationTitle'", TextView.class);
    
    view = finder.findRequiredView(source, R.id.note2_edit_init_sheet_mask, "field 'initMask' and method 'maskClicks'");
    // initMask is stored as a plain View without a cast, and it is the only view whose clicks go
    // to maskClicks instead of clicks.
    target.initMask = view;
    initMaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.maskClicks(view);
      }
    });
    
    // Both sheet masks are also kept uncast as plain Views, but unlike initMask they forward to
    // clicks.
    view = finder.findRequiredView(source, R.id.note2_edit_mask_1, "field 'sheetMask1' and method 'clicks'");
    target.sheetMask1 = view;
    sheetMask1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
    
    view = finder.findRequiredView(source, R.id.note2_edit_mask_2, "field 'sheetMask2' and method 'clicks'");
    target.sheetMask2 = view;
    sheetMask2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
    
    view = finder.findRequiredView(source, R.id.note2_edit_publish, "field 'publishButton' and method 'clicks'");
    target.publishButton = finder.castView(view, R.id.note2_edit_publish, "field 'publishButton'", TextView.class);
    publishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
    // From here on the views are click targets only; the fragment receives no field for them, just
    // the click callback.
    view = finder.findRequiredView(source, R.id.note2_edit_sheet_switch_container, "method 'clicks'");
    sheetSwitchContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
    view = finder.findRequiredView(source, R.id.hide_keyboard_btn, "method 'clicks'");
    hideKeyboardButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
    view = finder.findRequiredView(source, R.id.action_at_user, "method 'clicks'");
    atUserButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
    view = finder.findRequiredView(source, R.id.action_add_product, "method 'clicks'");
    addProductButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
    view = finder.findRequiredView(source, R.id.note2_edit_cancel, "method 'clicks'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
    view = finder.findRequiredView(source, R.id.note2_edit_location_red_close_action_area, "method 'clicks'");
    locationRedCloseArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
    view = finder.findRequiredView(source, R.id.note2_edit_sheet2_arrow_container, "method 'clicks'");
    sheet2ArrowContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target doubles as the bound flag, so calling unbind after it has already run fails fast
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields leaves it holding no references to these views once unbind
    // returns.
    target.coordinatorLayout = null;
    target.titleLayout = null;
    target.titleOutsideLayout = null;
    target.input = null;
    target.scrollView = null;
    target.imagesList = null;
    target.bottomSheet = null;
    target.bottomSheet2 = null;
    target.sheetArrowView = null;
    target.sheet2ArrowView = null;
    target.contentPanel = null;
    target.tagsList = null;
    target.emptyLocation = null;
    target.contentLocation = null;
    target.locationTitle = null;
    target.initMask = null;
    target.sheetMask1 = null;
    target.sheetMask2 = null;
    target.publishButton = null;

    // Listeners are removed through the kept references rather than through the fragment's fields.
    // This also covers the click-only views the fragment never held, and each reference is nulled
    // right after.
    sheetArrowClickView.setOnClickListener(null);
    sheetArrowClickView = null;
    emptyLocationView.setOnClickListener(null);
    emptyLocationView = null;
    contentLocationView.setOnClickListener(null);
    contentLocationView = null;
    initMaskView.setOnClickListener(null);
    initMaskView = null;
    sheetMask1View.setOnClickListener(null);
    sheetMask1View = null;
    sheetMask2View.setOnClickListener(null);
    sheetMask2View = null;
    publishButtonView.setOnClickListener(null);
    publishButtonView = null;
    sheetSwitchContainer.setOnClickListener(null);
    sheetSwitchContainer = null;
    hideKeyboardButton.setOnClickListener(null);
    hideKeyboardButton = null;
    atUserButton.setOnClickListener(null);
    atUserButton = null;
    addProductButton.setOnClickListener(null);
    addProductButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    locationRedCloseArea.setOnClickListener(null);
    locationRedCloseArea = null;
    sheet2ArrowContainer.setOnClickListener(null);
    sheet2ArrowContainer = null;

    // target is cleared last, so any later unbind call throws.
    this.target = null;
  }
}
