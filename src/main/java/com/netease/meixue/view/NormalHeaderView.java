/*
 * Pull-to-refresh header showing one hint line whose text follows the state passed to
 * onStateChanged. State 1 shows the pull-down prompt and state 2 the release prompt; any other
 * state keeps the previous text but still makes the hint visible. Its span height is its current
 * height, and its layout type is 0.
 */
package com.netease.meixue.view;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.pullrefreshview.PullRefreshHeaderBase;

public class NormalHeaderView extends PullRefreshHeaderBase {

    @BindView(R.id.tv_hint)
    TextView mTvHint;

    @Override
    protected void onStateChanged(int state) {
        mTvHint.setVisibility(View.VISIBLE);
        switch (state) {
            case 1:
                mTvHint.setText(R.string.pulldown_load_productsummary);
                break;
            case 2:
                mTvHint.setText(R.string.loosen_load_productsummary);
                break;
        }
    }

    @Override
    public int getLayoutType() {
        return 0;
    }

    @Override
    public float getSpanHeight() {
        return getHeight();
    }
}
