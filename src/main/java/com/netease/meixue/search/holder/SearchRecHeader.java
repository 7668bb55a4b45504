/*
 * Holds a RecyclerView header row whose hint text shows the first occurrence of the app's hot
 * string in the selected-tab color. The layout comes from layoutRes, and the constructor binds
 * hint through ButterKnife, which setHint relies on.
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

public class SearchRecHeader extends RecyclerView.ViewHolder {

    /**
     * The constructor reads this field each time it runs, so a change made within the package
     * affects only headers created afterward.
     */
    static int layoutRes = R.layout.holder_search_rec_header;

    @BindView(R.id.rec_hint)
    TextView hint;

    public SearchRecHeader(ViewGroup root) {
        super(LayoutInflater.from(root.getContext()).inflate(layoutRes, root, false));
        ButterKnife.bind(this, this.itemView);
    }
    /**
     * A null argument returns without touching the view, so the old text stays. When the hot
     * string does not occur, the text is shown without color.
     */
    public void setHint(CharSequence charSequence) {
        if (charSequence == null) {
            return;
        }
        if (hint != null) {
            int index = charSequence.toString().indexOf(hint.getContext().getString(R.string.hot));
            // Highlighting needs the hot string anywhere in the text. It colors two characters from
            // the match, so a match at 3 covers 3 and 4.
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
