/*
 * Holds a header row with one text view, inflated from the layout that layoutRes names, and shows
 * whatever setHint receives.
 */
package com.netease.meixue.search.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;

public class SearchRecEmptyHeader extends RecyclerView.ViewHolder {

    /**
     * This field is non-final and package-visible, so a change affects only headers built
     * afterward. Any layout put here must still contain R.id.text.
     */
    static int layoutRes = R.layout.holder_search_empty_header;

    @BindView(R.id.text)
    TextView hint;

    public SearchRecEmptyHeader(ViewGroup root) {
        super(LayoutInflater.from(root.getContext()).inflate(layoutRes, root, false));
        ButterKnife.bind(this, this.itemView);
    }

    public void setHint(CharSequence charSequence) {
        hint.setText(charSequence);
    }
}
