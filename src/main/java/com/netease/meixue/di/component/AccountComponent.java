/*
 * Wires the account, login, profile, settings, mobile-binding, user-content list and feedback
 * screens to their dependencies. Each inject method fills the @Inject members of the object passed
 * in. The values come from the listed modules and from whatever AppComponent exposes through its
 * provision methods. A caller builds this component with an AppComponent instance, then calls the
 * inject overload that matches the target's type.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.adapter.AnswerListController;
import com.netease.meixue.di.data.ActivityModule;
import com.netease.meixue.di.data.ApiModule;
import com.netease.meixue.di.data.DataModule2;
import com.netease.meixue.di.data.FollowModule;
import com.netease.meixue.di.data.ImgRepositoryModule;
import com.netease.meixue.di.data.ProductRepositoryModule;
import com.netease.meixue.di.data.RepositoryModule3;
import com.netease.meixue.di.data.UseCaseModule2;
import com.netease.meixue.view.activity.AccountSettingActivity;
import com.netease.meixue.view.activity.CaptchaActivity;
import com.netease.meixue.view.activity.CreateUserProfileActivity;
import com.netease.meixue.view.activity.InternalShareActivity;
import com.netease.meixue.view.activity.LoginChooseActivity;
import com.netease.meixue.view.activity.MobileBindingBindActivity;
import com.netease.meixue.view.activity.MobileBindingChangeActivity;
import com.netease.meixue.view.activity.MobileBindingEditActivity;
import com.netease.meixue.view.activity.MobilePasswordActivity;
import com.netease.meixue.view.activity.NotificationSettingActivity;
import com.netease.meixue.view.activity.PhoneAreaActivity;
import com.netease.meixue.view.activity.ProfileEditActivity;
import com.netease.meixue.view.activity.ProfileEditNicknameActivity;
import com.netease.meixue.view.activity.ProfileEditSignatureActivity;
import com.netease.meixue.view.activity.RegisterPhoneInputActivity;
import com.netease.meixue.view.activity.ShippingAddressActivity;
import com.netease.meixue.view.activity.URSLoginActivity;
import com.netease.meixue.view.activity.WelcomeActivity;
import com.netease.meixue.view.fragment.FansFragment;
import com.netease.meixue.view.fragment.FeedBackAdviceFragment;
import com.netease.meixue.view.fragment.FeedBackErrorResFragment;
import com.netease.meixue.view.fragment.FeedBackMissingFragment;
import com.netease.meixue.view.fragment.FeedbackOrderFragment;
import com.netease.meixue.view.fragment.FollowsFragment;
import com.netease.meixue.view.fragment.UserAnswersFragment;
import com.netease.meixue.view.fragment.UserHomeFragment;
import com.netease.meixue.view.fragment.UserListFragment;
import com.netease.meixue.view.fragment.UserRepoListFragment;
import com.netease.meixue.view.fragment.UserVideoListFragment;

import dagger.Component;

/**
 * Bindings come only from these eight modules plus AppComponent's provision methods. If a target
 * needs a type that neither source offers, the build fails rather than the app at run time. Adding
 * a screen may therefore mean adding a module to this list.
 */
@Component(
        modules = {
                ActivityModule.class,
                DataModule2.class,
                ImgRepositoryModule.class,
                RepositoryModule3.class,
                ProductRepositoryModule.class,
                FollowModule.class,
                UseCaseModule2.class,
                ApiModule.class
        },
        dependencies = AppComponent.class
)
public interface AccountComponent {
    // Dagger picks the overload by the parameter's declared type and injects members of that class
    // and its superclasses. A subclass passed through a listed parent's overload gets none of its
    // own @Inject fields filled.
    void inject(CreateUserProfileActivity createUserProfileActivity);

    void inject(CaptchaActivity captchaActivity);

    void inject(PhoneAreaActivity phoneAreaActivity);

    void inject(RegisterPhoneInputActivity registerPhoneInputActivity);

    void inject(MobilePasswordActivity mobilePasswordActivity);

    // Both login screens below reuse the parameter name loginActivity; only the parameter type
    // decides which overload runs.
    void inject(LoginChooseActivity loginActivity);

    void inject(URSLoginActivity loginActivity);

    // The two wxapi screens are written with full package paths because they sit outside the view
    // packages imported above.
    void inject(com.netease.meixue.wxapi.WXEntryActivity WXEntryActivity);

    void inject(com.netease.meixue.wxapi.WXPayEntryActivity wxPayEntryActivity);

    void inject(UserHomeFragment userHomeFragment);

    void inject(AccountSettingActivity accountSettingActivity);

    void inject(NotificationSettingActivity notificationSettingActivity);

    void inject(ProfileEditActivity profileEditActivity);

    void inject(ProfileEditNicknameActivity profileEditNicknameActivity);

    void inject(ProfileEditSignatureActivity profileEditSignatureActivity);

    void inject(UserVideoListFragment userVideoListFragment);

    void inject(WelcomeActivity welcomeActivity);

    void inject(FollowsFragment followsFragment);

    void inject(FansFragment fansFragment);

    void inject(InternalShareActivity internalShareActivity);

    void inject(MobileBindingBindActivity mobileBindingBindActivity);

    void inject(MobileBindingEditActivity mobileBindingEditActivity);

    void inject(MobileBindingChangeActivity mobileBindingChangeActivity);

    void inject(UserAnswersFragment userAnswersFragment);

    // Not every target is a screen: this controller from the adapter package also takes its
    // members from this component. Whoever creates it must call this method for its @Inject fields
    // to be set.
    void inject(AnswerListController answerListController);

    void inject(UserRepoListFragment userRepoListFragment);

    void inject(ShippingAddressActivity shippingAddressActivity);

    void inject(UserListFragment userListFragment);

    // The four feedback fragments share this component's bindings. Each still needs its own
    // overload because injection is resolved per declared type.
    void inject(FeedbackOrderFragment feedbackOrderFragment);
    void inject(FeedBackAdviceFragment feedbackAdviceFragment);
    void inject(FeedBackMissingFragment feedbackMissingFragment);
    void inject(FeedBackErrorResFragment feedbackErrorResFragment);
}
