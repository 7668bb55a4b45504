/*
 * Implements ButterKnife binding for ProfileEditActivity. The constructor finds eight display
 * views and assigns them into the activity's fields. It also finds eight clickable rows and gives
 * each a debouncing listener that calls the matching click handler on the activity. unbind
 * reverses this: it clears the fields, detaches each listener and drops the target, so calling it
 * a second time throws.
 */
package com.netease.meixue.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class ProfileEditActivity_ViewBinding<T extends ProfileEditActivity> implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The rows are kept only so unbind can detach their listeners.
   */
  private View nicknameItemView;
  private View avatarItemView;
  private View genderItemView;
  private View regionItemView;
  private View skinTypeItemView;
  private View signatureItemView;
  private View birthdayItemView;
  private View backgroundItemView;

  public ProfileEditActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the given field if the id is not in
    // the layout or the view is of another type.
    target.mAvatarImage = finder.findRequiredViewAsType(source, R.id.profile_edit_avatar_image, "field 'mAvatarImage'", BeautyImageView.class);
    target.mBackgroundImage = finder.findRequiredViewAsType(source, R.id.profile_edit_background_image, "field 'mBackgroundImage'", BeautyImageView.class);
    target.mNicknameText = finder.findRequiredViewAsType(source, R.id.profile_edit_text_nickname, "field 'mNicknameText'", TextView.class);
    target.mGenderText = finder.findRequiredViewAsType(source, R.id.profile_edit_text_gender, "field 'mGenderText'", TextView.class);
    target.mSkinTypeText = finder.findRequiredViewAsType(source, R.id.profile_edit_text_skin_type, "field 'mSkinTypeText'", TextView.class);
    target.mBirthdayText = finder.findRequiredViewAsType(source, R.id.profile_edit_text_birthday, "field 'mBirthdayText'", TextView.class);
    target.mRegionText = finder.findRequiredViewAsType(source, R.id.profile_edit_text_location, "field 'mRegionText'", TextView.class);
    target.mSignatureText = finder.findRequiredViewAsType(source, R.id.profile_edit_text_introduce, "field 'mSignatureText'", TextView.class);
    nicknameItemView = finder.findRequiredView(source, R.id.profile_edit_item_nickname, "method 'nicknameClick'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // opens one dialog or screen rather than two.
    nicknameItemView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nicknameClick();
      }

    });
    avatarItemView = finder.findRequiredView(source, R.id.profile_edit_item_avatar, "method 'avatarClick'");
    avatarItemView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatarClick();
      }

    });
    genderItemView = finder.findRequiredView(source, R.id.profile_edit_item_gender, "method 'genderClick'");
    genderItemView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.genderClick();
      }

    });
    regionItemView = finder.findRequiredView(source, R.id.profile_edit_item_location, "method 'regionClick'");
    regionItemView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regionClick();
      }

    });
    skinTypeItemView = finder.findRequiredView(source, R.id.profile_edit_item_skin_type, "method 'skinTypeClick'");
    skinTypeItemView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skinTypeClick();
      }

    });
    signatureItemView = finder.findRequiredView(source, R.id.profile_edit_item_introduce, "method 'signatureClick'");
    signatureItemView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signatureClick();
      }

    });
    birthdayItemView = finder.findRequiredView(source, R.id.profile_edit_item_birthday, "method 'birthdayClick'");
    birthdayItemView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.birthdayClick();
      }

    });
    // The background row calls profileBgClick, the only handler whose name does not follow the
    // row's id.
    backgroundItemView = finder.findRequiredView(source, R.id.profile_edit_item_background, "method 'profileBgClick'");
    backgroundItemView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileBgClick();
      }

    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of failing on the already-nulled row views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvatarImage = null;
    target.mBackgroundImage = null;
    target.mNicknameText = null;
    target.mGenderText = null;
    target.mSkinTypeText = null;
    target.mBirthdayText = null;
    target.mRegionText = null;
    target.mSignatureText = null;

    // Removing each listener stops the row from holding a reference back to the activity through
    // the listener.
    nicknameItemView.setOnClickListener(null);
    nicknameItemView = null;
    avatarItemView.setOnClickListener(null);
    avatarItemView = null;
    genderItemView.setOnClickListener(null);
    genderItemView = null;
    regionItemView.setOnClickListener(null);
    regionItemView = null;
    skinTypeItemView.setOnClickListener(null);
    skinTypeItemView = null;
    signatureItemView.setOnClickListener(null);
    signatureItemView = null;
    birthdayItemView.setOnClickListener(null);
    birthdayItemView = null;
    backgroundItemView.setOnClickListener(null);
    backgroundItemView = null;

    this.target = null;
  }
}
