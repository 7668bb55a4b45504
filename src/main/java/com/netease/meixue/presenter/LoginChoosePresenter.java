/*
 * Drives a login screen through third-party account binding. Each loginWith method starts a
 * SocialBinder flow, and a successful binding goes to composeHelper.bindAccount with a
 * LoginSubscriber. When the reply arrives, code 200 logs the user in. Then the "userRecommend"
 * setting is fetched, and whether that fetch succeeds or fails, handleLoginResult tells the
 * activity to finish login or, for 612, to start binding with the account. onActivityResult
 * forwards results to the weibo or qq platform by type. logout unsubscribes both requests and
 * releases composeHelper.
 */
package com.netease.meixue.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.auth.AuthCodeRequest;
import com.netease.meixue.data.rx.app.TagSettingUseCase;
import com.netease.meixue.data.model.AppSetting;
import com.netease.meixue.data.model.BindingAccount;
import com.netease.meixue.data.model.LoginResult;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.model.BindingAccountModel;
import com.netease.meixue.social.SocialBinder;
import com.netease.meixue.social.lib.ShareManager;
import com.netease.meixue.view.activity.LoginChooseActivity;
import com.netease.meixue.view.toast.ToastManager;

import java.util.List;

import javax.inject.Inject;

public class LoginChoosePresenter {

    @Inject
    TagSettingUseCase recommendRepository;

    @Inject
    AuthCodeRequest loginRepository;

    @Inject
    ActivityNavigator weiboHelper;

    @Inject
    ShareManager shareHelper;

    @Inject
    AccountManager userManager;

    @Inject
    SocialBinder thirdPartyLogin;

    @Inject
    AccountBindingPresenter2 composeHelper;

    /**
     * Set by setView. bindAccount, handleLoginResult and onActivityResult use it without a null
     * check, so setView must come first.
     */
    private LoginChooseActivity activity;

    @Inject
    public LoginChoosePresenter() {}

    public void logout() {
        recommendRepository.unsubscribe();
        loginRepository.unsubscribe();

        composeHelper.release();
    }

    public void composeAction(String event) {
        composeHelper.sendVerificationCode(event);
    }

    public boolean loginWithQq(Activity activity) {
        // Starts binding through bindWechat. The outcome arrives later by callback, so the
        // returned true says nothing about success, and empty failure messages show no toast.
        thirdPartyLogin.bindWechat(activity, new SocialBinder.BindingCallback() {
            @Override
            public void onSuccess(int type, BindingAccount account) {
                bindAccount(account);
            }

            @Override
            public void onFailure(int type, String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastManager.getInstance().show(message);
                }
            }
        });
        return true;
    }

    public boolean loginWithWeibo(Activity activity) {
        // Same flow as above, started through bindQq.
        thirdPartyLogin.bindQq(activity, new SocialBinder.BindingCallback() {
            @Override
            public void onSuccess(int type, BindingAccount account) {
                bindAccount(account);
            }

            @Override
            public void onFailure(int type, String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastManager.getInstance().show(message);
                }
            }
        });
        return true;
    }

    public void loginWithWechat(Activity activity) {
        // Same flow again, through bindWeibo; this one returns nothing.
        thirdPartyLogin.bindWeibo(activity, new SocialBinder.BindingCallback() {
            @Override
            public void onSuccess(int type, BindingAccount account) {
                bindAccount(account);
            }

            @Override
            public void onFailure(int type, String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastManager.getInstance().show(message);
                }
            }
        });
    }

    public void bindWeibo(Activity activity, boolean isFragment) {
        weiboHelper.openUrsLogin(activity, 4112, isFragment);
    }

    private void bindAccount(BindingAccount account) {
        // The account is wrapped in a model and passed with three null arguments. The reply goes
        // to a LoginSubscriber that holds the same account object, so a 612 reply can fill it in.
        BindingAccountModel model = new BindingAccountModel();
        model.setData(account);
        composeHelper.bindAccount(activity, null, null, null, model, new LoginSubscriber(account));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, int type) {

        // Type 2 forwards the result to the "weibo" platform and type 3 to "qq"; any other type is
        // ignored.
        switch (type) {
            case 2:
                ShareManager.getInstance(activity).getPlatform("weibo").onActivityResult(requestCode, resultCode, data);
                break;
            case 3:
                ShareManager.getInstance(activity).getPlatform("qq").onActivityResult(requestCode, resultCode, data);
                break;
            default:
                break;
        }
    }

    public void setView(LoginChooseActivity activity) {
        this.activity = activity;
    }

    private class LoginSubscriber extends LoggingSubscriber<LoginResult> {

        private BindingAccount account;

        @Override
        public void onNext(LoginResult result) {
            handleBinding(result);
        }

        LoginSubscriber(BindingAccount account) {
            this.account = account;
        }

        public void handleBinding(final LoginResult result) {
            if (result.code == 200) {
                // login successfully
                userManager.login(result.account, result.user, false);
            }

            // The setting fetch runs after every reply, whatever its code.
            recommendRepository.setKeys("userRecommend");
            recommendRepository.subscribe(new LoggingSubscriber<List<AppSetting>>() {
                @Override
                public void onNext(List<AppSetting> settings) {
                    handleSettings(settings);
                }

                public void handleSettings(List<AppSetting> settings) {
                    // The settings are saved before handleLoginResult runs.
                    userManager.saveRecommendSetting(settings);
                    handleLoginResult(result, account);
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    // A failed setting fetch still leads to handleLoginResult, so it does not hold
                    // up login.
                    handleLoginResult(result, account);
                }
            });
        }

        @Override
        public void onError(Throwable e) {
            // A failed binding request only shows a toast; the setting fetch and the activity are
            // not reached.
            ToastManager.getInstance().show(e.getMessage());
        }
    }

    private void handleLoginResult(LoginResult result, BindingAccount account){
        // 200: logged in, 612: account still needs binding
        if (result.code == 200) {
            activity.onLoginSuccess();
        } else if (result.code == 612) {
            // A 612 reply copies the returned user's name and avatar onto the account before
            // binding starts; without a user the account keeps its own values. Codes other than
            // 200 and 612 do nothing here.
            if (result.user != null) {
                account.nickname = result.user.name;
                account.imageUrl = result.user.avatarUrl;
            }
            activity.startAccountBinding(account);
        }
    }

}
