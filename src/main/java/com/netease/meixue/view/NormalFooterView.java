/*
 * Footer for a pull-up-to-load list. It inflates its own layout into itself and swaps a single
 * hint text as the pull state changes.
 */
package com.netease.meixue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.pullrefreshview.PullRefreshFooterView;

public class NormalFooterView extends PullRefreshFooterView {

    TextView hintText;

    public NormalFooterView(Context context) {
        this(context, null);
    }

    public NormalFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_footer_normal, this, true);
        hintText = (TextView) findViewById(R.id.tv_hint);
    }

    @Override
    protected void onStateChanged(int state) {
        hintText.setVisibility(View.VISIBLE);
        com.nineoldandroids.view.ViewHelper.setAlpha(hintText, 1.0F);
        // 1: pulling up, 2: pulled far enough to load on release
        switch (state) {
            case 1:
                hintText.setText(R.string.pullup_load_detail);
                break;
            case 2:
                hintText.setText(R.string.loosen_load_detail);
                break;
        }
    }

    @Override
    public float getSpanHeight() {
        // The span is the view's laid-out height, so it is 0 until the footer has been laid out.
        return getHeight();
    }

    @Override
    public int getLayoutType() {
        return 0;
    }
}
