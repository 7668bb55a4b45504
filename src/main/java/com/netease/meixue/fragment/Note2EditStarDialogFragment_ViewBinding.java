/*
 * Performs the view lookups and click wiring declared by the fragment's BindView, BindViews and
 * OnClick annotations. The constructor finds each view in source, assigns it to the matching
 * fragment field and routes clicks on the confirm button, the currency row and the price trigger
 * to the fragment's clicks method. unbind reverses all of this. The three clickable views are kept
 * here because only the confirm button is also a fragment field, and unbind has to reach all three
 * to detach their listeners.
 */
package com.netease.meixue.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class Note2EditStarDialogFragment_ViewBinding<T extends Note2EditStarDialogFragment> implements Unbinder {
  /**
   * Set to null by unbind, so calling unbind a second time throws.
   */
  protected T target;

  private View confirmView;

  private View currencyView;

  private View priceTriggerView;

  public Note2EditStarDialogFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.stars = finder.findRequiredViewAsType(source, R.id.l_note_edit_stars, "field 'stars'", ViewGroup.class);
    target.imageView = finder.findRequiredViewAsType(source, R.id.l_note_edit_star_image, "field 'imageView'", BeautyImageView.class);
    target.nameView = finder.findRequiredViewAsType(source, R.id.l_note_edit_star_name, "field 'nameView'", TextView.class);
    target.currencyTextView = finder.findRequiredViewAsType(source, R.id.l_note_edit_star_currency_text, "field 'currencyTextView'", TextView.class);
    target.priceInputView = finder.findRequiredViewAsType(source, R.id.l_note_edit_star_price_input, "field 'priceInputView'", EditText.class);
    // This view is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = finder.findRequiredView(source, R.id.l_note_edit_star_button, "field 'confirmButton' and method 'clicks'");
    target.confirmButton = finder.castView(view, R.id.l_note_edit_star_button, "field 'confirmButton'", TextView.class);
    confirmView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has finished
    // being handled, so a quick double tap on confirm posts only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.emotionTextView = finder.findRequiredViewAsType(source, R.id.note2_star_emotion_text, "field 'emotionTextView'", TextView.class);
    target.pricePart1 = finder.findRequiredView(source, R.id.l_note_edit_price_part_1, "field 'pricePart1'");
    target.pricePart2 = finder.findRequiredView(source, R.id.l_note_edit_price_part_2, "field 'pricePart2'");
    view = finder.findRequiredView(source, R.id.l_note_edit_star_currency, "method 'clicks'");
    currencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.l_note_edit_price_trigger, "method 'clicks'");
    priceTriggerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // The order of the ids sets the list order, which the fragment relies on when it lights stars
    // by index.
    target.starImageList = Utils.listOf(
        finder.findRequiredViewAsType(source, R.id.l_note_edit_star_1, "field 'starImageList'", ImageView.class),
        finder.findRequiredViewAsType(source, R.id.l_note_edit_star_2, "field 'starImageList'", ImageView.class),
        finder.findRequiredViewAsType(source, R.id.l_note_edit_star_3, "field 'starImageList'", ImageView.class),
        finder.findRequiredViewAsType(source, R.id.l_note_edit_star_4, "field 'starImageList'", ImageView.class),
        finder.findRequiredViewAsType(source, R.id.l_note_edit_star_5, "field 'starImageList'", ImageView.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise null fields that are already null and
    // call into views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stars = null;
    target.imageView = null;
    target.nameView = null;
    target.currencyTextView = null;
    target.priceInputView = null;
    target.confirmButton = null;
    target.emotionTextView = null;
    target.pricePart1 = null;
    target.pricePart2 = null;
    target.starImageList = null;

    // Removing the listeners stops the views from calling clicks on the fragment after it has been
    // unbound.
    confirmView.setOnClickListener(null);
    confirmView = null;
    currencyView.setOnClickListener(null);
    currencyView = null;
    priceTriggerView.setOnClickListener(null);
    priceTriggerView = null;

    this.target = null;
  }
}
