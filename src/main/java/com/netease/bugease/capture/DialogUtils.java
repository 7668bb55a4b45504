/*
 * Builds and configures the capture screen's dialogs. showCommentEditDialog is the main path: it
 * inflates the tag edit bar into a bottom dialog and seeds the editor with the tag's text. It then
 * wires the text watcher, Done action, send, cancel, dismiss and back-cancel listeners, which
 * share the dialog, editor and tag. It also adds a keyboard observer whose listener the dismiss
 * handler later detaches. The other methods create base, confirm, bottom and option dialogs or a
 * waiting dialog, delay showing the keyboard, and place a toast above a view.
 */
package com.netease.bugease.capture;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Handler;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.bugease.BugEaseResourceIds;
import com.netease.bugease.view.CommonDialog;
import com.netease.bugease.view.DragTagView;
import com.netease.bugease.view.WaitingDialog;

public class DialogUtils {

    public static Dialog createBaseDialog(Context context, View contentView) {
        Dialog dialog = new Dialog(context, BugEaseResourceIds.DialogResourceIds.bugease_base_dialog);
        // Content is laid out at wrap-content size in both directions.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(contentView, lp);
        return dialog;
    }

    public static CommonDialog createConfirmDialog(Context ctx, String title, String confirmText, int gravity, DialogInterface.OnClickListener confirmListener, DialogInterface.OnClickListener cancelListener) {
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(ctx);

        builder.setTitle(title, gravity);

        builder.setPositiveButton(confirmText, confirmListener);
        // The negative button text comes from the cancel string resource and is cast to String.
        builder.setNegativeButton((String) ctx.getResources().getText(BugEaseResourceIds.StringResourceIds.bugease_txt_cancel), cancelListener);

        return builder.create();
    }

    //loading
    public static WaitingDialog createTagSelectorView(Context ctx) {
        // The waiting dialog is created but not shown here.
        WaitingDialog loadingDialog = new WaitingDialog(ctx);
        return loadingDialog;
    }

    public static Dialog createBottomDialog(Activity activity, View contentView) {
        Dialog dialog = new Dialog(activity, BugEaseResourceIds.DialogResourceIds.bugease_tag_dialog);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false); // 外部点击不取消
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is set to the default display's full pixel width and the window is anchored to the
        // bottom; unlike createOptionDialog, a touch outside does not cancel it.
        lp.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM); // 设置靠下方显示
        return dialog;
    }

    public static Dialog createOptionDialog(Activity activity, View contentView) {
        Dialog dialog = new Dialog(activity, BugEaseResourceIds.DialogResourceIds.bugease_tag_dialog_option);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = activity.getWindowManager().getDefaultDisplay().getWidth();
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM); // 设置靠下方显示
        }
        return dialog;
    }

    public static Dialog showCommentEditDialog(final Context context, final DragTagView tagView, final boolean isNewTag) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View commentEditBar = inflater.inflate(BugEaseResourceIds.LayoutResourceIds.bugease_tag_edit_bar, null, false);

        // context must be an Activity: it is cast here and again for the keyboard observer's root
        // view.
        final Dialog dialog = createBottomDialog((Activity) context, commentEditBar);

        final EditText edit = (EditText) commentEditBar.findViewById(BugEaseResourceIds.ViewResourceIds.comment_edit);
        // The text before editing is captured once here so the cancel listener can restore it
        // after the watcher has copied live edits into the tag.
        final String initialTagContent = tagView.getText().toString();
        edit.setText(initialTagContent);
        // The filter allows 21 characters so that one over the limit reaches TagTextWatcher, which
        // cuts the text back to 20 and shows a toast; a 22nd character is blocked by the filter.
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(21)});

        final View btnSend = commentEditBar.findViewById(BugEaseResourceIds.ViewResourceIds.comment_send);
        final View btnCancel = commentEditBar.findViewById(BugEaseResourceIds.ViewResourceIds.comment_close);

        //根布局，键盘observer
        KeyboardObserver keyboardObserver = new KeyboardObserver((((ViewGroup) ((Activity) context).
                findViewById(android.R.id.content)).getChildAt(0)));
        KeyboardObserver.KeyboardListener keyboardListener = new ImageEditListener(context);
        keyboardObserver.addListener(keyboardListener);

        //输入字符变化的监听器
        TagTextWatcher edittextWacher = new TagTextWatcher(tagView, btnSend, edit, context);
        edit.addTextChangedListener(edittextWacher);

        //键盘回车事件 send动作的监听器
        TextView.OnEditorActionListener editorActionListener = new CommentEditorActionListener(edit, tagView, dialog);
        edit.setOnEditorActionListener(editorActionListener);

        // 按下send，确认修改或新建事件
        View.OnClickListener sendClickListener = new CommentSendClickListener(edit, tagView, dialog);
        btnSend.setOnClickListener(sendClickListener);

        // 新拖出的标签取消时直接移除，否则恢复原内容
        View.OnClickListener cancelClickListener = new CommentCancelClickListener(tagView, isNewTag, edit, initialTagContent, dialog);
        btnCancel.setOnClickListener(cancelClickListener);

        //关闭dialog
        DialogInterface.OnDismissListener dismissListener = new CommentDismissListener(tagView, edit, context, keyboardObserver, keyboardListener);
        dialog.setOnDismissListener(dismissListener);

        //按键监听
        DialogInterface.OnCancelListener cancelListener = new CancelListener(tagView, edit, context);
        dialog.setOnCancelListener(cancelListener);

        edit.setFocusable(true);
        edit.requestFocus();
        // The toggle is posted to run 100 ms later, after dialog.show() below has returned.
        showKeyboardDelayed(edit);
        dialog.show();

        return dialog;
    }

    public static void showKeyboardDelayed(final EditText editText) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new SoftInputToggler(editText), 100L);
    }

    public static void showToastAbove(Context context, View targetView, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        Rect r = new Rect();
        targetView.getLocalVisibleRect(r);
        // The y offset is the target's visible top minus 60 dp converted to pixels, so the toast
        // sits above the view and the offset can be negative.
        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, r.top - DensityUtils.dipToPx(context, 60.0F));
        toast.show();
    }
}
