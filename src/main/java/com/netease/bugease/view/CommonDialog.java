/*
 * Two-button confirmation dialog that uses the SDK's dialog theme and layout. A
 * CommonDialogBuilder collects the message, the confirm colour, and the button texts and
 * listeners. create inflates the layout, fills it in and wires each button through a
 * CommonDialogButtonListener, which passes BUTTON_POSITIVE or BUTTON_NEGATIVE.
 */
package com.netease.bugease.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.netease.bugease.BugEaseResourceIds;

/**
 * Message with a cancel and a confirm button, built with CommonDialogBuilder. Each button hands
 * the dialog to its listener, which decides whether to dismiss it.
 */
public class CommonDialog extends Dialog {

    /**
     * Package-private, so outside this package dialogs are created only through the builder.
     */
    CommonDialog(Context context) {
        super(context, BugEaseResourceIds.DialogResourceIds.bugease_dialog);
    }

    /**
     * Collects settings without touching any view; nothing is inflated until create.
     */
    public static class CommonDialogBuilder {

        private final Context context;
        private String title;
        /**
         * Stays 0 unless setTitle is called, and 0 as a colour is fully transparent, so the
         * confirm text would not be visible.
         */
        private int confirmColor;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public CommonDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * The second value is the colour of the confirm button's text.
         */
        public CommonDialogBuilder setTitle(String title, int confirmColor) {
            this.title = title;
            this.confirmColor = confirmColor;
            return this;
        }

        public CommonDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public CommonDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Every call inflates a new view and returns a new dialog; the builder's fields are read
         * at this point, so later setter calls affect only later dialogs.
         */
        public CommonDialog create() {
            final CommonDialog dialog = new CommonDialog(context);
            View view = View.inflate(context, BugEaseResourceIds.LayoutResourceIds.bugease_dialog, null);
            ((TextView) view.findViewById(BugEaseResourceIds.ViewResourceIds.content)).setText(title);
            TextView confirm = (TextView) view.findViewById(BugEaseResourceIds.ViewResourceIds.confirm);
            confirm.setText(positiveText);
            confirm.setTextColor(confirmColor);
            // A null positive listener is allowed: the wrapper then just dismisses the dialog on
            // click.
            confirm.setOnClickListener(new CommonDialogButtonListener(dialog, positiveListener, DialogInterface.BUTTON_POSITIVE));
            TextView cancel = (TextView) view.findViewById(BugEaseResourceIds.ViewResourceIds.cancel);
            cancel.setText(negativeText);
            // The same rule applies to cancel: with no listener, a click only dismisses the
            // dialog.
            cancel.setOnClickListener(new CommonDialogButtonListener(dialog, negativeListener, DialogInterface.BUTTON_NEGATIVE));
            dialog.setContentView(view);
            return dialog;
        }
    }
}
