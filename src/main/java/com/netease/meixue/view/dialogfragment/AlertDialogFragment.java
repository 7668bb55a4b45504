/*
 * Builds a plain alert dialog whose title and message come from the fragment arguments "arg_title"
 * and "arg_message". It also gives subclasses shortcuts to toasts and to the host activity's
 * component and navigator.
 */
package com.netease.meixue.view.dialogfragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.toast.ToastManager;

public class AlertDialogFragment extends DialogFragment {
    private String getTitleArg() {
        // Arguments must be set before the dialog is created, because getArguments() is
        // dereferenced without a check.
        return getArguments().getString("arg_title");
    }

    private String getMessageArg() {
        return getArguments().getString("arg_message");
    }

    protected void showToast(String message) {
        ToastManager.getInstance().show(message);
    }

    protected <C> C getComponent(Class<C> cls) {
        // The host activity must implement ComponentProvider; cls only fixes the result type, and
        // the cast is unchecked.
        return (C) ((ComponentProvider) getActivity()).getComponent();
    }

    public ActivityNavigator getNavigator() {
        return ((BaseActivity) getActivity()).getNavigator();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return new AlertDialog.Builder(getActivity()).setTitle(getTitleArg()).setMessage(getMessageArg()).create();
    }

    @Override
    public void dismiss() {
        try {
            // An IllegalStateException from the fragment manager is printed and swallowed, so a
            // late dismiss never reaches the caller.
            super.dismiss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
