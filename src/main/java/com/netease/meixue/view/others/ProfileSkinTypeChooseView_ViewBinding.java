/*
 * ButterKnife binding for ProfileSkinTypeChooseView. It looks up the guide and confirm views, the
 * five option containers, texts and selection labels, and stores them in the target's fields. It
 * also wires the guide and confirm clicks to onGuide and onConfirm. unbind nulls those fields and
 * removes the two click listeners.
 */
package com.netease.meixue.view.others;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.netease.meixue.R;

public class ProfileSkinTypeChooseView_ViewBinding<T extends ProfileSkinTypeChooseView> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the guide view's click listener after the target's field has
   * been cleared.
   */
  private View guideTextView;

  private View confirmView;

  public ProfileSkinTypeChooseView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredView fails with an error naming this field and method when the id is missing
    // from the inflated layout.
    View guideView = finder.findRequiredView(source, R.id.skin_type_dialog_guide, "field 'mGuideText' and method 'onGuide'");
    target.mGuideText = guideView;
    guideTextView = guideView;
    // DebouncingOnClickListener lets rapid repeated taps reach onGuide only once, and the same
    // holds for onConfirm below.
    guideView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onGuide();
      }
    });
    // This local variable shadows the confirmView field, which is why the next assignment uses
    // this.
    View confirmView = finder.findRequiredView(source, R.id.skin_type_dialog_confirm, "field 'mConfirm' and method 'onConfirm'");
    target.mConfirm = confirmView;
    this.confirmView = confirmView;
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onConfirm();
      }
    });
    // The argument order fixes the list positions that the view's mapping relies on: dry,
    // combination-dry, mid, oily, combination-oily.
    target.mItemContainers = Utils.listOf(
        finder.findRequiredView(source, R.id.skin_type_dialog_dry, "field 'mItemContainers'"), 
        finder.findRequiredView(source, R.id.skin_type_dialog_mix_dry, "field 'mItemContainers'"), 
        finder.findRequiredView(source, R.id.skin_type_dialog_mid, "field 'mItemContainers'"), 
        finder.findRequiredView(source, R.id.skin_type_dialog_oil, "field 'mItemContainers'"), 
        finder.findRequiredView(source, R.id.skin_type_dialog_mix_oil, "field 'mItemContainers'"));
    target.mItemTexts = Utils.listOf(
        finder.findRequiredViewAsType(source, R.id.skin_type_dialog_dry_text, "field 'mItemTexts'", TextView.class), 
        finder.findRequiredViewAsType(source, R.id.skin_type_dialog_mix_dry_text, "field 'mItemTexts'", TextView.class), 
        finder.findRequiredViewAsType(source, R.id.skin_type_dialog_mid_text, "field 'mItemTexts'", TextView.class), 
        finder.findRequiredViewAsType(source, R.id.skin_type_dialog_oil_text, "field 'mItemTexts'", TextView.class), 
        finder.findRequiredViewAsType(source, R.id.skin_type_dialog_mix_oil_text, "field 'mItemTexts'", TextView.class));
    target.mSelectedLabels = Utils.listOf(
        finder.findRequiredView(source, R.id.skin_type_dialog_dry_s_label, "field 'mSelectedLabels'"), 
        finder.findRequiredView(source, R.id.skin_type_dialog_mix_dry_s_label, "field 'mSelectedLabels'"), 
        finder.findRequiredView(source, R.id.skin_type_dialog_mid_s_label, "field 'mSelectedLabels'"), 
        finder.findRequiredView(source, R.id.skin_type_dialog_oil_s_label, "field 'mSelectedLabels'"), 
        finder.findRequiredView(source, R.id.skin_type_dialog_mix_oil_s_label, "field 'mSelectedLabels'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGuideText = null;
    target.mConfirm = null;
    target.mItemContainers = null;
    target.mItemTexts = null;
    target.mSelectedLabels = null;

    // Removing the listeners drops their references to the target, so the views no longer reach
    // the unbound view.
    guideTextView.setOnClickListener(null);
    guideTextView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
