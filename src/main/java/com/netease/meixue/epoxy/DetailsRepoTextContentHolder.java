/*
 * Shows one text block of a repo's details. When the media has HTML, its text-align style sets the
 * view's gravity, and its links become LinkSpans that record a click event and open the url
 * through PushRouter; trailing whitespace is then trimmed. Without HTML the plain content is
 * shown. Both paths pass through mention highlighting with the caller context.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.google.common.collect.ImmutableMap;
import com.netease.meixue.data.model.TextMedia;
import com.netease.meixue.push.PushRouter;
import com.netease.meixue.text.LinkSpan;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.HtmlUtils;
import com.netease.meixue.utils.TextHelper;

import java.util.regex.Pattern;

class DetailsRepoTextContentHolder extends EpoxyHolder {
    @BindView(R.id.repo_text_content)
    TextView mContent;
    private Pattern centerPattern;
    private Pattern rightPattern;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        TextHelper.enableDefaultLinks(mContent);
        // The two patterns are compiled once per holder and reused on later binds.
        if (centerPattern == null) {
            centerPattern = Pattern.compile("text-align\\s*:\\s*center");
            rightPattern = Pattern.compile("text-align\\s*:\\s*right");
        }
    }

    public void bindText(final TextMedia textMedia, final String repoId, final String repoType, Object callerContext) {

        final Context context = mContent.getContext();
        // Gravity is reset on every bind because the view may still carry END or CENTER from HTML
        // bound earlier.
        mContent.setGravity(Gravity.START);
        String html = textMedia.html;
        if (TextUtils.isEmpty(html)) {
            mContent.setText(TextHelper.highlightMentionsDefault(callerContext, textMedia.content));
        } else {
            // Right is tested first, so HTML containing both a right and a center alignment ends
            // up aligned to the end.
            if (rightPattern.matcher(html).find()) {
                mContent.setGravity(Gravity.END);
            } else if (centerPattern.matcher(html).find()) {
                mContent.setGravity(Gravity.CENTER_HORIZONTAL);
            }
            final LinkSpan.OnLinkClickListener linkListener = new LinkSpan.OnLinkClickListener() {
                @Override
                public void onLinkClick(String url) {
                    // The event records the clicked url, with the media's plain content as its
                    // text.
                    AnalyticsTracker.trackClickEvent("OnUrl", "RepoDetails", 3, repoId, null, repoType,
                            ImmutableMap.of("url", url, "text", textMedia.content));
                    PushRouter.open(context, url);
                }
            };
            // Every URLSpan produced by the HTML parse is swapped for a LinkSpan with the same
            // url, so link taps go through linkListener.
            Spannable spans = HtmlUtils.replaceSpans(HtmlUtils.fromHtml(html), URLSpan.class,
                    new HtmlUtils.SpanMapper<URLSpan, LinkSpan>() {
                @Override
                public LinkSpan map(URLSpan span) {
                    String url = span.getURL();
                    return new LinkSpan(url, linkListener);
                }
            });
            mContent.setText(TextHelper.highlightMentionsDefault(callerContext, HtmlUtils.trimTrailingWhitespace(spans)));
        }
    }
}
