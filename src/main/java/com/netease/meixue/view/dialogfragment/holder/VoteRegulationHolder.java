/*
 * Shows a dialog that lists rules text as bullet lines: each line of content becomes a bullet
 * whose dot is tinted with the primary color. Clicking the close icon logs an analytics event
 * carrying the source and then closes the dialog through the base dismiss().
 */
package com.netease.meixue.view.dialogfragment.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.meixue.R;
import com.netease.meixue.utils.AnalyticsTracker;

public class VoteRegulationHolder extends BaseDialogHolder {

    private String content;
    private String source;

    @BindView(R.id.tv_regulation)
    TextView tvRegulation;

    public VoteRegulationHolder(Context context, String content, String source) {
        super(context);
        this.content = content;
        this.source = source;
    }

    @Override
    public int getLayoutId() {
        return R.layout.holder_vote_regulation;
    }

    @Override
    public void bindContent() {
        // Null or empty content leaves the text view as the layout set it.
        if (!TextUtils.isEmpty(content)) {
            String[] arrays = content.split("\n");
            SpannableStringBuilder builder = new SpannableStringBuilder();
            for (int i = 0; i < arrays.length; i++) {
                String item = arrays[i];
                int start = builder.length();
                builder.append("\u2022  ").append(item);
                // The span covers only the bullet character: for content "a\nb", the first line
                // spans 0..1, and the second starts after "•  a\n" at index 5 and spans 5..6.
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), start, start+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // The newline is left out after the last line, so the text does not end with an
                // empty line.
                if (i != arrays.length - 1) {
                    builder.append("\n");
                }
            }
            tvRegulation.setText(builder);
        }
    }

    @OnClick(R.id.iv_close)
    public void onClosed() {
        AnalyticsTracker.trackEvent("OnVoteRulesClose", source);
        dismiss();
    }

}
