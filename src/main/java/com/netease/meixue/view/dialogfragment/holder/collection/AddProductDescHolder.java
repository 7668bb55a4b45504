/*
 * Runs a dialog for entering a short product description. Input is limited to 100 units by a
 * reporting filter, and a count line under the field is refreshed on every text change. The
 * confirm view is enabled only while the trimmed text is non-empty, unless confirmLocked is set.
 * Showing the dialog brings up the keyboard on the description field, and the close icon hides the
 * keyboard before dismissing. The constructor is package-private, so only subclasses in this
 * package can be created.
 */
package com.netease.meixue.view.dialogfragment.holder.collection;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.meixue.R;
import com.netease.meixue.utils.InputFilters;
import com.netease.meixue.utils.KeyboardUtils;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.dialogfragment.holder.BaseDialogHolder;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.ClearableEditText;

public abstract class AddProductDescHolder extends BaseDialogHolder {
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_close)
    ImageView ivClosed;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_desc)
    ClearableEditText etDesc;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_cover)
    BeautyImageView ivCover;

    /**
     * When true, text changes no longer touch the confirm view's enabled state. Its value at the
     * time bindContent() runs becomes the confirm view's initial enabled state.
     */
    boolean confirmLocked = false;

    AddProductDescHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialogfragment_add_product_desc;
    }

    @Override
    public void bindContent() {
        etDesc.setFilters(new InputFilter[] { InputFilters.maxLengthReportingFilter(100, null) });

        tvConfirm.setEnabled(confirmLocked);

        // RxTextView emits the current text as soon as it is subscribed, so the count line and the
        // confirm state are set once before any typing.
        com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(etDesc)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<com.jakewharton.rxbinding.widget.TextViewTextChangeEvent>() {
                    @Override
                    public void call(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent s) {
                        updateCountText();
                        if (!confirmLocked) {
                            tvConfirm.setEnabled(!TextUtils.isEmpty(etDesc.getText().toString().trim()));
                        }
                    }
                });
    }

    private void updateCountText() {
        // The count is half the display width, rounded down. For example, a display width of 7
        // gives 3.
        int charCount = (int) Math.floor(StringUtils.displayWidth(etDesc.getText()) / 2);
        ForegroundColorSpan colorSpan;
        // From 45 up, against the shown maximum of 50, the count takes the primary color; below
        // that it uses the light text color.
        if (charCount >= 45) {
            colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary));
        } else {
            colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.textPrimaryLight));
        }
        String formatString = context.getString(R.string.input_text_count, charCount, 50);
        SpannableString spannableString = new SpannableString(formatString);
        // The span ends at the first "/", so only the current count is colored; input_text_count
        // must contain "/" for this range to be valid.
        spannableString.setSpan(colorSpan, 0, formatString.indexOf("/"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvCount.setText(spannableString);
    }

    @OnClick(R.id.iv_close)
    void onCloseDialog() {
        // Does nothing unless fragment is set and isAdded() is true; the keyboard is hidden before dismiss().
        if (fragment != null && fragment.isAdded()) {
            // dismiss dialog check
            KeyboardUtils.hideKeyboard(etDesc);
            fragment.dismiss();
        }
    }

    @Override
    public void onShow(DialogFragment fragment) {
        // Runs when the dialog is shown, so the field has focus and the keyboard is up without a
        // tap.
        KeyboardUtils.showKeyboard(etDesc);
    }

}
