package com.netease.meixue.utils;

import android.content.Context;

import com.netease.meixue.R;

public class ContentTypeLabels {

    /**
     * Maps a numeric content type code to its localized label. A null context yields an empty
     * string. Any code not listed, such as 11, yields the res_none label, not an empty string.
     */
    public static String getTypeLabel(int type, Context context) {
        String label = "";

        if (null == context) {
            return label;
        }

        switch (type) {
            case 1:
                label = context.getString(R.string.res_user);
                break;
            case 2:
                label = context.getString(R.string.res_note);
                break;
            case 3:
                label = context.getString(R.string.res_repo);
                break;
            case 4:
                label = context.getString(R.string.res_product);
                break;
            case 5:
                label = context.getString(R.string.res_brand);
                break;
            case 6:
                label = context.getString(R.string.res_tag);
                break;
            case 7:
                label = context.getString(R.string.res_dynamic);
                break;
            case 8:
                label = context.getString(R.string.res_ranking);
                break;
            case 9:
                label = context.getString(R.string.res_solicitation);
                break;
            case 10:
                label = context.getString(R.string.res_text);
                break;
            // Case order has no effect here: 13 placed before 12 still matches only 13.
            case 13:
                label = context.getString(R.string.res_sku);
                break;
            case 12:
                label = context.getString(R.string.res_comment);
                break;
            case 20:
                label = context.getString(R.string.res_video);
                break;
            case 30:
                label = context.getString(R.string.res_question);
                break;
            case 35:
                label = context.getString(R.string.res_answer);
                break;
            default:
                label = context.getString(R.string.res_none);
                break;
        }
        return label;
    }
}
