/*
 * Binds the note-editing fragment's layout views into its fields and attaches click handlers that
 * call its methods, using ButterKnife's Finder to look each view up by id in source. The
 * constructor does every lookup and wiring step at once. unbind undoes both: it nulls the
 * fragment's view fields and removes each listener through the views this class kept. After
 * unbind, target is null, so a second call throws.
 */
package com.netease.meixue.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.FlowLayout;
import com.netease.meixue.view.widget.HitDelegateView;
import com.netease.meixue.view.widget.state.StateView;

/**
 * Generic over T so the same binding serves EditNoteFragment or any subclass of it.
 */
public class EditNoteFragment_ViewBinding<T extends EditNoteFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; its null value is how unbind detects
   * a repeated call.
   */
  protected T target;

  /**
   * Each private view below keeps a clicked view so unbind can reach it later. The listeners
   * capture target, so a listener left attached keeps the fragment reachable from its view.
   */
  private View noteTipsView;

  private View chooseProductView;

  private View maskView;

  private View productImageView;

  private View addTagView;

  private View hideKeyboardView;

  private View atUserView;

  private View buyWayLabelView;

  private View priceLabelView;

  /**
   * Every lookup is required. Finder throws if an id is absent from source, or, for the AsType and
   * castView calls, if the view has another class. The quoted description string names the field
   * or method in that error.
   */
  public EditNoteFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener, or only a
    // listener.
    View view;
    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    target.mRootContainer = finder.findRequiredView(source, R.id.root_container, "field 'mRootContainer'");
    target.mScrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mContentHint = finder.findRequiredViewAsType(source, R.id.content_hint, "field 'mContentHint'", TextView.class);
    target.mNoteText =
        finder.findRequiredViewAsType(source, R.id.et_note_text, "field 'mNoteText'", EditText.class);
    target.mImageCandidate =
        finder.findRequiredViewAsType(source, R.id.rv_image_candidate, "field 'mImageCandidate'", RecyclerView.class);
    target.mTagContainer =
        finder.findRequiredViewAsType(source, R.id.tag_container, "field 'mTagContainer'", FlowLayout.class);
    target.feelingTagContainer =
        finder.findRequiredViewAsType(source, R.id.feeling_tag_container, "field 'feelingTagContainer'", FlowLayout.class);
    target.mPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mPrice'", TextView.class);
    target.tvPurchaseView =
        finder.findRequiredViewAsType(source, R.id.tv_buy_way, "field 'tvPurchaseView'", TextView.class);
    // For a view that is both a field and a click target, the view is found once, cast for the
    // field, kept privately for unbind, then given its listener.
    view = finder.findRequiredView(source, R.id.create_note_tips, "field 'mNoteTips' and method 'showNoteTips'");
    target.mNoteTips = finder.castView(view, R.id.create_note_tips, "field 'mNoteTips'", TextView.class);
    noteTipsView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls showNoteTips
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showNoteTips();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_choose_product, "field 'mChooseBtn' and method 'onChooseProduct'");
    // No cast here: the field takes the view as a plain View.
    target.mChooseBtn = view;
    chooseProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onChooseProduct();
      }
    });
    // Setting a listener makes the mask clickable, so it takes the taps in the area it covers and
    // routes them to disableOnClickOfChildren.
    view = finder.findRequiredView(source, R.id.v_disable_mask, "field 'mMask' and method 'disableOnClickOfChildren'");
    target.mMask = view;
    maskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.disableOnClickOfChildren();
      }
    });
    // castView checks the found view against BeautyImageView for the field, while the listener
    // goes on the uncast view.
    view = finder.findRequiredView(source, R.id.iv_product_image, "field 'mProductImage' and method 'onProductImageClicked'");
    target.mProductImage = finder.castView(view, R.id.iv_product_image, "field 'mProductImage'", BeautyImageView.class);
    productImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onProductImageClicked();
      }
    });
    target.mEmotion = finder.findRequiredViewAsType(source, R.id.tv_emotion, "field 'mEmotion'", TextView.class);
    target.mEmotionLayout = finder.findRequiredViewAsType(source, R.id.ll_emotion_layout, "field 'mEmotionLayout'", ViewGroup.class);
    target.mEmotionHitDelegate = finder.findRequiredViewAsType(source, R.id.emotion_hit_delegate, "field 'mEmotionHitDelegate'", HitDelegateView.class);
    target.mChooseProductHint = finder.findRequiredView(source, R.id.choose_product_hint, "field 'mChooseProductHint'");
    target.mAddContentPanel = finder.findRequiredView(source, R.id.rl_add_content_panel, "field 'mAddContentPanel'");
    // From here on the views are click targets only; the fragment holds no field for them, so the
    // private copy is the one reference unbind has.
    view = finder.findRequiredView(source, R.id.tv_add_tag, "method 'addTags'");
    addTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.addTags();
      }
    });
    view = finder.findRequiredView(source, R.id.hide_keyboard_btn, "method 'hideSoftKeyboard'");
    hideKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.hideSoftKeyboard();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_at_user, "method 'selectAtUser'");
    atUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.selectAtUser();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy_way_label, "method 'inputPurchaseWay'");
    buyWayLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.inputPurchaseWay();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price_label, "method 'inputPrice'");
    priceLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.inputPrice();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and the clearing below act on one reference.
    T target = this.target;
    // The first unbind leaves this.target null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every view field the constructor set, so the fragment holds no views after its
    // hierarchy is gone.
    target.mStateView = null;
    target.mRootContainer = null;
    target.mScrollView = null;
    target.mContentHint = null;
    target.mNoteText = null;
    target.mImageCandidate = null;
    target.mTagContainer = null;
    target.feelingTagContainer = null;
    target.mPrice = null;
    target.tvPurchaseView = null;
    target.mNoteTips = null;
    target.mChooseBtn = null;
    target.mMask = null;
    target.mProductImage = null;
    target.mEmotion = null;
    target.mEmotionLayout = null;
    target.mEmotionHitDelegate = null;
    target.mChooseProductHint = null;
    target.mAddContentPanel = null;

    // Each private view was assigned in the constructor, so each is non-null here. Removing its
    // listener drops that listener's hold on target.
    noteTipsView.setOnClickListener(null);
    noteTipsView = null;
    chooseProductView.setOnClickListener(null);
    chooseProductView = null;
    maskView.setOnClickListener(null);
    maskView = null;
    productImageView.setOnClickListener(null);
    productImageView = null;
    addTagView.setOnClickListener(null);
    addTagView = null;
    hideKeyboardView.setOnClickListener(null);
    hideKeyboardView = null;
    atUserView.setOnClickListener(null);
    atUserView = null;
    buyWayLabelView.setOnClickListener(null);
    buyWayLabelView = null;
    priceLabelView.setOnClickListener(null);
    priceLabelView = null;

    // Cleared last; this is what makes the guard above reject a second unbind.
    this.target = null;
  }
}
