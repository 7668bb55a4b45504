package com.netease.meixue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.netease.meixue.utils.logging.Logger;
import com.netease.meixue.view.toast.ToastManager;

/**
 * The "last warning" entry that list headers show when {@link BaseApplication#isShowLastWarning()}
 * is on: a tap on the entry shows the latest warning Logger.warn received. Also
 * opens an outside link from the home popup.
 */
public class WarningDialogHelper {

    /** Shows the latest recorded warning; nothing is shown before the first one. */
    public static void show() {
        String warning = Logger.getLastWarning();
        if (!TextUtils.isEmpty(warning)) {
            ToastManager.getInstance().showText(warning);
        }
    }

    /** Opens the url in the browser. */
    public static void open(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
