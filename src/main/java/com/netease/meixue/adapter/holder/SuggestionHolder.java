/*
 * Shows one search suggestion row whose style depends on the view type. Type 0 adds the search
 * label in front of the quoted text and uses the primary color; any other type shows the bare text
 * in a second color.
 */
package com.netease.meixue.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;

public class SuggestionHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_suggestion)
    TextView mTvSuggestion;

    public SuggestionHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_suggestion, parent, false));

        ButterKnife.bind(this, itemView);
    }

    public void bindSuggestion(String suggestion, int viewType) {
        Context context = itemView.getContext();
        // Without a context no strings or colors can be read, so the row is left as it was.
        if (context == null) {
            return;
        }

        // Type 0 is the "search for the typed text" entry
        if (viewType == 0) {
            String overallSearchStr = context.getString(R.string.search);
            mTvSuggestion.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            // Example: with label L and suggestion abc the row reads L "abc", with one space
            // before the opening quote.
            mTvSuggestion.setText(overallSearchStr + " \"" + suggestion + "\"");
        } else {
            mTvSuggestion.setTextColor(context.getResources().getColor(R.color.newProductNotGrowGrass));
            mTvSuggestion.setText(suggestion);
        }
    }
}
