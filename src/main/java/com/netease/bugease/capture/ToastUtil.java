/*
 * Shows toasts with custom layouts through one shared Toast built on ReportHelper.appContext,
 * which must be set before any call. Each call inflates a fresh view and sets it on the shared
 * Toast, so a new message replaces the content of the one before. showLong and showShort use the
 * plain layout centred on screen. showResult uses the layout with an icon, at the bottom.
 */
package com.netease.bugease.capture;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.bugease.BugEaseResourceIds;

public class ToastUtil {
    private static Toast toast;

    public static void showLong(String s){ //普通toast
        showToast(s, Toast.LENGTH_LONG);
    }
    public static void showShort(String s){ //普通toast
        showToast(s, Toast.LENGTH_SHORT);
    }

    private static void showToast(String s, int duration) {
        if (toast == null) {
            // Created once and then reused for every message from both showToast and showResult.
            toast = new Toast(ReportHelper.appContext);
        }
        View toastView = View.inflate(ReportHelper.appContext, BugEaseResourceIds.LayoutResourceIds.bugease_toast,null);
        toast.setView(toastView);
        TextView tv = (TextView) toastView.findViewById(BugEaseResourceIds.ViewResourceIds.toast_tv_content);
        tv.setText(s);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.show();
    }

    public static void showResult(int type,String s){//带图标的结果toast
        if (toast == null) {
            toast = new Toast(ReportHelper.appContext);
        }
        View toastView = View.inflate(ReportHelper.appContext, BugEaseResourceIds.LayoutResourceIds.bugease_toast_result,null);
        toast.setView(toastView);
        ImageView ic  = (ImageView) toastView.findViewById(BugEaseResourceIds.ViewResourceIds.bugease_ic_toast);
        // Types 3 and 4 pick an icon, and any other type hides the icon.
        if(type == 3)//anr
        {
            ic.setImageResource(BugEaseResourceIds.DrawableResourceIds.bugease_ic_toast_anr);

        }else if(type == 4)//load
        {
            ic.setImageResource(BugEaseResourceIds.DrawableResourceIds.bugease_ic_toast_load);
        }
        else{
            ic.setVisibility(View.GONE);
        }
        TextView tv = (TextView) toastView.findViewById(BugEaseResourceIds.ViewResourceIds.toast_tv_content);
        tv.setText(s);
        // Always long, stretched across the width at the bottom.
        toast.setGravity(Gravity.FILL_HORIZONTAL|Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }
}
