/*
 * Shows a confirm dialog. On confirm it fills the injected KeyValueRequest with the key and value
 * stored in the arguments and subscribes to run it, and the outcome is only logged. Injection
 * happens in onCreate, so the request is set before the dialog and its button exist.
 */
package com.netease.meixue.view.dialogfragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.netease.meixue.R;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.rx.repo.KeyValueRequest;
import com.netease.meixue.di.component.RepoComponent;

import javax.inject.Inject;

/**
 * Asks to confirm removing a product from a repo; on confirm the injected request is sent with the
 * "arg_key" / "arg_value" pair. The host activity provides the RepoComponent.
 */
public class DeleteProductDialog extends AlertDialogFragment {

    @Inject
    KeyValueRequest keyValueRequest;

    /**
     * Both strings are kept in the arguments, so a recreated dialog still sends the same pair.
     */
    public static DeleteProductDialog newInstance(String key, String value) {
        DeleteProductDialog dialog = new DeleteProductDialog();
        Bundle args = new Bundle();
        args.putString("arg_key", key);
        args.putString("arg_value", value);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and needs the host to supply a RepoComponent for
        // keyValueRequest to be set.
        getComponent(RepoComponent.class).inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.dialog_delete_product_collected)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        keyValueRequest.setKeyValue(getArguments().getString("arg_key"), getArguments().getString("arg_value"));
                        // A LoggingSubscriber takes the outcome, so a failed delete shows the user
                        // no message from here.
                        keyValueRequest.subscribe(new LoggingSubscriber());
                    }
                })
                .create();
    }
}
