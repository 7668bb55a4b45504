/*
 * Manages the linked social accounts shown on the account settings screen. loadBindings fetches
 * the bound list into a map keyed by account type and pushes it to the activity. bind either
 * submits the given tokens directly (type 0) or, for types 2, 3 and 4, first runs a social
 * authorization and submits the account it returns; unbind submits the stored account of a type.
 * Each successful bind or unbind reloads the list, and errors become toasts; setView must come
 * first, and release unsubscribes the requests.
 */
package com.netease.meixue.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;

import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.model.BindingAccount;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.request.EmptyRequest;
import com.netease.meixue.data.request.NamedCountRequest;
import com.netease.meixue.data.request.StringIntegerRequest;
import com.netease.meixue.data.auth.AuthCodeRequest;
import com.netease.meixue.data.auth.PasswordRequest;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.model.BindingAccountModel;
import com.netease.meixue.social.SocialBinder;
import com.netease.meixue.social.lib.ShareManager;
import com.netease.meixue.view.activity.AccountSettingActivity;
import com.netease.meixue.view.toast.ToastManager;

import java.util.List;

import javax.inject.Inject;

public class AccountBindingPresenter {

    @Inject
    EmptyRequest bindingListRepository;    // get all bindings
    @Inject
    StringIntegerRequest bindRepository;    // bind an account
    @Inject
    NamedCountRequest unbindRepository;    // unbind an account

    @Inject
    SocialBinder socialAuthManager;
    @Inject
    AuthCodeRequest userRepository;
    @Inject
    PasswordRequest mobileRepository;
    @Inject
    ShareManager socialManager;

    @Inject
    AccountManager userManager;

    /**
     * Last type passed to bind, returned by getBindingType.
     */
    private int bindingType;

    /**
     * Bound accounts keyed by their type, rebuilt each time a non-null list loads.
     */
    private SparseArray<BindingAccount> boundAccounts = new SparseArray<>();

    /**
     * Target view, null until setView; loadBindings does nothing while it is null.
     */
    private AccountSettingActivity settingActivity;

    @Inject
    public AccountBindingPresenter() {

    }

    public void setView(AccountSettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    /**
     * Unsubscribes each of the five requests this presenter drives.
     */
    public void release() {
        bindingListRepository.unsubscribe();
        bindRepository.unsubscribe();
        mobileRepository.unsubscribe();
        userRepository.unsubscribe();
        unbindRepository.unsubscribe();
    }

    public void loadBindings() {
        if (settingActivity == null) {
            return;
        }

        // user stays null unless the account manager reports shouldRefresh, and showUser receives
        // it either way.
        User user = null;

        if (userManager.shouldRefresh()) {
            user = userManager.getCurrentUser();
        }

        settingActivity.showUser(user);
        // The list arrives in BindingListCallback, which fills boundAccounts and updates the view.
        bindingListRepository.subscribe(new BindingListCallback());
    }

    public void unbind(int type) {
        // A type with no loaded account is ignored, so unbinding relies on loadBindings having
        // completed first.
        BindingAccount account = boundAccounts.get(type);
        if (account != null) {
            unbindRepository.update(account.accessToken, account.openId, account.type);
            unbindRepository.subscribe(new UnbindCallback());
        }
    }

    /**
     * Types other than 0, 2, 3 and 4 only record bindingType and send nothing.
     */
    public void bind(final int type, final BindingAccountModel bindingAccount) {
        bindingType = type;

        switch (bindingType) {
            // Type 0 uses the tokens already in the given model, with no authorization step.
            case 0: {
                bindRepository.setParams(bindingAccount.accessToken, bindingAccount.openId, bindingAccount.unionId, type);
                bindRepository.subscribe(new BindCallback());
                break;
            }

            // The Weibo, QQ and WeChat cases differ only in the binder method called. Each
            // callback submits the returned account under the outer type and ignores a null
            // account.
            case 2: {
                SocialBinder.BindingCallback weiboCallback = new SocialBinder.BindingCallback() {
                    @Override
                    public void onSuccess(int platform, BindingAccount account) {
                        if (account != null) {
                            bindRepository.setParams(account.accessToken, account.openId, account.unionId, type);
                            bindRepository.subscribe(new BindCallback());
                        }
                    }

                    @Override
                    public void onFailure(int type, String message) {
                        // A failure with an empty or null message shows no toast.
                        if (!TextUtils.isEmpty(message)) {
                            ToastManager.getInstance().show(message);
                        }
                    }
                };
                socialAuthManager.bindWeibo(settingActivity, weiboCallback);
                break;
            }

            case 3: {
                SocialBinder.BindingCallback qqCallback = new SocialBinder.BindingCallback() {
                    @Override
                    public void onSuccess(int platform, BindingAccount account) {
                        if (account != null) {
                            bindRepository.setParams(account.accessToken, account.openId, account.unionId, type);
                            bindRepository.subscribe(new BindCallback());
                        }
                    }

                    @Override
                    public void onFailure(int type, String message) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastManager.getInstance().show(message);
                        }
                    }
                };
                socialAuthManager.bindQq(settingActivity, qqCallback);
                break;
            }

            case 4: {
                SocialBinder.BindingCallback wechatCallback = new SocialBinder.BindingCallback() {
                    @Override
                    public void onSuccess(int platform, BindingAccount account) {
                        if (account != null) {
                            bindRepository.setParams(account.accessToken, account.openId, account.unionId, type);
                            bindRepository.subscribe(new BindCallback());
                        }
                    }

                    @Override
                    public void onFailure(int type, String message) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastManager.getInstance().show(message);
                        }
                    }
                };
                socialAuthManager.bindWechat(settingActivity, wechatCallback);
                break;
            }
        }
    }

    /**
     * Forwards the activity result to the share platform's handler only for platforms 2 and 3; any
     * other platform gets nothing.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, int platform) {
        switch (platform) {
            case 2:
                ShareManager.getInstance(settingActivity).getPlatform("weibo").onActivityResult(requestCode, resultCode, data);
                break;
            case 3:
                ShareManager.getInstance(settingActivity).getPlatform("qq").onActivityResult(requestCode, resultCode, data);
                break;
            default:
                break;
        }
    }

    public int getBindingType() {
        return bindingType;
    }

    public BindingAccount getBoundAccount(int accountType) {
        return boundAccounts.get(accountType);
    }

    private class BindingListCallback extends LoggingSubscriber<List<BindingAccount>> {

        @Override
        public void onNext(List<BindingAccount> bindingAccounts) {
            onBindingsLoaded(bindingAccounts);
        }

        /**
         * A null list leaves the previous map and view untouched. Otherwise the map is rebuilt,
         * and if two accounts share a type the later one wins.
         */
        public void onBindingsLoaded(List<BindingAccount> bindingAccounts) {
            if (bindingAccounts != null) {
                boundAccounts.clear();

                for (BindingAccount account : bindingAccounts) {
                    boundAccounts.put(account.type, account);
                }

                settingActivity.updateBindings(boundAccounts);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (!TextUtils.isEmpty(e.getMessage())) {
                ToastManager.getInstance().show(e.getMessage());
            }
        }

    }

    private class BindCallback extends LoggingSubscriber<Void> {

        @Override
        public void onNext(Void aVoid) {
            onBindSuccess(aVoid);
        }

        /**
         * Reloads the list so the screen shows the new binding.
         */
        public void onBindSuccess(Void aVoid) {
            ToastManager.getInstance().show(R.string.bind_success);

            loadBindings();
        }

        @Override
        public void onError(Throwable e) {
            ToastManager.getInstance().show(e.getMessage());
        }
    }

    private class UnbindCallback extends LoggingSubscriber<Boolean> {

        @Override
        public void onNext(Boolean aBoolean) {
            onUnbindSuccess(aBoolean);
        }

        /**
         * Any emitted value counts as success; the Boolean is not checked before the reload.
         */
        public void onUnbindSuccess(Boolean aBoolean) {
            ToastManager.getInstance().show(R.string.unbind_success);

            loadBindings();
        }

        @Override
        public void onError(Throwable e) {
            if (!TextUtils.isEmpty(e.getMessage())) {
                ToastManager.getInstance().show(e.getMessage());
            }
        }
    }
}
