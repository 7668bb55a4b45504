/*
 * Builds a dialog body where the user types a price and picks a currency, then hands both to the
 * dialog's target fragment through onActivityResult as the extras "input_price" and
 * "currency_position". Two radio buttons show the current currency and one alternative. A third
 * "more" button opens a list dialog over the whole currency list. The currency buttons carry their
 * list index as a view tag, and the group's checked-change listener copies that tag into
 * currencyPosition. bindContent fills the bound views from the constructor's values, and onShow
 * then focuses the price field and raises the keyboard.
 */
package com.netease.meixue.view.dialogfragment.holder;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Currency;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.KeyboardUtils;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.widget.ClearableEditText;

import java.util.List;

public class NotePriceInputHolder extends BaseDialogHolder {

    @BindView(R.id.et_price)
    ClearableEditText etPrice;
    @BindView(R.id.tv_currency_label)
    TextView tvCurrencyLabel;
    @BindView(R.id.rb_currency2)
    RadioButton rbCurrency2;
    @BindView(R.id.rb_currency1)
    RadioButton rbCurrency1;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rb_more)
    RadioButton rbMore;
    @BindView(R.id.rg_currency)
    RadioGroup rgCurrency;

    /**
     * currencies is the full choice list. currencyPosition is the index into it of the chosen
     * currency, and it is the value sent back on confirm.
     */
    private List<Currency> currencies;
    private int currencyPosition;

    /**
     * Id of the last checked button other than "more". The picker's dismiss listener re-checks it
     * when the picker closes without a choice.
     */
    private int checkedId;

    private String initialPrice;

    // An existing price may be cleared, so confirming stays possible while editing it
    private boolean hasInitialPrice;

    public NotePriceInputHolder(Context context) {
        super(context);
    }

    public NotePriceInputHolder(Context context, List<Currency> currencies, String initialPrice, int currencyPosition) {
        this(context);
        this.currencies = currencies;
        // A negative position is raised to 0, so -1 selects the first currency.
        this.currencyPosition = currencyPosition < 0 ? 0 : currencyPosition;
        this.initialPrice = initialPrice;
        if (!TextUtils.isEmpty(initialPrice)) {
            hasInitialPrice = true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialogfragment_note_price;
    }

    @Override
    public void bindContent() {
        // An existing price is shown with the cursor after its last character. With no price,
        // confirm stays disabled until something is typed.
        if (!TextUtils.isEmpty(initialPrice)) {
            etPrice.setText(initialPrice);
            etPrice.setSelection(initialPrice.length());
        } else {
            tvConfirm.setEnabled(false);
        }

        // With no currency list, only the first button is shown, labelled with the RMB string. It
        // gets no tag, so the listener leaves currencyPosition at its constructor value.
        if (currencies == null || currencies.isEmpty()) {
            rbCurrency1.setText(R.string.currency_rmb);
            rbCurrency2.setVisibility(View.GONE);
            rbMore.setVisibility(View.GONE);
        } else {
            // The first button shows the chosen currency, and updateSecondCurrency puts the other
            // of the first two list entries on the second button.
            rbCurrency1.setText(currencies.get(currencyPosition).getName());
            rbCurrency1.setTag(currencyPosition);
            updateSecondCurrency();
        }

        rgCurrency.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the checked button's label so the listener can compare it against the RMB
                // string.
                String selectStr = ((RadioButton)group.findViewById(checkedId)).getText().toString();
                if (checkedId == R.id.rb_currency2) {
                    currencyPosition = (int) rbCurrency2.getTag();
                } else if (checkedId == R.id.rb_currency1 && rbCurrency1.getTag() != null) {
                    currencyPosition = (int) rbCurrency1.getTag();
                }
                // Checking "more" changes neither the label nor checkedId, so the earlier choice
                // can be restored when the picker closes.
                if (checkedId != R.id.rb_more) {
                    // The currency label is shown only when the selected text equals the RMB
                    // string. Any other currency hides it.
                    setCurrencyLabelVisible(TextUtils.equals(selectStr, context.getString(R.string.currency_rmb)));
                    NotePriceInputHolder.this.checkedId = checkedId;
                }
            }
        });
        // Runs after the listener is attached, so the change callback fires and initialises
        // currencyPosition, the label and checkedId.
        rbCurrency1.setChecked(true);

        // Confirm is enabled when the trimmed text is non-empty or a price was given at start. For
        // example, "  " with no initial price keeps confirm disabled, while clearing a given price
        // keeps it enabled.
        com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(etPrice).subscribe(new rx.functions.Action1<com.jakewharton.rxbinding.widget.TextViewTextChangeEvent>() {
            @Override
            public void call(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent edittextChangeEvent) {
                tvConfirm.setEnabled(
                        !TextUtils.isEmpty(etPrice.getText().toString().trim()) || hasInitialPrice);
            }
        });
    }

    /**
     * Does nothing without currencies. Picking item n sets currencyPosition to n, recomputes the
     * second button, moves the pick onto the first button and checks it, and that check runs the
     * group listener.
     */
    private void showCurrencyDialog() {
        if (currencies == null || currencies.isEmpty()) {
            return;
        }
        new MaterialDialog.Builder(context)
                .title(R.string.choose_currency_title)
                .items(currencies)
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Restore the previous choice when the dialog is left without picking a currency
                        if (rgCurrency.getCheckedRadioButtonId() != R.id.rb_currency1) {
                            rgCurrency.check(checkedId);
                        }
                    }
                })
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        NotePriceInputHolder.this.currencyPosition = which;
                        updateSecondCurrency();
                        rbCurrency1.setText(currencies.get(currencyPosition).getName());
                        rbCurrency1.setTag(currencyPosition);
                        rbCurrency1.setChecked(true);
                        return true;
                    }
                }).show();

        // Both casts require the target fragment to be a BaseTrackingFragment. Any other type
        // throws ClassCastException here.
        AnalyticsTracker.trackClickEvent("Oncurrency",
                ((BaseTrackingFragment)fragment.getTargetFragment()).getPageId(),
                0,
                null,
                null,
                ((BaseTrackingFragment)fragment.getTargetFragment()).getAppPageId(),
                null);
    }

    @OnClick
    void onCloseDialog() {
        // isAdded keeps dismiss from running on a fragment that is no longer attached.
        if (fragment != null && fragment.isAdded()) {
            fragment.dismiss();
        }
    }

    @OnClick
    void onConfirm() {
        // Delivers the raw, untrimmed text and the current index directly to the target fragment
        // under its target request code, then dismisses.
        if (fragment != null) {
            Intent data = new Intent();
            data.putExtra("input_price", etPrice.getText().toString());
            data.putExtra("currency_position", currencyPosition);
            fragment.getTargetFragment().onActivityResult(fragment.getTargetRequestCode(), Activity.RESULT_OK, data);
            fragment.dismiss();
        }
    }

    @OnClick
    void onMoreClicked() {
        showCurrencyDialog();
    }

    private void setCurrencyLabelVisible(boolean visible) {
        tvCurrencyLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void updateSecondCurrency() {
        // The second button shows index 1 when the current index is 0, otherwise index 0. For
        // example, current 3 gives second 0, and current 0 gives second 1, which needs at least
        // two currencies.
        int secondPosition = currencyPosition == 0 ? 1 : 0;
        rbCurrency2.setText(currencies.get(secondPosition).getName());
        rbCurrency2.setTag(secondPosition);
    }

    @Override
    public void onShow(DialogFragment fragment) {
        super.onShow(fragment);
        // Runs after the dialog is showing, so the focus request and the keyboard apply to a
        // visible field.
        etPrice.requestFocus();
        KeyboardUtils.showKeyboard(etPrice);
    }
}
