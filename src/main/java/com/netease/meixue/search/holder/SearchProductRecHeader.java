/*
 * Holds a RecyclerView header row with one text view, and setHint colors the app's hot string
 * inside that text with the selected-tab color. ButterKnife binds hint in the constructor, and
 * setHint relies on that binding.
 */
package com.netease.meixue.search.holder;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;

public class SearchProductRecHeader extends RecyclerView.ViewHolder {

    @BindView(R.id.rec_hint)
    TextView hint;

    public SearchProductRecHeader(ViewGroup root) {
        // With attachToRoot set to false, the RecyclerView attaches the row itself, while root
        // still supplies the layout params.
        super(LayoutInflater.from(root.getContext()).inflate(R.layout.holder_search_product_rec_header, root, false));
        ButterKnife.bind(this, this.itemView);
    }

    /**
     * A null argument returns early and leaves the old text in place. indexOf finds only the first
     * occurrence of the hot string, so later occurrences stay uncolored.
     */
    public void setHint(CharSequence charSequence) {
        if (charSequence == null) {
            return;
        }
        if (hint != null) {
            int index = charSequence.toString().indexOf(hint.getContext().getString(R.string.hot));
            // Any match is colored. The span covers two characters from the match, so a match at
            // 4 colors characters 4 and 5.
            if (index >= 0) {
                SpannableStringBuilder builder = new SpannableStringBuilder(charSequence);
                builder.setSpan(new ForegroundColorSpan(hint.getContext().getResources().getColor(R.color.colorTabSelected)), index, index + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                hint.setText(builder);

            } else {
                hint.setText(charSequence);
            }
        }
    }
}
