/*
 * Checks at construction whether the app may draw overlays; if not, it turns off
 * ReportHelper.screenshotEnabled and asks the user for the permission. MIUI devices take the
 * legacy path, other devices are checked only from API 25, and below that nothing is done. The
 * prompt appears while a count stored in BugEasePrefs is at least 1. The dialog's listener classes
 * lower, zero or restore that count and call back into openOverlaySettings and
 * showManualPermissionDialog.
 */
package com.netease.bugease.report;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.netease.bugease.BugEaseResourceIds.LayoutResourceIds;
import com.netease.bugease.BugEaseResourceIds.ViewResourceIds;
import com.netease.bugease.capture.BugEasePrefs;
import com.netease.bugease.capture.DialogUtils;
import com.netease.bugease.capture.ReportHelper;
import com.netease.bugease.capture.SystemUtils;

import java.lang.reflect.Field;

public class OverlayPermissionHelper {

    public OverlayPermissionHelper(Context context) {
        if(SystemUtils.isMiui()) {
            checkOverlayPermissionLegacy(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            checkOverlayPermission(context);
        }
    }

    private void checkOverlayPermission(Context context) {
        // Screenshots are turned off before the dialog is shown, so they stay off even when the
        // prompt count hides the dialog.
        if(ReportHelper.screenshotEnabled && !hasOverlayPermission(context)) {

            ReportHelper.screenshotEnabled = false;
            showOverlayPermissionDialog(context);
        }
    }

    private void checkOverlayPermissionLegacy(Context context) {
        if(ReportHelper.screenshotEnabled) {
            // On MIUI only version 8 and later is checked; earlier MIUI versions keep screenshots
            // enabled.
            if(SystemUtils.isMiui() && SystemUtils.getMiuiVersion() >= 8) {
                if(!hasOverlayPermissionCompat(context)) {

                    ReportHelper.screenshotEnabled = false;
                    showOverlayPermissionDialog(context);
                }
            }
        }
    }

    /**
     * canDrawOverlays is looked up by reflection; any failure, including a missing method, counts
     * as no permission.
     */
    private boolean hasOverlayPermission(Context context) {
        boolean result = false;
        try {
            result = (boolean) Settings.class
                    .getDeclaredMethod("canDrawOverlays", Context.class)
                    .invoke(null, context);
        } catch (Exception ignore) {}
        return result;
    }

    private boolean hasOverlayPermissionCompat(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // pre-API 23
            return SystemUtils.isLegacyOverlayAllowed(context);
        } else {
            // API 23 and later
            return hasOverlayPermission(context);
        }
    }

    private void showOverlayPermissionDialog(Context context) {
        // A count of 0 or less means the user declined for good or already went to settings, so
        // nothing is shown.
        int count = BugEasePrefs.getPermissionDialogOpenTime(context);
        if(count >= 1) {

            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(LayoutResourceIds.bugease_dialog_with_checkbox, null, false);
            final Dialog dialog = DialogUtils.createBaseDialog(context, layout);

            // Not cancelable, so the dialog closes only through the later or enable button, and
            // each of these stores a new count.
            dialog.setCancelable(false);

            TextView headerView = (TextView) layout.findViewById(ViewResourceIds.bugease_dialog_title);
            headerView.setText("BugEase需要开启悬浮窗权限");

            TextView msgView = (TextView) layout.findViewById(ViewResourceIds.bugease_dialog_msg);
            msgView.setText("您的BugEase正处于悬浮窗模式，悬浮窗设置关闭会导致您无法上报问题。");

            CheckBox checkBox = (CheckBox) layout.findViewById(ViewResourceIds.bugease_dialog_check);
            // Each listener gets the count read above, so unchecking can restore it and later can
            // store it minus one.
            checkBox.setOnCheckedChangeListener(new OverlayCheckedListener(this, checkBox, context, count));

            TextView negative = (TextView) layout.findViewById(ViewResourceIds.tv_negative);
            negative.setText("暂不开启");
            negative.setOnClickListener(new OverlayLaterListener(this, context, count, dialog));

            TextView positive = (TextView) layout.findViewById(ViewResourceIds.tv_positive);
            positive.setText("去开启");
            positive.setOnClickListener(new OverlayGrantListener(this, context, dialog));

            dialog.show();
        }
    }

    /**
     * OverlayGrantListener falls back to this when the settings screen cannot be reached. The
     * message names the app from networkClient, or uses a generic phrase when the name is empty.
     */
    final void showManualPermissionDialog(final Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(LayoutResourceIds.bugease_dialog_with_title, null, false);
        final Dialog dialog = DialogUtils.createBaseDialog(context, layout);

        TextView headerView = (TextView) layout.findViewById(ViewResourceIds.bugease_dialog_title);
        headerView.setText("请手动开启悬浮窗权限");

        TextView msgView = (TextView) layout.findViewById(ViewResourceIds.bugease_dialog_msg);
        String appName = ReportHelper.networkClient.getAppName();
        msgView.setText("请前往“设置—全部设置—应用—" + (TextUtils.isEmpty(appName) ? "选择您当前的应用" : appName) + "—显示悬浮窗—打开”");

        TextView confirmButton = (TextView) layout.findViewById(ViewResourceIds.bugease_btn_ok);
        confirmButton.setOnClickListener(new OverlayDismissListener(this, dialog));

        dialog.show();
    }

    /**
     * Returns true only when the settings activity was started. A missing field, or no activity to
     * handle the intent, returns false, so the caller shows manual instructions.
     */
    final boolean openOverlaySettings(Context context) {
        try {
            // If the draw over permission is not available open the settings screen
            // to grant the permission.
            Field actionField = Settings.class.getDeclaredField(
                    "ACTION_MANAGE_OVERLAY_PERMISSION");
            Intent intent = new Intent(actionField.get(null).toString());
            // The new-task flag is needed because the context may not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
            return true;
        }catch (Exception ex){
            return false;
        }
    }

}
