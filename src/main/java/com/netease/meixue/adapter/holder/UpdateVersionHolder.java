/*
 * Shows one update-note line in a single TextView and hides the view when the text is empty.
 */
package com.netease.meixue.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;

public class UpdateVersionHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_update_version_content)
    TextView mTvContent;

    public UpdateVersionHolder(ViewGroup parent){
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_update_version,parent, false));
        ButterKnife.bind(this,this.itemView);
    }

    public void bindContent(String content){
        // Visibility is set on every bind, so a recycled row that was hidden reappears for
        // non-empty text; null counts as empty.
        mTvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        mTvContent.setText(content);
    }
}
