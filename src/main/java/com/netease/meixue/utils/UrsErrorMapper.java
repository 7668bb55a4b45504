/*
 * Maps an integer URS error code to a localized message resource, grouping several codes under one
 * message; any code not listed gets the generic server-error text.
 */
package com.netease.meixue.utils;

import android.content.Context;

import com.netease.meixue.R;

public class UrsErrorMapper {

    public static String getUrsErrorMessage(Context context, int code) {
        switch (code) {
            case 503:
                // service unavailable, maintaining
                return context.getString(R.string.urs_err_server_maintain);
            case 413: // wrong pwd
            case 460: // wrong pwd
                return context.getString(R.string.urs_err_pwd_wrong);
            case 420:
                // account not exists
                return context.getString(R.string.urs_err_user_not_exist);
            case 401:
                // mis-fill params
                return context.getString(R.string.urs_err_arg_wrong);
            // These six codes all yield the locked-account message.
            case 422:
            case 423:
            case 635:
            case 605:
            case 609:
            case 602:
                return context.getString(R.string.urs_err_user_locked);
            // The six-digit codes in this group are matched as whole values, like every other
            // case, and share the too-fast message with 412 and 414–419.
            case 414:
            case 415:
            case 416:
            case 417:
            case 418:
            case 419:
            case 412:
            case 412414:
            case 412415:
            case 460416:
            case 460417:
            case 460418:
            case 460419:
                return context.getString(R.string.urs_err_too_fast);
            // Any other code, including 0 and negative values, falls back to urs_err_server_err.
            default:
                return context.getString(R.string.urs_err_server_err);
        }
    }
}
