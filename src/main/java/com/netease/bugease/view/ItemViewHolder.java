/*
 * Binds one reporter row: the name with the first match of the trimmed search keyword coloured,
 * and the reporter's id in the e-mail field.
 */
package com.netease.bugease.view;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.netease.bugease.BugEaseResourceIds;
import com.netease.bugease.model.Reporter;

/**
 * One row of the reporter list: the name with the search keyword highlighted, and the e-mail.
 */
public class ItemViewHolder {

    private final TextView nameText;
    private final TextView emailText;

    public ItemViewHolder(View convertView) {
        nameText = (TextView) convertView.findViewById(BugEaseResourceIds.ViewResourceIds.text);
        emailText = (TextView) convertView.findViewById(BugEaseResourceIds.ViewResourceIds.email);
    }

    public void bind(Reporter reporter, String keyword) {
        String name = reporter.name == null ? "" : reporter.name;
        SpannableString text = new SpannableString(name);
        String key = keyword == null ? "" : keyword.trim();
        // An empty key gives -1 and no span, since indexOf("") would return 0. The match is
        // case-sensitive and only the first one is coloured: name "Zhang San" with keyword " San "
        // gives key "San", start 6, span 6 to 9.
        int start = key.length() == 0 ? -1 : name.indexOf(key);
        if (start >= 0) {
            int color = nameText.getResources().getColor(BugEaseResourceIds.ColorResourceIds.bugease_primary);
            text.setSpan(new ForegroundColorSpan(color), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        nameText.setText(text);
        // The e-mail line shows reporter.id.
        emailText.setText(reporter.id);
    }
}
