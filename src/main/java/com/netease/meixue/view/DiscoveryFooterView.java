/*
 * A footer row for a list that shows load state as the text of a single TextView: a loading
 * message, a no-more message, or nothing. The constructor inflates the layout into this
 * LinearLayout and binds mTextView, so show, hide and reset work only after construction has
 * finished.
 */
package com.netease.meixue.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.ToggleableView;

/**
 * 底部footer
 */
public class DiscoveryFooterView extends LinearLayout implements ToggleableView {

    @BindView(R.id.tv_recommend_follow_footer)
    TextView mTextView;

    public DiscoveryFooterView(Context context) {
        super(context);
        initView();
    }

    @Override
    public void show() {
        mTextView.setText(getResources().getString(R.string.recycler_view_loading_default_loading));
    }

    @Override
    public void hide() {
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

    private void initView() {
        // Inflating with attachToRoot true makes the layout's children children of this view,
        // which is where the ButterKnife bind below searches for the text view.
        LayoutInflater.from(getContext()).inflate(R.layout.discovery_footer_view, this, true);
        ButterKnife.bind(this, this);
    }
}
