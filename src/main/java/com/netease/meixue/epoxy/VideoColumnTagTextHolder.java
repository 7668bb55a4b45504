package com.netease.meixue.epoxy;

import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.R;
import com.netease.meixue.data.model.tag.TagInfo;
import com.netease.meixue.utils.StringUtils;

/**
 * Shows tag text with an expand/collapse arrow. The arrow is shown only when the text is cut off
 * with an ellipsis.
 */
public class VideoColumnTagTextHolder extends ButterKnifeEpoxyHolder {
    @BindView(R.id.vh_video_column_tag_text_text)
    TextView textView;
    @BindView(R.id.vh_video_column_tag_text_arrow)
    TextView arrowView;

    public void bindText(TagInfo tagInfo) {
        // Empty text hides both the text and the arrow, and no layout check is scheduled.
        if (TextUtils.isEmpty(tagInfo.text)) {
            textView.setVisibility(View.GONE);
            arrowView.setVisibility(View.GONE);
        } else {
            textView.setText(StringUtils.trimLineBreaks(tagInfo.text));

            // getLayout() is null until the view is laid out, so the ellipsis check waits for the
            // next global layout pass.
            textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener is removed first so the check runs once per bind, not on every
                    // later layout.
                    textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    updateArrow();
                }
            });
        }
    }

    private void updateArrow() {
        Layout layout = textView.getLayout();
        if (layout != null) {
            int lineCount = layout.getLineCount();
            if (lineCount > 0) {
                // Only the last line is checked, because the ellipsis appears on the final visible
                // line.
                int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
                if (ellipsisCount > 0) {
                    arrowView.setVisibility(View.VISIBLE);
                    arrowView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // More than 3 laid-out lines means the text is expanded, so this
                            // collapses it to 3 lines. Otherwise the line limit is lifted.
                            if (textView.getLineCount() > 3) {
                                Drawable drawable = VideoColumnTagTextHolder.this.view.getResources().getDrawable(R.drawable.tag_filter_arrow_down);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                                        .getMinimumHeight());
                                arrowView.setCompoundDrawables(null, null, drawable, null);
                                arrowView.setText("展开");
                                textView.setMaxLines(3);
                            } else {
                                Drawable drawable = VideoColumnTagTextHolder.this.view.getResources().getDrawable(R.drawable.tag_filter_arrow_up);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                                        .getMinimumHeight());
                                arrowView.setCompoundDrawables(null, null, drawable, null);
                                arrowView.setText("收起");
                                textView.setMaxLines(Integer.MAX_VALUE);
                            }
                        }
                    });
                }
            }
        }
    }
}
