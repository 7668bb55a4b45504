/*
 * Wires CreateUserProfileActivity to its layout. The constructor looks up each @BindView field and
 * attaches listeners that call the @OnClick methods, and unbind undoes both. Views that carry a
 * listener are also kept in private fields, because unbind needs them to clear the listeners after
 * the activity's own fields are nulled. A binding can be released only once: after unbind, target
 * is null and a second call throws.
 */
package com.netease.meixue.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class CreateUserProfileActivity_ViewBinding<T extends CreateUserProfileActivity> implements Unbinder {
  /**
   * Cleared in unbind; null marks the binding as already released.
   */
  protected T target;

  /**
   * The same view as target.mConfirmButton, kept so unbind can remove its listener after that
   * field is nulled.
   */
  private View confirmContainer;

  private View femaleContainer;

  private View maleContainer;

  private View avatarContainer;

  private View birthdayContainer;

  private View skinTypeContainer;

  /**
   * Each findRequired call fails with a message naming the field or method when the view is
   * missing or of the wrong type, so a layout that lacks any of these ids cannot be bound.
   */
  public CreateUserProfileActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mAvatarImage = finder.findRequiredViewAsType(source, R.id.register_profile_avatar_image, "field 'mAvatarImage'", BeautyImageView.class);
    target.mNickNameInput = finder.findRequiredViewAsType(source, R.id.register_profile_nickname_input, "field 'mNickNameInput'", EditText.class);
    target.mBirthdayText = finder.findRequiredViewAsType(source, R.id.register_profile_birthday_text, "field 'mBirthdayText'", TextView.class);
    target.mSkinTypeText = finder.findRequiredViewAsType(source, R.id.register_profile_skinType_text, "field 'mSkinTypeText'", TextView.class);
    target.mNicknameExistTag = finder.findRequiredView(source, R.id.register_profile_nickname_exist, "field 'mNicknameExistTag'");
    View view;
    // The confirm view is both a field and the clickSubmit target, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.register_profile_confirm, "field 'mConfirmButton' and method 'clickSubmit'");
    target.mConfirmButton = view;
    confirmContainer = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable task runs on the main
    // thread, so a quick double tap calls clickSubmit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit();
      }
    });
    target.mAvatarTextHint = finder.findRequiredViewAsType(source, R.id.register_profile_avatar_text_hint, "field 'mAvatarTextHint'", TextView.class);
    target.mFemaleText = finder.findRequiredViewAsType(source, R.id.register_profile_gender_female_text, "field 'mFemaleText'", TextView.class);
    target.mMaleText = finder.findRequiredViewAsType(source, R.id.register_profile_gender_male_text, "field 'mMaleText'", TextView.class);
    // The female and male views share onGenderClicks, which tells them apart by the clicked view's
    // id.
    view = finder.findRequiredView(source, R.id.register_profile_gender_female, "method 'onGenderClicks'");
    femaleContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGenderClicks(v);
      }
    });
    view = finder.findRequiredView(source, R.id.register_profile_gender_male, "method 'onGenderClicks'");
    maleContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGenderClicks(v);
      }
    });
    view = finder.findRequiredView(source, R.id.register_profile_avatar_container, "method 'avatarClick'");
    avatarContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.avatarClick();
      }
    });
    view = finder.findRequiredView(source, R.id.register_profile_birthday_text_container, "method 'birthdayClick'");
    birthdayContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.birthdayClick();
      }
    });
    view = finder.findRequiredView(source, R.id.register_profile_skinType_text_container, "method 'skinTypeClick'");
    skinTypeContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skinTypeClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvatarImage = null;
    target.mNickNameInput = null;
    target.mBirthdayText = null;
    target.mSkinTypeText = null;
    target.mNicknameExistTag = null;
    target.mConfirmButton = null;
    target.mAvatarTextHint = null;
    target.mFemaleText = null;
    target.mMaleText = null;

    // Listeners are removed from the retained views so they no longer call into the activity.
    confirmContainer.setOnClickListener(null);
    confirmContainer = null;
    femaleContainer.setOnClickListener(null);
    femaleContainer = null;
    maleContainer.setOnClickListener(null);
    maleContainer = null;
    avatarContainer.setOnClickListener(null);
    avatarContainer = null;
    birthdayContainer.setOnClickListener(null);
    birthdayContainer = null;
    skinTypeContainer.setOnClickListener(null);
    skinTypeContainer = null;

    this.target = null;
  }
}
