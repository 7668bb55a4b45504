/*
 * Collects the profile a new account needs (avatar, nickname, gender, birthday and skin type) and
 * hands it, with the sign-up credentials carried in the launching Intent, to RegisterPresenter.
 * The nickname field drives most of the flow: each edit schedules a debounced availability check,
 * setNicknameExist stores an availability answer in nicknameExists, and updateConfirmButton turns
 * that flag plus a non-empty field into the confirm button's enabled state. Pressing confirm runs
 * local width and character checks before presenter.checkNickname. submitProfile and
 * finishWithResult are public entry points that send the registration and close with RESULT_OK.
 * Gender, birthday and skin type live in fields that the gender buttons and the two dialogs update
 * and that submitProfile reads.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.generic.RoundingParams;
import com.netease.meixue.R;
import com.netease.meixue.data.model.IdNamePair;
import com.netease.meixue.data.rx.EmptySubscriber;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.di.component.DaggerMeixueComponent;
import com.netease.meixue.di.data.DataModule2;
import com.netease.meixue.model.BindingAccountModel;
import com.netease.meixue.presenter.RegisterPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.ProfileLabelUtils;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.others.ProfileDialogDateChooseView;
import com.netease.meixue.view.others.ProfileSkinTypeChooseView;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class CreateUserProfileActivity extends BaseActivity {
    /**
     * Packs the sign-up inputs into extras under the _reg_pro_ keys that onCreate reads back;
     * bindingAccount travels as a Parcelable extra, and a null one leaves the form unfilled in
     * onCreate.
     */
    public static Intent createIntent(Context context, int accountType, String area,
                                      String mobile, String password, String captcha, BindingAccountModel bindingAccount) {
        Intent intent = new Intent(context, CreateUserProfileActivity.class);
        intent.putExtra("_reg_pro_account_type", accountType);
        intent.putExtra("_reg_pro_area", area);
        intent.putExtra("_reg_pro_mobile", mobile);
        intent.putExtra("_reg_pro_password", password);
        intent.putExtra("_reg_pro_captcha", captcha);
        intent.putExtra("_reg_pro_binding", bindingAccount);
        return intent;
    }

    private String area;
    private String mobile;
    private String password;
    private String captcha;
    private BindingAccountModel bindingAccount;
    /**
     * The pending 500 ms nickname-check timer. Each non-empty edit replaces it, and onDestroy
     * cancels it.
     */
    private Subscription nicknameCheckSubscription;

    /**
     * Read from the Intent with a default of 1; exposed through getAccountType.
     */
    private int accountType;

    @BindView(R.id.register_profile_avatar_image)
    BeautyImageView mAvatarImage;

    @BindView(R.id.register_profile_nickname_input)
    EditText mNickNameInput;

    @BindView(R.id.register_profile_birthday_text)
    TextView mBirthdayText;

    @BindView(R.id.register_profile_skinType_text)
    TextView mSkinTypeText;

    @BindView(R.id.register_profile_nickname_exist)
    View mNicknameExistTag;

    @BindView(R.id.register_profile_confirm)
    View mConfirmButton;

    @BindView(R.id.register_profile_avatar_text_hint)
    TextView mAvatarTextHint;

    @BindView(R.id.register_profile_gender_female_text)
    TextView mFemaleText;

    @BindView(R.id.register_profile_gender_male_text)
    TextView mMaleText;

    @Inject
    RegisterPresenter presenter;

    /**
     * Seeds for the birthday chooser until the user confirms a date. They are not sent themselves,
     * since submitProfile reads the birthday label's text instead.
     */
    private int birthYear = 1990;
    private int birthMonth = 1;
    private int birthDay = 1;
    /**
     * The index reported by the skin-type chooser; submitProfile sends it as the skin id and
     * resolves its display name through ProfileLabelUtils.
     */
    private int skinTypeIndex = 0;
    // 2: female, 1: male
    private int gender = 2;

    /**
     * Starts true, so the confirm button stays disabled until setNicknameExist receives false.
     */
    private boolean nicknameExists = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_profile);
        // Binding comes first because everything below reads the bound view fields.
        ButterKnife.bind(this);
        DaggerMeixueComponent.builder()
                .initialize(getApplicationComponent())
                .activityModule(getActivityModule())
                .dataModule(new DataModule2())
                .build()
                .inject(this);
        // Attached before the checkUserName and uploadAvatar calls that the prefill below may
        // make.
        presenter.attachView(this);
        setIsToolbarVisible(true);
        setToolbarTitle(R.string.activity_title_register_profile);

        // Fresco rounding shows the avatar as a circle with a 1 px border.
        RoundingParams roundingParams = RoundingParams.asCircle();
        roundingParams.setBorder(Color.parseColor("#cccccc"), 1.0F);
        roundingParams.setRoundAsCircle(true);
        mAvatarImage.getHierarchy().setRoundingParams(roundingParams);

        // Reads the extras written by createIntent; a missing account type falls back to 1.
        accountType = getIntent().getIntExtra("_reg_pro_account_type", 1);
        area = getIntent().getStringExtra("_reg_pro_area");
        mobile = getIntent().getStringExtra("_reg_pro_mobile");
        password = getIntent().getStringExtra("_reg_pro_password");
        captcha = getIntent().getStringExtra("_reg_pro_captcha");
        bindingAccount = getIntent().getParcelableExtra("_reg_pro_binding");
        // With a bound account the form is prefilled: its image and nickname are shown, and the
        // cursor moves to the end of the nickname. A non-empty nickname is checked at once, and a
        // non-empty image URL is sent for upload.
        if (bindingAccount != null) {
            mAvatarImage.setImage(bindingAccount.imageUrl);
            mNickNameInput.setText(bindingAccount.nickname);
            mNickNameInput.setSelection(mNickNameInput.getText().length());
            if (mNickNameInput.length() > 0) {
                presenter.checkUserName(mNickNameInput.getText().toString());
                mConfirmButton.setBackgroundResource(R.drawable.shape_primary_color_round_rect_btn_bg);
            }
            if (!TextUtils.isEmpty(bindingAccount.imageUrl)) {
                presenter.uploadAvatar(bindingAccount.imageUrl);
            }
        }
        mNickNameInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.trackClickEvent("OnNick", getPageId(), 0, null, null, getCurrentUserId(), null);
            }
        });
        // This watcher is added after the prefill above, so that setText does not schedule a
        // debounced check.
        mNickNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field only switches the background to disabled; no check is scheduled.
                if (mNickNameInput.length() == 0) {
                    mConfirmButton.setBackgroundResource(R.drawable.shape_primary_color_round_rect_btn_disable_bg);
                } else {
                    // Only one pending nickname check is kept. The earlier one is passed to unsubscribe()
                    // before it is replaced.
                    if (nicknameCheckSubscription != null) {
                        nicknameCheckSubscription.unsubscribe();
                    }
                    // Observable.empty() emits nothing, and delay pushes its completion back by
                    // 500 ms, so onCompleted acts as a timer. observeOn runs it on the main
                    // thread, where the EditText is read. Typing a, b and c 200 ms apart cancels
                    // the first two timers and leaves one check of "abc", 500 ms after the c.
                    nicknameCheckSubscription = Observable.empty()
                            .delay(500, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new EmptySubscriber<Object>() {
                                @Override
                                public void onCompleted() {
                                    presenter.checkUserName(mNickNameInput.getText().toString());
                                }
                            });
                    // Only the background changes here; enabling is left to updateConfirmButton.
                    mConfirmButton.setBackgroundResource(R.drawable.shape_primary_color_round_rect_btn_bg);
                }
                // This is the same width cap of 30 that clickSubmit uses. setText re-enters this
                // callback, so the last character is dropped again on each pass, with a toast each
                // time, until the width is at most 30. The length guard keeps subSequence from
                // getting a negative end.
                if (StringUtils.displayWidth(s) > 30 && s.length() - 1 >= 0) {
                    mNickNameInput.setText(s.toString().subSequence(0, s.length() - 1));
                    mNickNameInput.setSelection(mNickNameInput.length());
                    ToastManager.getInstance().show(R.string.edit_nickname_too_long);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        updateConfirmButton();
    }

    /**
     * Both gender views share this handler. The clicked id decides the stored value, and it moves
     * the highlight color and selected background to that label while resetting the other.
     */
    @OnClick({R.id.register_profile_gender_female, R.id.register_profile_gender_male})
    public void onGenderClicks(View view) {
        AnalyticsTracker.trackClickEvent("OnGender", getPageId(), 0, null, null, getCurrentUserId(), null);
        switch (view.getId()) {
            case R.id.register_profile_gender_female:
                gender = 2;
                mFemaleText.setTextColor(Color.parseColor("#ef3340"));
                mMaleText.setTextColor(Color.parseColor("#999999"));
                mFemaleText.setBackgroundResource(R.drawable.reg_profile_gender_selected_bg);
                mMaleText.setBackgroundResource(R.drawable.reg_profile_gender_un_selected_bg);
                break;
            case R.id.register_profile_gender_male:
                gender = 1;
                mFemaleText.setTextColor(Color.parseColor("#999999"));
                mMaleText.setTextColor(Color.parseColor("#ef3340"));
                mFemaleText.setBackgroundResource(R.drawable.reg_profile_gender_un_selected_bg);
                mMaleText.setBackgroundResource(R.drawable.reg_profile_gender_selected_bg);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, and passes this page's id.
        presenter.cacheAvatarKey(getPageId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.release();
        // Cancelling the pending timer keeps a delayed onCompleted from calling checkUserName
        // after the presenter is released.
        if (nicknameCheckSubscription != null) {
            nicknameCheckSubscription.unsubscribe();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 8993 is the request code that avatarClick passes to the photo chooser. resultCode is not
        // checked; the code only requires that data is present.
        if (requestCode == 8993 && data != null) {
            List<String> selectPhotos = data.getStringArrayListExtra("photo_chosen");
            // Every chosen path is uploaded, but only the first is previewed; a null or empty list
            // changes nothing.
            if (selectPhotos != null && selectPhotos.size() != 0) {
                presenter.uploadImages(selectPhotos);
                mAvatarImage.setImage(new File(selectPhotos.get(0)));
                mAvatarTextHint.setText(R.string.create_user_change_avatar);
            }
        }
    }

    /**
     * Special characters are tested on the raw text, while the width limits apply to the trimmed
     * text. Only a nickname of width 4 to 30 inclusive reaches checkNickname. For example, width 3
     * gives the too-short toast, width 31 gives the too-long one, and widths 4 and 30 both pass.
     */
    @OnClick(R.id.register_profile_confirm)
    public void clickSubmit() {
        String nickname = mNickNameInput.getText().toString();
        String nicknameTrim = nickname.trim();
        int nicknameLength = StringUtils.displayWidth(nicknameTrim);

        // Any space is rejected here first, including a leading or trailing one that trim would
        // have removed.
        if (StringUtils.hasSpecialCharacters(nickname) || nickname.contains(" ")) {
            ToastManager.getInstance().show(R.string.edit_nickname_special_char);
        } else if (nicknameLength < 4) {
            //长度小于4
            ToastManager.getInstance().show(R.string.edit_nickname_too_short);
        } else if (nicknameLength > 30) {
            //长度大于30
            ToastManager.getInstance().show(R.string.edit_nickname_too_long);
        } else {
            AnalyticsTracker.trackClickEvent("ToBeauty", getPageId(), 0, null, null, getCurrentUserId(), null);
            presenter.checkNickname(nicknameTrim);
        }
    }

    /**
     * Uses the accountType argument, not the field. The skin id and name are URL-encoded through
     * ErrorHandler.urlEncode, the nickname is sent untrimmed as typed, and the birthday is sent as
     * the label's current text. Any exception from these steps, encoding included, is caught and
     * its message shown as a toast.
     */
    public void submitProfile(int accountType) {
        try {
            IdNamePair skinType = new IdNamePair();
            skinType.id = ErrorHandler.urlEncode(String.valueOf(skinTypeIndex));
            skinType.name = ErrorHandler.urlEncode(ProfileLabelUtils.getSkinTypeName(skinTypeIndex, this));
            presenter.register(
                    accountType,
                    area, mobile, password, captcha,
                    mNickNameInput.getText().toString(),
                    mBirthdayText.getText().toString(),
                    skinType,
                    bindingAccount,
                    gender
                    );
        } catch (Exception e) {
            ToastManager.getInstance().show(e.getMessage());
        }
    }

    /**
     * Reports RESULT_OK to the caller before closing.
     */
    public void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.register_profile_avatar_container)
    public void avatarClick() {
        AnalyticsTracker.trackClickEvent("OnPhoto", getPageId(), 0, null, null, getCurrentUserId(), null);
        // Request code 8993 must match the check in onActivityResult for the chosen photo to be
        // picked up.
        getNavigator().openPhotoChooseForResult((Object) this, 8993, (List) null);
    }

    @OnClick(R.id.register_profile_birthday_text_container)
    public void birthdayClick() {
        AnalyticsTracker.trackClickEvent("OnBirthday", getPageId(), 0, null, null, getCurrentUserId(), null);
        // The chooser opens on birthYear, birthMonth and birthDay, which hold either the defaults
        // or the last accepted date.
        final ProfileDialogDateChooseView dateChooseView =
                new ProfileDialogDateChooseView(this, birthYear, birthMonth, birthDay);
        final MaterialDialog dialog =
                new MaterialDialog.Builder(this)
                        .customView(dateChooseView, false)
                        .build();
        dateChooseView.setListener(new ProfileDialogDateChooseView.OnDateChooseListener() {
            @Override
            public void onConfirm(int year, int month, int day) {
                // Calendar.MONTH is zero-based, hence the +1 to compare with the chooser's months.
                // A date after today is refused and the dialog stays open. For example, if today
                // is month 6, day 15 of the current year, day 16 of month 6 is refused and day 15
                // is accepted.
                Calendar now = Calendar.getInstance();
                int currentYear = now.get(Calendar.YEAR);
                int currentMonth = now.get(Calendar.MONTH) + 1;
                int currentDay = now.get(Calendar.DAY_OF_MONTH);
                if ((year > currentYear)
                        || (year == currentYear && month > currentMonth)
                        || (year == currentYear && month == currentMonth && day > currentDay)) {
                    ToastManager.getInstance().show(R.string.birthday_choose_after_now);
                } else {
                    // An accepted date is stored so that reopening the chooser starts from it.
                    birthYear = year;
                    birthMonth = month;
                    birthDay = day;
                    mBirthdayText.setText(ErrorHandler.formatDateChinese(year, month, day));
                    mBirthdayText.setTextColor(Color.parseColor("#222222"));
                    dialog.dismiss();
                }
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @OnClick(R.id.register_profile_skinType_text_container)
    public void skinTypeClick() {
        AnalyticsTracker.trackClickEvent("OnSkin", getPageId(), 0, null, null, getCurrentUserId(), null);
        final ProfileSkinTypeChooseView skinTypeChooseView = new ProfileSkinTypeChooseView(this);
        // Preselects the stored index after converting it with toItemIndex.
        skinTypeChooseView.setItemStatus(skinTypeChooseView.toItemIndex(skinTypeIndex));
        final MaterialDialog dialog =
                new MaterialDialog.Builder(this)
                        .customView(skinTypeChooseView, false)
                        .build();

        skinTypeChooseView.setListener(new ProfileSkinTypeChooseView.OnSkinTypeSelectedListener() {
            @Override
            public void onSkinTypeSelected(String skinTypeName, int indexInItems) {
                // The chooser's indexInItems is stored as is; submitProfile and the next opening
                // both use it.
                skinTypeIndex = indexInItems;
                mSkinTypeText.setText(skinTypeName);
                mSkinTypeText.setTextColor(Color.parseColor("#222222"));
                // The dialog is closed from the onCompleted() callback rather than inside this listener.
                Observable.empty().delay(100, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LoggingSubscriber<Object>() {
                            // Runs on the main thread 100 ms after the selection, which is where
                            // the dialog must be dismissed.
                            @Override
                            public void onCompleted() {
                                dialog.dismiss();
                            }
                        });
            }
        });
        dialog.show();
    }

    /**
     * Shows or hides the taken-nickname tag, stores the flag and recomputes the confirm button.
     */
    public void setNicknameExist(boolean exist) {
        mNicknameExistTag.setVisibility(exist ? View.VISIBLE : View.GONE);
        this.nicknameExists = exist;
        updateConfirmButton();
    }

    /**
     * This is the only place the button's enabled state is set. It is enabled only when the
     * nickname is known not to exist and the field is non-empty.
     */
    private void updateConfirmButton() {
        if (!nicknameExists && mNickNameInput.length() != 0) {
            mConfirmButton.setBackgroundResource(R.drawable.shape_primary_color_round_rect_btn_bg);
            mConfirmButton.setEnabled(true);
        } else {
            mConfirmButton.setBackgroundResource(R.drawable.shape_primary_color_round_rect_btn_disable_bg);
            mConfirmButton.setEnabled(false);
        }
    }

    @Override
    public String getPageId() {
        // The page id sent with every analytics event here and passed to cacheAvatarKey.
        return "CompleteMyInfo";
    }

    /**
     * Returns the account type read from the Intent.
     */
    public int getAccountType() {
        return accountType;
    }
}
