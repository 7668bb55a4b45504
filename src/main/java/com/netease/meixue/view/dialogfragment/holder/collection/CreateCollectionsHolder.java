/*
 * Runs the dialog for naming a new collection. The name field is capped at 60 units by an input
 * filter. A count line tracks the name out of 30 and turns the primary color from 25 on. The
 * confirm view is enabled only while the trimmed name is non-empty. Confirming sends the name and
 * targetId to the presenter, then closes the dialog by clicking the close icon, which hides the
 * keyboard before dismissing. The keyboard is shown on the name field when the dialog appears.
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

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.presenter.CollectionPresenter2;
import com.netease.meixue.utils.InputFilters;
import com.netease.meixue.utils.KeyboardUtils;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.dialogfragment.holder.BaseDialogHolder;
import com.netease.meixue.view.widget.ClearableEditText;

public class CreateCollectionsHolder extends BaseDialogHolder {

    @BindView(R.id.iv_close)
    ImageView ivClosed;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_name)
    ClearableEditText etName;
    @BindView(R.id.tv_count)
    TextView tvCount;

    private CollectionPresenter2 presenter;
    private String targetId;

    public CreateCollectionsHolder(Context context, CollectionPresenter2 presenter, String targetId) {
        super(context);
        this.targetId = targetId;
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialogfragment_create_collections;
    }

    @Override
    public void bindContent() {
        // The confirm view starts disabled; the text subscription below then keeps it in step with
        // the field.
        tvConfirm.setEnabled(false);

        etName.setFilters(new InputFilter[] { InputFilters.maxLengthFilter(60, null) });
        com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(etName)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<com.jakewharton.rxbinding.widget.TextViewTextChangeEvent>() {
                    @Override
                    public void call(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent s) {
                        updateCountText();
                        tvConfirm.setEnabled(!TextUtils.isEmpty(etName.getText().toString().trim()));
                    }
                });

        // The name is sent as typed, spaces included, because only the enable check trims it. The
        // presenter is called before the dialog closes.
        RxView.clicks(tvConfirm).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                presenter.createNamedCollection(targetId, etName.getText().toString());
                ivClosed.performClick();
            }
        });

    }

    private void updateCountText() {
        // For example, a display width of 51 gives a count of 25, which reaches the coloring
        // threshold below.
        int charCount = (int) Math.floor(StringUtils.displayWidth(etName.getText()) / 2);
        ForegroundColorSpan colorSpan;
        if (charCount >= 25) {
            colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary));
        } else {
            colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.textPrimaryLight));
        }
        String formatString = context.getString(R.string.input_text_count, charCount, 30);
        SpannableString spannableString = new SpannableString(formatString);
        // The span ends at the first "/", so only the current count is colored; input_text_count
        // must contain "/" for this range to be valid.
        spannableString.setSpan(colorSpan, 0, formatString.indexOf("/"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvCount.setText(spannableString);
    }

    @OnClick(R.id.iv_close)
    public void close() {
        // Only when fragment is set and isAdded() is true; the keyboard is hidden before dismiss().
        if (fragment != null && fragment.isAdded()) {
            KeyboardUtils.hideKeyboard(etName);
            fragment.dismiss();
        }
    }

    @Override
    public void onShow(DialogFragment fragment) {
        KeyboardUtils.showKeyboard(etName);
    }

}
