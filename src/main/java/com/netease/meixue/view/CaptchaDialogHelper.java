/*
 * Shows a loading dialog while it fetches the "captchaMissing" app setting, then replaces it with
 * a dialog built around a CaptchaReceiveDialogView filled with that setting's text, the area code
 * and the phone number. The fetch runs through the injected use case. On success, the first
 * setting's string value, when its type is 0, is passed through StringUtils.unescapeJava and
 * handed on. On an error, or with any other result, the dialog opens with null text. Both dialogs
 * are kept in fields so dismissDialogs and cancel can close them, and cancel also drops the
 * pending fetch.
 */
package com.netease.meixue.view;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.model.AppSetting;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.rx.app.TagSettingUseCase;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.StringUtils;

import java.util.List;

public class CaptchaDialogHelper {
    private TagSettingUseCase repository;
    private Activity activity;
    private ActivityNavigator activityNavigator;
    private MaterialDialog loadingDialog;
    private MaterialDialog captchaDialog;
    private String areaCode;
    private String phoneNumber;
    private AccountManager session;

    public CaptchaDialogHelper(Activity activity, AccountManager session, ActivityNavigator activityNavigator,
                               TagSettingUseCase repository, String areaCode, String phoneNumber){
        this.activity = activity;
        this.activityNavigator = activityNavigator;
        this.repository = repository;
        this.areaCode = areaCode;
        this.phoneNumber = phoneNumber;
        this.session = session;

    }

    public void showCaptchaDialog(AccountManager session, String source){
        dismissDialogs();
        loadingDialog = new MaterialDialog.Builder(activity).progress(true,0).content(R.string.loading_dialog_content)
                .show();
        // Drops any earlier request before re-keying the use case, so a repeated call starts a
        // fresh fetch.
        repository.unsubscribe();
        repository.setKeys("captchaMissing");
        repository.subscribe(new LoggingSubscriber(){

            @Override
            public void onNext(Object listObject) {
                List<AppSetting> objects = (List<AppSetting>) listObject;
                onSettingsLoaded(objects);
            }

            public void onSettingsLoaded(List<AppSetting> settings){

                String captchaInput = null;
                // A null or empty list, a null first entry, a type other than 0 or a non-string
                // value all leave captchaInput null, and the dialog still opens without that text.
                if(settings != null && settings.size() != 0) {
                    AppSetting setting = settings.get(0);
                    if (setting != null && setting.type == 0) {
                        Object valueObject = settings.get(0).value;
                        if (valueObject instanceof String) {
                            captchaInput = StringUtils.unescapeJava((String) valueObject);
                        }
                    }
                }

                showCaptchaReceiveDialog(captchaInput, session ,source);
            }

            @Override
            public void onError(Throwable e) {
                // A failed fetch still opens the captcha dialog, just with no setting text.
                showCaptchaReceiveDialog(null,session,source);
            }

        });


    }


    private void showCaptchaReceiveDialog(String captchaInput, AccountManager session, String source) {

        // Closes the loading dialog, and any earlier captcha dialog, before the new one is built.
        dismissDialogs();
        CaptchaReceiveDialogView captchaReceiveView = new CaptchaReceiveDialogView(
                activity, activityNavigator, session, source);
        // shouldRefresh is read from the session stored at construction, while the session
        // argument goes to the view's constructor.
        captchaReceiveView.bindInfo(captchaInput,areaCode, phoneNumber, this.session.shouldRefresh());
        captchaDialog = new MaterialDialog.Builder(activity).customView(captchaReceiveView, false).build();
        // The view gets its dialog only after the dialog is built around it.
        captchaReceiveView.setDialog(captchaDialog);

        captchaDialog.show();

    }

    public void cancel(){

        repository.unsubscribe();

        dismissDialogs();
    }

    public void dismissDialogs(){
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }

        if(captchaDialog != null && captchaDialog.isShowing())
        {
            captchaDialog.dismiss();
        }
    }


}
