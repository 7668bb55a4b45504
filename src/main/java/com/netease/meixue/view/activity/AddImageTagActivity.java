/*
 * Lets the user type one image tag, optionally prefilled from the "tagListExtraKey" extra, and
 * returns it as RESULT_OK data under the same key. onCreate sets up a 40-character input filter,
 * submit on the editor's send or done action, and a delayed keyboard toggle. submitTag checks the
 * text and collapses whitespace. dismissAndFinish, used by both the back icon and submit, hides
 * the keyboard and finishes after a short delay.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.utils.InputFilters;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.ClearableEditText;
import com.netease.meixue.data.rx.LoggingSubscriber;
import rx.Observable;
import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

public class AddImageTagActivity extends BaseActivity {

    @BindView(R.id.et_enter_tag)
    ClearableEditText mNewTag;

    private LayoutInflater inflater;

    private InputMethodManager inputMethodManager;

    /**
     * existedTag may be null or empty, in which case onCreate leaves the field blank.
     */
    public static Intent createIntent(Context context, String existedTag) {
        Intent intent = new Intent(context, AddImageTagActivity.class);
        intent.putExtra("tagListExtraKey", existedTag);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_image_tag);
        ButterKnife.bind(this);

        inflater = LayoutInflater.from(this);

        setIsToolbarVisible(true);
        setToolbarTitle(R.string.add_image_tag);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAndFinish();
            }
        });

        String tag = getIntent().getStringExtra("tagListExtraKey");
        if (!TextUtils.isEmpty(tag)) {
            mNewTag.setText(tag);
            // Places the cursor after the prefilled text.
            mNewTag.setSelection(tag.length());
        }

        // Input beyond 40 characters is cut by the filter, and its callback shows a toast each
        // time that happens.
        InputFilter[] filters = new InputFilter[] { InputFilters.maxLengthFilter(40, new
                Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        ToastManager.getInstance()
                                .show(getString(R.string.feedback_exceed_word_limit,
                                        20));
                    }
                }
        )};
        mNewTag.setFilters(filters);

        mNewTag.setSupportBackgroundTintList(null);
        // Only the SEND and DONE editor actions submit; other action ids are ignored.
        com.jakewharton.rxbinding.widget.RxTextView.editorActions(mNewTag).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                if (integer == EditorInfo.IME_ACTION_SEND || integer == EditorInfo.IME_ACTION_DONE) {
                    submitTag();
                }
            }
        });

        // Show keyboard for edit text
        Observable.empty().delay(300, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoggingSubscriber<Object>() {
            @Override
            public void onCompleted() {
                // The empty observable completes at once, and the delay moves that completion 300
                // ms later onto the main thread, where the soft keyboard is toggled.
                AddImageTagActivity.this.inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    private void submitTag() {
        // Whitespace-only text passes this check. Each run of whitespace becomes one space and
        // nothing is trimmed, so "  red   lip " returns " red lip ".
        if (!TextUtils.isEmpty(mNewTag.getText())) {
            String ret = mNewTag.getText().toString().replaceAll("\\s+"," ");
            Intent intent = new Intent();
            intent.putExtra("tagListExtraKey", ret);
            AddImageTagActivity.this.setResult(RESULT_OK, intent);
            dismissAndFinish();
        }  else {
            ToastManager.getInstance().show(getString(R.string.tag_edit_text_empty));
        }
    }

    private void dismissAndFinish() {

        // The keyboard hide is requested first, and finish runs 100 ms later on the main thread.
        inputMethodManager.hideSoftInputFromWindow(mNewTag.getWindowToken(), 0);

        Observable.empty().delay(100, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoggingSubscriber<Object>() {
            @Override
            public void onCompleted() {
                AddImageTagActivity.this.finish();
            }
        });

    }
}
