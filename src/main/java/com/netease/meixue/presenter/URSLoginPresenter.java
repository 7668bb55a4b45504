/*
 * Logs in with a username and password through `SocialBinder`. On success it remembers the
 * username, then, depending on the screen's request code, either binds the account at once or
 * returns it to the caller. Binding results come back through `LoginSubscriber`: a code of 200
 * logs the account in, and every result then fetches the "userRecommend" setting before
 * `handleLoginResult` finishes the screen or opens the binding step. `attachView` must run before
 * `login`, because the callbacks use `view`.
 */
package com.netease.meixue.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.rx.app.TagSettingUseCase;
import com.netease.meixue.data.model.AppSetting;
import com.netease.meixue.data.model.BindingAccount;
import com.netease.meixue.data.model.LoginResult;
import com.netease.meixue.model.BindingAccountModel;
import com.netease.meixue.social.SocialBinder;
import com.netease.meixue.view.activity.URSLoginActivity;
import com.netease.meixue.view.toast.ToastManager;

import java.util.List;

import javax.inject.Inject;

public class URSLoginPresenter {
    @Inject
    Context context;
    @Inject
    TagSettingUseCase tagSettingUseCase;
    @Inject
    AccountBindingPresenter2 accountBindingPresenter;
    @Inject
    AccountManager accountManager;
    @Inject
    SocialBinder socialBinder;

    private URSLoginActivity view;
    private String pageId;

    public void attachView(URSLoginActivity view){
        this.view = view;
        accountBindingPresenter.setListener(view);
    }

    @Inject
    public URSLoginPresenter() {}

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void login(final String username, String password) {
        // Empty input shows a toast and returns before any network call.
        if (username == null || username.length() == 0) {
            ToastManager.getInstance().show(R.string.urs_login_empty_mail);
            return;
        }
        if(password == null || password.length()==0){
            ToastManager.getInstance().show(R.string.urs_login_empty_password);
            return;
        }
        socialBinder.bindUrs(view, username, password, new SocialBinder.BindingCallback() {
            @Override
            public void onSuccess(int provider, BindingAccount account) {
                // The username is saved under "urs_account" in the private "ne_beauty" preferences
                // for every successful bind, before the request code is checked.
                SharedPreferences sp = AndroidApplication.me.getSharedPreferences("ne_beauty", Context.MODE_PRIVATE);
                sp.edit().putString("urs_account", username).apply();

                view.dismissLoadingDialog2();

                // The screen's request code decides whether to bind right away or hand the account back.
                if (view.getRequestCode() == 4112) {
                    // Any request code other than these two does nothing beyond closing the
                    // dialog.
                    bindAccount(account);
                } else if (view.getRequestCode() == 4102) {
                    view.finishWithBinding(account);
                }
            }

            @Override
            public void onFailure(int provider, String message) {
                view.dismissLoadingDialog2();
                // A null or empty failure message closes the dialog without showing a toast.
                if (!TextUtils.isEmpty(message)) {
                    ToastManager.getInstance().show(message);
                }
            }
        });

    }

    private void handleLoginResult(LoginResult result, BindingAccount account) {
        // Codes other than 200 and 612 leave the screen as it is. For 612, the user's name and
        // avatar are copied onto the account when present, and then the binding screen opens.
        if (result.code == 200) {
            view.finishWithOk();
        } else if (result.code == 612) {
            if(result.user != null) {
                account.nickname = result.user.name;
                account.imageUrl = result.user.avatarUrl;
            }
            view.openBinding(account);
        }

    }

    private void bindAccount(BindingAccount account) {
        BindingAccountModel accountModel = new BindingAccountModel();
        accountModel.setData(account);
        // The subscriber keeps the account so `handleLoginResult` can enrich it later and pass it
        // on.
        accountBindingPresenter.bindAccount(view, null, null, null, accountModel, new LoginSubscriber(account));
    }

    public void sendVerificationCode(String phoneNumber) {
        accountBindingPresenter.sendVerificationCode(phoneNumber);
    }

    public void destroy() {
        // Stops any pending settings fetch and releases the binding presenter.
        tagSettingUseCase.unsubscribe();
        accountBindingPresenter.release();
    }

    private class LoginSubscriber extends LoggingSubscriber{
        private BindingAccount account;

        LoginSubscriber(BindingAccount account) {
            this.account = account;
        }

        @Override
        public void onNext(Object o) {
            handleLogin((LoginResult)o);
        }

        @Override
        public void onError(Throwable e) {
            ToastManager.getInstance().show(e.getMessage());
        }

        public void handleLogin(final LoginResult result){
            // Only a code of 200 logs the user in, but the settings fetch below runs for every
            // result.
            if (result.code == 200) {
                accountManager.login(result.account, result.user, false);
            }
            tagSettingUseCase.setKeys("userRecommend");
            tagSettingUseCase.subscribe(new LoggingSubscriber(){
                @Override
                public void onNext(Object o) {
                    handleRecommend((List<AppSetting>)o);
                }

                public void handleRecommend(List<AppSetting> settings){
                    accountManager.saveRecommendSetting(settings);
                    // The saved setting is stored before the screen moves on.
                    handleLoginResult(result, account);
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    // A failed settings fetch still calls `handleLoginResult`, so the login flow
                    // moves on either way.
                    handleLoginResult(result, account);
                }
            });
        }
    }
}
