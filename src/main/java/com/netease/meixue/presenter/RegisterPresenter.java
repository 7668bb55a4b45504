/*
 * Runs account registration for the profile screen. attachView must come first: it fixes the
 * avatar cache path, and every later callback reports to that activity. An avatar is downloaded to
 * the cache file, compressed, uploaded through captchaRepo, and its NOS key kept in avatarKey,
 * which register later copies into the request. register stores the credentials and sends the
 * request through registerRepo. On success a third-party account is bound, otherwise a password
 * login follows, and both paths end by logging the session in and finishing the activity.
 */
package com.netease.meixue.presenter;

import android.content.Context;
import android.net.Uri;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.entity.NosImgEntity;
import com.netease.meixue.data.entity.RegisterUserEntity;
import com.netease.meixue.data.image.ActionListener;
import com.netease.meixue.data.image.ImageUtils;
import com.netease.meixue.data.model.AppSetting;
import com.netease.meixue.data.model.IdNamePair;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.IsNameExistResult;
import com.netease.meixue.data.model.LoginResult;
import com.netease.meixue.data.model.NosImage;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.data.rx.app.ShareSettingUseCase;
import com.netease.meixue.data.rx.app.TagSettingUseCase;
import com.netease.meixue.data.request.StringUseCase;
import com.netease.meixue.model.BindingAccountModel;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.view.activity.CreateUserProfileActivity;
import com.netease.meixue.view.toast.ToastManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class RegisterPresenter {

    @Inject
    ListFetch captchaRepo;

    @Inject
    StringUseCase accountRepo;

    @Inject
    AccountBindingPresenter2 registerRepo;

    @Inject
    ShareSettingUseCase settingsRepo;

    @Inject
    TagSettingUseCase userRepo;

    @Inject
    Context context;

    @Inject
    AccountManager session;

    /**
     * NOS key of the last uploaded avatar, set by AvatarUploadSubscriber. It stays null until an
     * upload succeeds, and register copies whatever value it holds at that moment.
     */
    private String avatarKey;

    /**
     * Chooses the path RegisterSubscriber takes after registration: true for any accountType other
     * than 1.
     */
    private boolean isThirdParty = false;

    private BindingAccountModel bindingAccount;
    /**
     * mobile, password and nickname are kept from register so that RegisterSubscriber can log in
     * once the account exists.
     */
    private String mobile;
    private String password;

    private String nickname;

    /**
     * Path of the social_avatar.jpg file in the activity's cache directory. It is set in
     * attachView, so uploadAvatar needs attachView to have run first.
     */
    private String avatarPath;
    /**
     * Holds the avatar download subscription. Once release unsubscribes it, RxJava unsubscribes
     * anything added later at once, so a released presenter cannot download again.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private CreateUserProfileActivity activity;

    @Inject
    public RegisterPresenter() {
    }

    /**
     * Cancels the three use-case subscriptions and the download subscription, and calls
     * registerRepo.release; captchaRepo is not unsubscribed here.
     */
    public void release() {
        userRepo.unsubscribe();
        accountRepo.unsubscribe();
        settingsRepo.unsubscribe();
        subscriptions.unsubscribe();
        registerRepo.release();
    }

    public void attachView(CreateUserProfileActivity view) {
        this.activity = view;
        avatarPath = new File(activity.getCacheDir(), "social_avatar.jpg").getAbsolutePath();
    }

    /**
     * Forwards the key to registerRepo.sendVerificationCode; the avatarKey field is not changed
     * here.
     */
    public void cacheAvatarKey(String key) {
        this.registerRepo.sendVerificationCode(key);
    }

    public void register(int accountType, String nameKey, String nameToken, String nicknameFinal, String verificationCode, String userName, String avatarKey, IdNamePair birthday, BindingAccountModel model, int resId) {
        isThirdParty = (accountType != 1);
        bindingAccount = model;
        this.mobile = nameKey;
        this.password = nameToken;
        this.nickname = nicknameFinal;
        RegisterUserEntity user = new RegisterUserEntity();
        user.deviceId = DeviceUtils.getAndroidId(AndroidApplication.me);
        // The avatarKey parameter, not the field, is parsed as the birthday date; the field is
        // what goes into avatarNOSKey below.
        user.birthday = String.valueOf(ErrorHandler.parseDate(avatarKey));
        user.type = accountType;
        user.area = nameKey;
        user.mobile = nameToken;
        user.password = nicknameFinal;
        user.nickname = userName;
        // birthday must not be null, because its id becomes the skin type.
        user.skinType = birthday.id;
        user.openId = (model != null) ? model.openId : null;
        user.accessToken = (model != null) ? model.accessToken : null;
        user.captcha = verificationCode;
        user.avatarNOSKey = this.avatarKey;
        // Only the JSON encoding and the register call are inside the try. An exception thrown by
        // either is shown as a toast instead of propagating.
        try{
            Gson gson = new GsonBuilder().create();
            // The binding model is serialised to JSON and URL-encoded; with no model there is no
            // third-party payload.
            user.thirdAccount = model == null ? null : ErrorHandler.urlEncode(gson.toJson(model));
            registerRepo.register(activity, user, new RegisterSubscriber());
        }catch (Exception ex){
            ToastManager.getInstance().show(ex.getMessage());
        }
    }

    public void uploadImages(List<String> selectedImages) {
        // Lists.transform returns a lazy view, so apply runs each time an element is read and
        // builds a new NosImgEntity on every access.
        List<NosImgEntity> pictureEntityList = Lists.transform(selectedImages, new Function<String, NosImgEntity>() {
            @Override
            public NosImgEntity apply(String imagePath) {
                NosImgEntity entity = new NosImgEntity();
                entity.setContext(context);
                entity.setUri(Uri.parse("file://" + imagePath));
                entity.setWanNOSObject(new com.netease.cloud.nos.android.core.WanNOSObject());
                return entity;
            }
        });
        // captchaRepo receives the whole list, and AvatarUploadSubscriber handles each Image it
        // emits.
        captchaRepo.setItems(pictureEntityList);
        captchaRepo.subscribe(new AvatarUploadSubscriber());
    }

    public void uploadAvatar(String avatarUrl) {
        File file = new File(avatarPath);
        // Deleting the old file first means the cache file only holds the latest download.
        if (file.exists()) {
            file.delete();
        }
        subscriptions.add(ImageUtils.downloadToFile(avatarUrl, avatarPath)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new LoggingSubscriber<File>() {
            @Override
            public void onNext(File file) {
                uploadFile(file);
            }

            void uploadFile(File imageFile) {
                List<String> filePathList = new ArrayList<>(1);
                filePathList.add(imageFile.getAbsolutePath());
                // Compression runs asynchronously. onBatchResult passes the compressed paths to
                // uploadImages, which completes the download, compress and upload chain.
                ImageUtils.compressImagesAsync(activity, filePathList, new ActionListener() {
                    @Override
                    public void onResult(String message) {
                        ToastManager.getInstance().show(message);
                    }

                    @Override
                    public void onBatchResult(List<String> fileList, List<Boolean> sizeInformation) {
                        uploadImages(fileList);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                ToastManager.getInstance().show(e.getMessage());
            }
        }));
    }

    /**
     * Both name checks reuse accountRepo through setId, and a later call replaces the id before
     * subscribing again. checkUserName reports whether the name exists to the activity, while
     * checkNickname ignores the result and goes on to submit the profile.
     */
    public void checkUserName(String name) {
        accountRepo.setId(name);
        accountRepo.subscribe(new ThirdPartyCheckSubscriber());
    }

    public void checkNickname(String name) {
        accountRepo.setId(name);
        accountRepo.subscribe(new NameCheckSubscriber());
    }

    private void onRegisterSuccess() {
        ToastManager.getInstance().show(R.string.toast_register_success);
        activity.finishWithResult();
    }

    private void bindThirdParty(BindingAccountModel accountModel) {
        // All credential arguments are null and only the binding model is passed.
        registerRepo.bindAccount(activity, null, null, null, accountModel, new LoginAndSettingsSubscriber());
    }

    public void loginByPassword(String username, String password, String loginToken) {
        // Passes loginToken, username and password to bindAccount in that order, with no binding
        // model.
        registerRepo.bindAccount(activity, loginToken, username, password, null, new RegisterLoginSubscriber());
    }

    private class AvatarUploadSubscriber extends LoggingSubscriber<Image> {
        @Override
        public void onNext(Image image) {
            onAvatarUploaded(image);
        }

        void onAvatarUploaded(Image image) {
            // Only a NosImage carries a key; any other Image leaves avatarKey unchanged.
            if (image instanceof NosImage) {
                avatarKey = ((NosImage) image).getKey();
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastManager.getInstance().show(e.getMessage());
        }
    }

    private class ThirdPartyCheckSubscriber extends LoggingSubscriber<IsNameExistResult> {
        @Override
        public void onNext(IsNameExistResult result) {
            onThirdPartyChecked(result);
        }

        void onThirdPartyChecked(IsNameExistResult result) {
            activity.setNicknameExist(result.isExist);
        }

        @Override
        public void onError(Throwable e) {
            // On error the activity is told the name does not exist.
            activity.setNicknameExist(false);
        }
    }

    private class NameCheckSubscriber extends LoggingSubscriber<IsNameExistResult> {
        @Override
        public void onNext(IsNameExistResult result) {
            onNameChecked(result);
        }

        void onNameChecked(IsNameExistResult result) {
            // The result is not inspected: any answer triggers submission with the activity's
            // account type.
            activity.submitProfile(activity.getAccountType());
        }

        @Override
        public void onError(Throwable e) {
            ToastManager.getInstance().show(e.getMessage());
        }
    }

    private class RegisterSubscriber extends LoggingSubscriber<Void> {
        @Override
        public void onNext(Void result) {
            onRegistered(result);
        }

        void onRegistered(Void result) {
            // isThirdParty, set by register, picks the route. Third-party accounts are bound
            // through LoginAndSettingsSubscriber, and all others log in through
            // RegisterLoginSubscriber.
            if (isThirdParty) {
                bindThirdParty(bindingAccount);
            } else {
                loginByPassword(password, nickname, mobile);
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastManager.getInstance().show(e.getMessage());
        }
    }

    private class LoginAndSettingsSubscriber extends LoggingSubscriber<LoginResult> {
        @Override
        public void onNext(LoginResult result) {
            onLoginWithSettings(result);
        }

        void onLoginWithSettings(LoginResult result) {
            // The session is logged in before the settings fetch starts. Both outcomes of that
            // fetch end in onRegisterSuccess, so a settings failure only loses the saved recommend
            // setting.
            session.login(result.account, result.user, false);
            userRepo.setKeys("userRecommend");
            userRepo.subscribe(new LoggingSubscriber<List<AppSetting>>() {
                @Override
                public void onNext(List<AppSetting> result) {
                    onSettingsLoaded(result);
                }

                void onSettingsLoaded(List<AppSetting> result) {
                    session.saveRecommendSetting(result);
                    onRegisterSuccess();
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    onRegisterSuccess();
                }
            });
        }

        @Override
        public void onError(Throwable e) {
            ToastManager.getInstance().show(e.getMessage());
        }
    }

    private class RegisterLoginSubscriber extends LoggingSubscriber<LoginResult> {
        @Override
        public void onNext(LoginResult result) {
            onLoggedIn(result);
        }

        void onLoggedIn(LoginResult result) {
            // Ends the same way as onRegisterSuccess, but no recommend setting is fetched.
            session.login(result.account, result.user, false);
            ToastManager.getInstance().show(R.string.toast_register_success);
            activity.finishWithResult();
        }

        @Override
        public void onError(Throwable e) {
            ToastManager.getInstance().show(e.getMessage());
        }
    }
}
