/*
 * List footer that changes only its text, never its size. show sets the loading message, hide sets
 * the end-of-list message and reset clears the text. getView returns this same instance.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;

public class RecommendFollowFooterView extends LinearLayout implements ToggleableView {
    @BindView(R.id.tv_recommend_follow_footer)
    TextView mTextView;

    public RecommendFollowFooterView(Context context) {
        super(context);
        init();
    }

    @Override
    public void show() {
        mTextView.setText(getResources().getString(R.string.recycler_view_loading_default_loading));
    }

    @Override
    public void hide() {
        // Unlike the other footers in this package, hide does not collapse the view. It stays
        // visible and shows the end-of-list text.
        mTextView.setText(R.string.recommend_follow_no_more);
    }

    @Override
    public void reset() {
        mTextView.setText("");
    }

    @Override
    public View getView() {
        return this;
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_recommend_follow_footer, this, true);
        ButterKnife.bind(this, this);
    }

}
