/*
 * Shows the text of an answer, either as plain content or as parsed HTML, with mentions
 * highlighted in both cases. For HTML, URL spans become LinkSpans that open their link through the
 * push router, right-aligned markup sets end gravity, and trailing whitespace is trimmed.
 */
package com.netease.meixue.epoxy.questions;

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
import com.netease.meixue.R;
import com.netease.meixue.push.PushRouter;
import com.netease.meixue.text.LinkSpan;
import com.netease.meixue.utils.HtmlUtils;
import com.netease.meixue.utils.TextHelper;

public class AnswerDetailTextHolder extends EpoxyHolder {
  @BindView(R.id.vh_answer_detail_content)
  TextView mContentText;
  private Context context;

  @Override
  protected void bindView(View view) {
    ButterKnife.bind(this, view);
    context = view.getContext();
    TextHelper.enableDefaultLinks(mContentText);
  }

  public void bind(String content, String htmlContent, Object allForDebugging) {
    // Gravity is reset on each bind so end alignment from an earlier right-aligned answer does not
    // remain on a reused holder.
    mContentText.setGravity(Gravity.START);
    // Empty or null HTML falls back to the plain content.
    if (TextUtils.isEmpty(htmlContent)) {
      mContentText.setText(TextHelper.highlightMentionsDefault(allForDebugging, content));
    } else {
      // Only this exact substring triggers end alignment; other spellings of the style keep start
      // gravity.
      if (htmlContent.contains("text-align:right")) {
        mContentText.setGravity(Gravity.END);
      }
      final LinkSpan.OnLinkClickListener listener = new LinkSpan.OnLinkClickListener() {
        @Override
        public void onLinkClick(String link) {
          PushRouter.open(context, link);
        }
      };
      // Each URLSpan is swapped for a LinkSpan with the same url, so taps go to the listener
      // rather than the default url handling.
      Spannable spannable = HtmlUtils.replaceSpans(HtmlUtils.fromHtml(htmlContent),
              URLSpan.class, new HtmlUtils.SpanMapper<URLSpan, LinkSpan>() {
                @Override
                public LinkSpan map(URLSpan span) {
                  return new LinkSpan(span.getURL(), listener);
                }
              });
      mContentText.setText(TextHelper.highlightMentionsDefault(allForDebugging, HtmlUtils.trimTrailingWhitespace(spannable)));
    }
  }
}
