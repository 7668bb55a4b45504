/*
 * Maps a numeric ResourceType code to its localized display label from string resources, so a UI
 * can say what kind of content an item is. It has one static method and keeps no state.
 */
package com.netease.meixue.utils;

import android.content.Context;

import com.netease.meixue.R;
import com.netease.meixue.data.model.ResourceType;

public class ContentTypeLabels {

    public static String getTypeLabel(int type, Context context) {
        // Stays empty only when context is null; every other path assigns a string resource.
        String label = "";

        // A null context returns the empty string instead of throwing, since getString needs a
        // context.
        if (null == context) {
            return label;
        }

        switch (type) {
            case ResourceType.USER:
                label = context.getString(R.string.res_user);
                break;
            case ResourceType.NOTE:
                label = context.getString(R.string.res_note);
                break;
            case ResourceType.REPO:
                label = context.getString(R.string.res_repo);
                break;
            case ResourceType.PRODUCT:
                label = context.getString(R.string.res_product);
                break;
            case ResourceType.BRAND:
                label = context.getString(R.string.res_brand);
                break;
            case ResourceType.TAG:
                label = context.getString(R.string.res_tag);
                break;
            case ResourceType.ACTIVITY:
                // ACTIVITY is labelled with the res_dynamic string, not one named after activity.
                label = context.getString(R.string.res_dynamic);
                break;
            case ResourceType.RANKING:
                label = context.getString(R.string.res_ranking);
                break;
            case ResourceType.SOLICITATION:
                label = context.getString(R.string.res_solicitation);
                break;
            case ResourceType.PLAIN_TEXT:
                label = context.getString(R.string.res_text);
                break;
            case ResourceType.SKU:
                label = context.getString(R.string.res_sku);
                break;
            case ResourceType.COMMENT:
                label = context.getString(R.string.res_comment);
                break;
            case ResourceType.VIDEO:
                label = context.getString(R.string.res_video);
                break;
            case ResourceType.QUESTION:
                label = context.getString(R.string.res_question);
                break;
            case ResourceType.ANSWER:
                label = context.getString(R.string.res_answer);
                break;
            default:
                // Any code not listed here, including unknown types, gets the res_none label
                // rather than an empty string.
                label = context.getString(R.string.res_none);
                break;
        }
        return label;
    }
}
