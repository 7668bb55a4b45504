/*
 * Edits the nickname passed in by newIntent and validates it when the toolbar confirm item is
 * tapped. The input must be 4 to 30 display-width units and pass StringUtils.isValidUsername. A
 * changed name is sent to the presenter, and an unchanged one simply closes the screen. A text
 * watcher trims input that grows past 30 units. returnResult puts the new name under NEW_NAME with
 * result code 1 and finishes. ProfileEditActivity reads that result in its case 1.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.R;
import com.netease.meixue.di.component.DaggerMeixueComponent;
import com.netease.meixue.presenter.ProfileNicknamePresenter;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.toast.ToastManager;

import javax.inject.Inject;

public class ProfileEditNicknameActivity extends BaseActivity {

    /**
     * Private, so only newIntent writes this key.
     */
    private static final String EXTRA_NICKNAME = "last_name";
    /**
     * Public so ProfileEditActivity can read the returned name from the result intent.
     */
    public static final String NEW_NAME = "new_name";

    @BindView(R.id.profile_edit_nickname_input) EditText mInput;
    private String originalName;
    /**
     * Captured when confirm is tapped and read later by returnResult.
     */
    private String inputName;

    @Inject
    ProfileNicknamePresenter presenter;

    public static Intent newIntent(Context context, String originalName) {
        Intent intent = new Intent(context, ProfileEditNicknameActivity.class);
        intent.putExtra(EXTRA_NICKNAME, originalName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nickname);
        ButterKnife.bind(this);
        DaggerMeixueComponent.builder()
                .appComponent(getApplicationComponent()).activityModule(getActivityModule()).build()
                .inject(this);
        presenter.attachView(this);

        setIsToolbarVisible(true);
        setToolbarTitle(R.string.activity_title_change_nickname);
        originalName = getIntent().getStringExtra(EXTRA_NICKNAME);
        addMenuItem(getString(R.string.profile_edit_nickname_confirm), null, 2, new View.OnClickListener() {
            @Override public void onClick(View v) {
                inputName = mInput.getText().toString();
                int displayWidth = StringUtils.displayWidth((CharSequence) inputName);
                // The checks run in this order and stop at the first failure. Example: an
                // unchanged name of width 10 passes all three checks and finishes without a
                // request or setResult, so ProfileEditActivity gets null data and changes nothing.
                if (displayWidth < 4) {
                    ToastManager.getInstance().show(R.string.edit_nickname_too_short);
                } else if (displayWidth > 30) {
                    ToastManager.getInstance().show(R.string.edit_nickname_too_long);
                } else if (!StringUtils.isValidUsername(inputName)) {
                    ToastManager.getInstance().show(R.string.edit_nickname_special_char);
                } else if (inputName != null && !inputName.equals(originalName)) {
                    presenter.updateNickname(inputName);
                } else {
                    finish();
                }
            }
        });

        mInput.addTextChangedListener(new TextWatcher() {
                                          @Override
                                          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                          }

                                          @Override
                                          public void onTextChanged(CharSequence s, int start, int before, int count) {
                                              // Only the last character of the whole text is
                                              // removed. setText fires this method again, so a
                                              // paste that overshoots is trimmed one character per
                                              // call until the width is 30 or less. The cursor is
                                              // moved to the end each time.
                                              if (StringUtils.displayWidth(s) > 30) {
                                                  // Guards the substring call against empty text.
                                                  if (s.length() - 1 >= 0) {
                                                      mInput.setText(s.toString().subSequence(0, s.length() - 1));
                                                      mInput.setSelection(mInput.length());
                                                      ToastManager.getInstance().show(R.string.edit_nickname_too_long);
                                                  }
                                              }
                                          }

                                          @Override
                                          public void afterTextChanged(Editable s) {
                                          }
                                      }
        );
        // The text is set after the watcher is registered, so an original name wider than 30 units
        // is trimmed too. The cursor is then placed at the end.
        mInput.setText(originalName);
        mInput.setSelection(mInput.getText().length());
    }

    public void returnResult() {
        Intent intent = new Intent();
        intent.putExtra(NEW_NAME, inputName);
        // The caller ignores the result code but needs a non-null data intent to apply the name.
        setResult(1, intent);

        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the presenter's pending work so it does not continue after the screen is gone.
        presenter.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.profile_edit_nickname_clear) public void clearClick() {
        // Setting null leaves the field empty. The watcher sees width 0, so nothing is trimmed.
        mInput.setText(null);
    }
}
