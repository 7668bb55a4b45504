/*
 * Edits the user's signature in a single text field. onCreate binds the views, injects the
 * presenter, attaches this screen to it and fills the field with the signature passed in the
 * intent. The confirm menu item compares the typed text with that original, and only a different
 * text goes to the presenter. finishWithResult returns inputSignature, which is set by the click,
 * so it relies on the click having run first.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.di.component.DaggerMeixueComponent;
import com.netease.meixue.presenter.ProfileEditSignaturePresenter;

import javax.inject.Inject;

/**
 * Child screen for changing the signature. A changed text is sent through the presenter, which
 * calls finishWithResult on success; the new text goes back to ProfileEditActivity under
 * NEW_SIGNATURE. An unchanged text just closes the screen.
 */
public class ProfileEditSignatureActivity extends BaseActivity {

    /**
     * Key for the signature handed in by newIntent; it is read once in onCreate into
     * originalSignature.
     */
    private static final String EXTRA_SIGNATURE = "last_signature";
    public static final String NEW_SIGNATURE = "new_signature";

    @BindView(R.id.profile_edit_signature_input) EditText mInput;
    private String originalSignature;
    /**
     * Text captured at the last confirm click; it is null until then, and finishWithResult sends
     * whatever it holds.
     */
    private String inputSignature;

    @Inject
    ProfileEditSignaturePresenter presenter;

    public static Intent newIntent(Context context, String signature) {
        Intent intent = new Intent(context, ProfileEditSignatureActivity.class);
        intent.putExtra(EXTRA_SIGNATURE, signature);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit_signature);
        ButterKnife.bind(this);
        DaggerMeixueComponent.builder()
                .appComponent(getApplicationComponent()).activityModule(getActivityModule()).build()
                .inject(this);
        presenter.attachView(this);

        setIsToolbarVisible(true);
        setToolbarTitle(R.string.activity_title_change_signature);
        originalSignature = getIntent().getStringExtra(EXTRA_SIGNATURE);
        addMenuItem(getString(R.string.profile_edit_nickname_confirm), null, 2, new View.OnClickListener() {
            @Override public void onClick(View v) {
                inputSignature = mInput.getText().toString();
                // The field text is never null, so with no signature extra the original is null
                // and even an empty field counts as changed: "" is then sent to the presenter.
                if (!TextUtils.equals(inputSignature, originalSignature)) {
                    presenter.updateSignature(inputSignature);
                } else {
                    finish();
                }
            }
        });
        mInput.setText(originalSignature);
        // Moves the cursor past the prefilled text so typing continues at its end.
        mInput.setSelection(mInput.getText().length());
    }

    public void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra(NEW_SIGNATURE, inputSignature);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.cancelRequests();
        super.onDestroy();
    }
}
