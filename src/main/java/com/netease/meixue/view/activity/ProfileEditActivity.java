/*
 * Lets the user edit their profile and sends each change to ProfileEditPresenter as soon as it is
 * made. onCreate asks the presenter to load the user detail. bindUserDetail then fills the labels
 * and the local fields (gender, skin type, region, birthday, signature) that seed each chooser.
 * Gender, skin type, region and birthday are picked in MaterialDialogs, whose listeners update the
 * label, the field and the presenter only when the value changed. Nickname, signature, avatar and
 * background open other screens, and their results come back through onActivityResult, keyed by
 * the request code used to open them. On destroy, the presenter's current detail is posted on
 * RxBus.
 */
package com.netease.meixue.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.generic.RoundingParams;
import com.netease.meixue.R;
import com.netease.meixue.data.model.UserDetail;
import com.netease.meixue.data.model.UserProfile;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.di.component.DaggerMeixueComponent;
import com.netease.meixue.event.UserDetailHolder;
import com.netease.meixue.presenter.ProfileEditPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.ProfileLabelUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.others.ProfileDialogDateChooseView;
import com.netease.meixue.view.others.ProfileDialogRegionChooseView;
import com.netease.meixue.view.others.ProfileDialogSimpleChooseView;
import com.netease.meixue.view.others.ProfileSkinTypeChooseView;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.BeautyImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ProfileEditActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these views. ProfileEditActivity_ViewBinding assigns them
     * directly, so they cannot be private.
     */
    @BindView(R.id.profile_edit_avatar_image) BeautyImageView mAvatarImage;
    @BindView(R.id.profile_edit_background_image) BeautyImageView mBackgroundImage;

    @BindView(R.id.profile_edit_text_nickname) TextView mNicknameText;
    @BindView(R.id.profile_edit_text_gender) TextView mGenderText;
    @BindView(R.id.profile_edit_text_skin_type) TextView mSkinTypeText;
    @BindView(R.id.profile_edit_text_birthday) TextView mBirthdayText;
    @BindView(R.id.profile_edit_text_location) TextView mRegionText;
    @BindView(R.id.profile_edit_text_introduce) TextView mSignatureText;

    @Inject
    ProfileEditPresenter presenter;

    /**
     * These start non-null so the change check in regionClick has something to compare against
     * before bindUserDetail copies the loaded ids.
     */
    private String provinceId = "";
    private String cityId = "";
    /**
     * Set in onCreate from resource defaults and passed to the region chooser as its starting
     * selection. bindUserDetail replaces them only with non-empty loaded names.
     */
    private String province;
    private String city;
    private int gender;
    private int skinTypeId;
    private String signature;
    /**
     * Starting date for the birthday picker when the loaded birthday is the unset marker.
     * Otherwise bindUserDetail overwrites it, and each confirmed pick overwrites it too.
     */
    private int birthYear = 1990;
    private int birthMonth = 1;
    private int birthDay = 1;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ProfileEditActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection fills presenter, which attachView and loadUserDetail below depend on.
        DaggerMeixueComponent.builder()
                .appComponent(getApplicationComponent()).activityModule(getActivityModule()).build()
                .inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);
        ButterKnife.bind(this);
        presenter.attachView(this);
        setIsToolbarVisible(true);
        setToolbarTitle(R.string.activity_title_profile_edit);

        province = getString(R.string.region_default_province);
        city = getString(R.string.region_default_city);

        // Draws the avatar as a circle with a thin border.
        RoundingParams roundingParams = RoundingParams.asCircle();
        roundingParams.setBorder(Color.parseColor("#f1c9ca"), 1.2f);
        roundingParams.setRoundAsCircle(true);
        mAvatarImage.getHierarchy().setRoundingParams(roundingParams);

        presenter.loadUserDetail(false);
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled first. The detail the presenter holds at that point, with
        // every edit applied so far, is then broadcast to RxBus subscribers.
        presenter.cancelRequests();
        RxBus.getInstance().post(new UserDetailHolder(presenter.getUserDetail()));
        super.onDestroy();
    }

    @OnClick(R.id.profile_edit_item_nickname) public void nicknameClick() {
        AnalyticsTracker.trackClickEvent("OnNick", getPageId(), 0, null, null, getCurrentUserId(), null);
        // Request code 1 is matched by case 1 in onActivityResult. The current label text is
        // passed as the starting nickname.
        getNavigator().openProfileEditNickname(this,
                1,
                mNicknameText.getText().toString());
    }

    @OnClick(R.id.profile_edit_item_avatar) public void avatarClick() {
        AnalyticsTracker.trackClickEvent("OnPhoto", getPageId(), 0, null, null, getCurrentUserId(), null);

        // Request code 8993 is matched in onActivityResult, which shows the first chosen path as
        // the avatar and uploads it.
        getNavigator().openPhotoChooseForResult((Object) this,
                8993, (List) null);
    }

    @OnClick(R.id.profile_edit_item_gender) public void genderClick() {
        AnalyticsTracker.trackClickEvent("OnGender", getPageId(), 0, null, null, getCurrentUserId(), null);

        // The chooser opens preselected on the stored gender. Choosing the same value again only
        // closes the dialog, and no request is sent.
        ProfileDialogSimpleChooseView view = new ProfileDialogSimpleChooseView(this);
        view.setupContentGenderDefault(gender);
        final MaterialDialog dialog = new MaterialDialog.Builder(ProfileEditActivity.this).customView(view, false).build();
        view.setListener(new ProfileDialogSimpleChooseView.OnValueSelectedListener() {
            @Override
            public void onValueSelected(String name, int id) {
                if (gender != id) {
                    gender = id;
                    mGenderText.setText(ProfileLabelUtils.getGenderLabel(gender, ProfileEditActivity.this));
                    presenter.updateGender(id);
                }

                dismissAfterDelay(dialog);
            }
        });
        dialog.show();
    }

    @OnClick(R.id.profile_edit_item_location) public void regionClick() {
        AnalyticsTracker.trackClickEvent("OnArea", getPageId(), 0, null, null, getCurrentUserId(), null);

        final ProfileDialogRegionChooseView view = new ProfileDialogRegionChooseView(this, province, city);
        final MaterialDialog dialog = new MaterialDialog.Builder(ProfileEditActivity.this).customView(view, false).build();
        view.setListener(new ProfileDialogRegionChooseView.OnRegionChooseListener() {
            @Override
            public void onConfirm(String currentProvince, String currentProvinceId, String currentCity, String currentCityId) {
                // Counts as a change when either id differs. A null stored id skips its half of
                // the test. Example: stored p1/c1 confirmed as p1/c2 fails the province test but
                // passes the city test, so all four fields, the label and the presenter are
                // updated.
                if ((provinceId != null && !provinceId.equals(currentProvinceId)) ||
                        (cityId != null && !cityId.equals(currentCityId))) {
                    provinceId = currentProvinceId;
                    cityId = currentCityId;
                    province = currentProvince;
                    city = currentCity;

                    mRegionText.setText(currentProvince + " " + currentCity);

                    presenter.updateRegion(currentProvince, currentProvinceId, currentCity, currentCityId);
                }

                dismissAfterDelay(dialog);
            }

            @Override
            public void onCancel() {
                dismissAfterDelay(dialog);
            }
        });
        dialog.show();
    }

    @OnClick(R.id.profile_edit_item_skin_type) public void skinTypeClick() {
        AnalyticsTracker.trackClickEvent("OnSkin", getPageId(), 0, null, null, getCurrentUserId(), null);

        ProfileSkinTypeChooseView view = new ProfileSkinTypeChooseView(this);
        // The stored skin type id is mapped to the chooser's item index so the current type
        // appears selected.
        view.setItemStatus(view.toItemIndex(skinTypeId));
        final MaterialDialog dialog = new MaterialDialog.Builder(this).customView(view, false).build();
        view.setListener(new ProfileSkinTypeChooseView.OnSkinTypeSelectedListener() {
            @Override
            public void onSkinTypeSelected(String name, int id) {
                if (skinTypeId != id) {
                    skinTypeId = id;

                    mSkinTypeText.setText(name);
                    presenter.updateSkinType(id, name);
                }

                dismissAfterDelay(dialog);
            }
        });
        dialog.show();
    }

    @OnClick(R.id.profile_edit_item_introduce) public void signatureClick() {
        // Request code 35 is matched by case 35 in onActivityResult. The stored signature is
        // passed as the starting text.
        getNavigator().openProfileEditSignature(this,
                35, signature);
    }

    @OnClick(R.id.profile_edit_item_birthday) public void birthdayClick() {
        AnalyticsTracker.trackClickEvent("OnBirthday", getPageId(), 0, null, null, getCurrentUserId(), null);

        ProfileDialogDateChooseView view = new ProfileDialogDateChooseView(this,
                birthYear, birthMonth, birthDay);
        final MaterialDialog dialog = new MaterialDialog.Builder(this).customView(view, false).build();
        view.setListener(new ProfileDialogDateChooseView.OnDateChooseListener() {
            @Override
            public void onConfirm(int year, int month, int day) {
                Calendar calendar = Calendar.getInstance();
                int nowYear = calendar.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0, so 1 is added to compare with the picker's 1-based
                // month.
                int nowMonth = calendar.get(Calendar.MONTH) + 1;
                int nowDay = calendar.get(Calendar.DAY_OF_MONTH);

                // Rejects any date after today on the device clock. Example: if today is day 10 of
                // month 3, picking day 11 of month 3 in the same year shows the toast. The early
                // return leaves the dialog open and the fields unchanged.
                if (year > nowYear ||
                        (year == nowYear && month > nowMonth) ||
                        (year == nowYear && month == nowMonth && day > nowDay)) {
                    ToastManager.getInstance().show(R.string.birthday_choose_after_now);
                    return;
                }

                birthYear = year;
                birthMonth = month;
                birthDay = day;

                // A confirmed past date is always saved, even if it equals the stored one, unlike
                // the gender, region and skin type choosers.
                mBirthdayText.setText(ErrorHandler.formatDateChinese(year, month, day));
                presenter.updateBirthday(year, month, day);
                dismissAfterDelay(dialog);
            }

            @Override
            public void onCancel() {
                dismissAfterDelay(dialog);
            }
        });
        dialog.show();
    }

    /**
     * Observable.empty completes at once. delay moves that completion 100 ms later onto a
     * background scheduler, and observeOn brings it back to the main thread, where the dialog can
     * be dismissed. The subscription is not kept, so it cannot be cancelled.
     */
    private void dismissAfterDelay(final Dialog dialog) {
        Observable.empty()
                .delay(100L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new LoggingSubscriber<Object>() {
            @Override public void onCompleted() {
                dialog.dismiss();
            }
        });

    }

    @OnClick(R.id.profile_edit_item_background) public void profileBgClick() {
        AnalyticsTracker.trackClickEvent("OnBackground", getPageId(), 0, null, null, getCurrentUserId(), null);

        // Request code 8995 is matched in onActivityResult, which shows the chosen path as the
        // background and uploads it.
        getNavigator().openPhotoChooseForResult((Object) this, 8995, (List) null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only requestCode is checked and resultCode is ignored. A returning screen that sets no
        // data leaves the profile untouched.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    String newName = data.getStringExtra(ProfileEditNicknameActivity.NEW_NAME);
                    mNicknameText.setText(newName);
                    // The UserProfile sent to the presenter carries only the nickname, so the
                    // presenter receives just that one change.
                    UserProfile profile = new UserProfile();
                    profile.nickname = newName;
                    presenter.applyProfile(profile);
                }
                break;
            case 35:
                if (data != null) {
                    String newSignature = data.getStringExtra("new_signature");
                    mSignatureText.setText(newSignature);
                    // The field is also updated so the next signatureClick opens with the new
                    // text.
                    signature = newSignature;
                    UserProfile profile = new UserProfile();
                    profile.signature = signature;
                    presenter.applyProfile(profile);
                }
                break;
            case 8993:
                if (data != null) {
                    ArrayList<String> chosen = data.getStringArrayListExtra("photo_chosen");
                    if (chosen != null && chosen.size() != 0) {
                        // Only the first chosen path is used. It is shown locally right away,
                        // before uploadImages (kind 1 here, 2 for the background) runs. An empty
                        // or missing list shows a failure toast instead.
                        final String path = chosen.get(0);
                        mAvatarImage.setImage(new File(path));
                        mAvatarImage.setVisibility(View.VISIBLE);
                        presenter.uploadImages(path, 1, this);
                    } else {
                        ToastManager.getInstance().show(R.string.avatar_change_failed);
                    }
                }
                break;
            case 8995:
                if (data != null) {
                    ArrayList<String> chosen = data.getStringArrayListExtra("photo_chosen");
                    if (chosen != null && chosen.size() != 0) {
                        final String path = chosen.get(0);
                        mBackgroundImage.setImage(new File(path));
                        mBackgroundImage.setVisibility(View.VISIBLE);
                        presenter.uploadImages(path, 2, this);
                    } else {
                        ToastManager.getInstance().show(R.string.profile_bg_change_failed);
                    }
                }
                break;
        }
    }

    /**
     * Copies a loaded UserDetail into the labels and into the fields that later seed each chooser
     * and change check.
     */
    public void bindUserDetail(UserDetail userDetail) {
        mAvatarImage.setImage(userDetail.avatarUrl);
        // An empty avatar or background URL hides that image instead of showing an empty frame.
        mAvatarImage.setVisibility(TextUtils.isEmpty(userDetail.avatarUrl) ? View.GONE : View.VISIBLE);
        mBackgroundImage.setImage(userDetail.customBackground);
        mBackgroundImage.setVisibility(TextUtils.isEmpty(userDetail.customBackground) ? View.GONE : View.VISIBLE);
        mNicknameText.setText(userDetail.name);

        gender = userDetail.gender;
        // 1 shows the male label, 2 the female label, and any other value the unknown label. The
        // raw value is still stored in gender.
        switch (userDetail.gender) {
            case 1:
                mGenderText.setText(R.string.profile_gender_male);
                break;
            case 2:
                mGenderText.setText(R.string.profile_gender_female);
                break;
            default:
                mGenderText.setText(R.string.profile_gender_unknow);
                break;
        }

        try {
            // The skin type id arrives as a string. If it is not numeric, the exception is only
            // printed and skinTypeId keeps its previous value.
            skinTypeId = userDetail.skinType != null ? Integer.valueOf(userDetail.skinType.id) : 0;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        mSkinTypeText.setText(userDetail.skinType == null ? null : ProfileLabelUtils.getSkinTypeLabel(userDetail.skinType, this));

        // 1900-01-01 UTC marks an unset birthday
        if (userDetail.birthday == -2209017600000L) {
            mBirthdayText.setText(null);
        } else {
            // The timestamp is split in the device's default time zone, and the month is converted
            // to 1-based so it matches the picker.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(userDetail.birthday);
            birthYear = calendar.get(Calendar.YEAR);
            birthMonth = calendar.get(Calendar.MONTH) + 1;
            birthDay = calendar.get(Calendar.DAY_OF_MONTH);
            mBirthdayText.setText(ErrorHandler.formatDate(userDetail.birthday));
        }

        if (userDetail.region == null
                || userDetail.region.province == null
                || userDetail.region.city == null) {
            mRegionText.setText(null);
        } else {
            // The ids are copied as soon as region, province and city exist, even if their names
            // are missing.
            provinceId = userDetail.region.province.id;
            cityId = userDetail.region.city.id;

            if (!TextUtils.isEmpty(userDetail.region.province.name)) {
                province = userDetail.region.province.name;
            }
            if (!TextUtils.isEmpty(userDetail.region.city.name)) {
                city = userDetail.region.city.name;
            }

            // The label is blanked if either name is null. An empty but non-null name still
            // produces a label, e.g. "" and a city name give " " followed by the city, while the
            // stored province stays at its default.
            if (userDetail.region.province.name == null
                    || userDetail.region.city.name == null) {
                mRegionText.setText(null);
            } else {
                mRegionText.setText(userDetail.region.province.name + " " + userDetail.region.city.name);
            }
        }

        signature = userDetail.signature;
        mSignatureText.setText(signature);
    }

    @Override
    public String getPageId() {
        // Passed as the page id in every analytics click event on this screen.
        return "EditMyInfo";
    }
}
