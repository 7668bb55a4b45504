/*
 * Maps an exception to a user-facing message from string resources, checking for the no-connection
 * and user-not-found exception types and falling back to a generic message.
 */
package com.netease.meixue.error;

import android.content.Context;

import com.netease.meixue.R;
import com.netease.meixue.data.exception.NoConnectionException;
import com.netease.meixue.data.exception.UserNotFoundException;

public class ErrorMessages {

    private ErrorMessages() {
    }

    public static String getErrorMessage(Context context, Exception e) {
        // The generic text is loaded first and replaced only on a type match, so a null or
        // unlisted exception gets the generic message.
        String errorMessage = context.getString(R.string.exception_message_generic);
        if (e instanceof NoConnectionException) {
            errorMessage = context.getString(R.string.exception_message_no_connection);
        } else if (e instanceof UserNotFoundException) {
            errorMessage = context.getString(R.string.exception_message_user_not_found);
        }
        return errorMessage;
    }

}
