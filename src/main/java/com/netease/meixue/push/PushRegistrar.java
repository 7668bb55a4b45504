/*
 * Sets up push delivery on the device and ties the push identity to the signed-in account. A
 * single, lazily created instance gets its AccountManager and RxBus from the push component and
 * then listens on the bus. A ContentImage event binds the account, and any other ContentBase event
 * unbinds it. Devices that report HUAWEI or OPPO as manufacturer use the Huawei push SDK with
 * tags; other devices use the MiPush client with a user account and an alias. A static check
 * prompts the user to turn notifications on when they are off.
 */
package com.netease.meixue.push;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.huawei.android.pushagent.api.PushManager;
import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.BaseApplication;
import com.netease.meixue.R;
import com.netease.meixue.content.ContentBase;
import com.netease.meixue.content.ContentImage;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.dialogfragment.HolderDialogFragment;
import com.netease.meixue.view.dialogfragment.SizedHolderDialogFragment;
import com.netease.meixue.view.dialogfragment.holder.OpenPushHolder;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PushRegistrar {

    /**
     * Shared instance, created on the first getInstance call and kept in the static field
     * afterwards.
     */
    private static PushRegistrar instance;

    @Inject
    AccountManager accountManager;

    @Inject
    RxBus eventBus;

    private Context context;

    public static PushRegistrar getInstance() {
        if (instance == null) {
            // Built on first use, with AndroidApplication.me as its context.
            instance = new PushRegistrar(AndroidApplication.me);
        }
        return instance;
    }

    private PushRegistrar(Context context) {
        this.context = context;

        // Injection has to finish before the subscription below, because eventBus and
        // accountManager are only set by inject.
        PushComponentImpl.builder()
                          .setAppComponent(AndroidApplication.me.getApplicationComponent())
                          .build()
                          .inject(this);

        // Every ContentBase posted on the bus triggers either a bind or an unbind. Only the
        // ContentImage subtype binds.
        eventBus.toObservable(ContentBase.class).subscribe(new rx.functions.Action1<ContentBase>() {
            @Override
            public void call(ContentBase o) {
                if (o instanceof ContentImage) {
                    bindAccount();
                } else {
                    unbindAccount();
                }
            }
        });
    }

    /**
     * Creates the notification channel and picks one push provider. On HUAWEI and OPPO it also
     * unregisters MiPush, so the device does not receive through both providers.
     */
    public void setupPush() {
        // Notification channels exist only from API 26, so the channel is created only on those
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            String id = context.getString(R.string.meixue_push_channel);
            CharSequence name = context.getString(R.string.netease_beauty);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            notificationManager.createNotificationChannel(mChannel);
        }

        if (DeviceUtils.isManufacturer("HUAWEI") || DeviceUtils.isManufacturer("OPPO")) {
            requestHuaweiToken();
            unregisterMiPush();
        } else {
            registerMiPush();
        }
    }

    private void registerMiPush() {
        if (isMainProcess()) {
            String id = DeviceUtils.getMetaData(context, "MI_PUSH_APP_ID");
            String key = DeviceUtils.getMetaData(context, "MI_PUSH_APP_KEY");
            MiPushClient.registerPush(context, id, key);
        }
    }

    private void unregisterMiPush() {
        if (isMainProcess()) {
            MiPushClient.unregisterPush(context);
        }
    }

    private void requestHuaweiToken() {
        if (isMainProcess()) {
            PushManager.requestToken(context);
        }
    }

    /**
     * True only when a running process has this process's pid and a name equal to the package
     * name, which is the default main process. A null process list makes the loop throw
     * NullPointerException, and the catch turns that into false. The register, unregister and
     * token calls run only when this is true.
     */
    private boolean isMainProcess() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = manager.getRunningAppProcesses();
        try {
            String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo processInfo : runningApps) {
                if (processInfo.pid == android.os.Process.myPid() && packageName.equals(processInfo.processName)) {
                    return true;
                }
            }
            return false;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Needs a non-empty user id from AccountManager. The alias is that id, and the version tag is
     * "v" followed by the version name, so user 123 gives alias "123" and version name X gives
     * "vX".
     */
    public void bindAccount() {
        if (!TextUtils.isEmpty(accountManager.getUserId())) {
            log("登录信息有效," + (accountManager.hasSession() ? "匿名，" : " ") + accountManager.getUserId());
            String alias = "" + accountManager.getUserId();
            String version = "v" + DeviceUtils.getVersionName(context);
            // HUAWEI and OPPO devices send alias and version as a two-entry tag map through the
            // Huawei SDK.
            if (DeviceUtils.isManufacturer("HUAWEI") || DeviceUtils.isManufacturer("OPPO")) {
                Map<String, String> tags = new HashMap<>(2);
                tags.put("alias", alias);
                tags.put("version", version);
                PushManager.setTags(context, tags);
            } else {
                String regId = MiPushClient.getRegId(context);
                // Without a MiPush registration id, this call only starts registration. The
                // account and alias are not set until bindAccount runs again.
                if (TextUtils.isEmpty(regId)) {
                    registerMiPush();
                } else {
                    MiPushClient.setUserAccount(context, accountManager.getUserId(), null);
                    MiPushClient.setAlias(context, alias, null);
                }
            }
        } else {
            log("无登录信息, 不绑定帐号");
        }
    }

    // Logging is disabled.
    private void log(String message) {
    }

    /**
     * Clears what bindAccount set. Only devices whose manufacturer is HUAWEI take the tag path;
     * every other device, OPPO included, clears MiPush aliases and user accounts.
     */
    public void unbindAccount() {
        if (DeviceUtils.isManufacturer("HUAWEI")) {
            Map<String, String> tags = PushManager.getTags(context);
            if (tags == null || tags.isEmpty()) {
                return;
            }
            // Copies the tag keys into a list, so the version key can be removed without touching
            // the map the SDK returned.
            List<String> unbindTags = (List<String>) Lists.newArrayList(tags.keySet());
            if (unbindTags == null || unbindTags.isEmpty()) {
                return;
            }
            String keyVersion = null;
            // The version tag is kept and only the other keys are deleted. For example, tags
            // {alias, version} leave ["alias"] to delete.
            for (String key : unbindTags) {
                if ("version".equals(key)) {
                    keyVersion = key;
                    break;
                }
            }
            if (keyVersion != null) {
                unbindTags.remove(keyVersion);
            }
            PushManager.deleteTags(context, unbindTags);
        } else {
            // Each alias and user account currently registered with MiPush is unset one by one. A
            // null or empty list skips its loop.
            List<String> aliasList = MiPushClient.getAllAlias(context);
            if (aliasList != null && aliasList.size() > 0) {
                for (String tmpAlias : aliasList) {
                    MiPushClient.unsetAlias(context, tmpAlias, null);
                    log("unbind alias:" + tmpAlias);
                }
            }
            List<String> accountList = MiPushClient.getAllUserAccount(context);
            if (accountList != null && accountList.size() > 0) {
                for (String tmpAccount : accountList) {
                    MiPushClient.unsetUserAccount(context, tmpAccount, null);
                    log("unbind account:" + tmpAccount);
                }
            }
        }
    }

    /**
     * Returns the current notification setting at once. When notifications are off, the dialog is
     * posted to the main looper, so the prompt appears on the main thread after the caller's
     * current work. actionName becomes the dialog's message.
     */
    public static boolean checkNotificationsEnabled(String className, final String actionName) {
        boolean enabled = NotificationManagerCompat.from(BaseApplication.me).areNotificationsEnabled();
        if (!enabled) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showOpenPushDialog(actionName);
                }
            }, 0);
        }
        return enabled;
    }

    private static void showOpenPushDialog(String message) {
        // Shows the dialog only over a tracked top activity that is a BaseActivity and is not
        // finishing, since the dialog needs its support fragment manager. Otherwise the prompt is
        // dropped.
        Activity activity = ActivityTracker.getInstance().getTopActivity();
        if (activity != null && activity instanceof BaseActivity) {
            HolderDialogFragment dialog =
                SizedHolderDialogFragment.newInstance(new OpenPushHolder(activity, message));
            if (!((BaseActivity) activity).isFinishing()) {
                dialog.show(((BaseActivity) activity).getSupportFragmentManager(), "openPush");
            }
        }
    }

}
