/*
 * Looks up NotePriceInputHolder's views through ButterKnife's Finder, assigns them to the holder's
 * fields and wires three clicks: "more" goes to onMoreClicked, confirm goes to onConfirm, close
 * goes to onCloseDialog. unbind nulls those fields and detaches the listeners, and it may run only
 * once.
 */
package com.netease.meixue.view.dialogfragment.holder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.ClearableEditText;

public class NotePriceInputHolder_ViewBinding<T extends NotePriceInputHolder> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so unbind can remove their listeners after the holder's fields are
   * nulled.
   */
  private View viewMore;

  private View viewConfirm;

  private View viewClose;

  public NotePriceInputHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type. The description string names the field in that error.
    target.rgCurrency = finder.findRequiredViewAsType(source, R.id.rg_currency, "field 'rgCurrency'", RadioGroup.class);
    target.etPrice = finder.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", ClearableEditText.class);
    // rbMore is both a field and a click target, so it is found once as a plain View and then
    // cast.
    view = finder.findRequiredView(source, R.id.rb_more, "field 'rbMore' and method 'onMoreClicked'");
    target.rbMore = finder.castView(view, R.id.rb_more, "field 'rbMore'", RadioButton.class);
    viewMore = view;
    // DebouncingOnClickListener ignores repeat taps that arrive in quick succession, so a double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onMoreClicked();
      }
    });
    target.rbCurrency2 = finder.findRequiredViewAsType(source, R.id.rb_currency2, "field 'rbCurrency2'", RadioButton.class);
    target.rbCurrency1 = finder.findRequiredViewAsType(source, R.id.rb_currency1, "field 'rbCurrency1'", RadioButton.class);
    target.tvCurrencyLabel = finder.findRequiredViewAsType(source, R.id.tv_currency_label, "field 'tvCurrencyLabel'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onConfirm();
      }
    });
    // The close icon only has a click handler and is stored in no holder field.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onCloseDialog'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCloseDialog();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rgCurrency = null;
    target.etPrice = null;
    target.rbMore = null;
    target.rbCurrency2 = null;
    target.rbCurrency1 = null;
    target.tvCurrencyLabel = null;
    target.tvConfirm = null;

    // Detaching listeners drops the references they hold to the holder.
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewClose.setOnClickListener(null);
    viewClose = null;

    this.target = null;
  }
}
