/*
 * Loading footer with a progress bar and a text inside a container whose height is toggled. hide
 * records the container's height before zeroing it, and show writes the recorded height back. An
 * explicit height from the layout therefore survives a hide and show cycle.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;

/**
 * Footer with a progress bar. hide() collapses the container to zero height and show() restores
 * it. reset() changes only the progress bar visibility and the text, never the height.
 */
public class RepoFooterView extends LinearLayout implements ToggleableView {
    @BindView(R.id.pb_repo)
    ProgressBar mPbRepo;
    @BindView(R.id.tv_repo_footer)
    TextView mTvRepoFooter;
    @BindView(R.id.recycler_view_load_more_default_container)
    LinearLayout mRecyclerViewLoadMoreDefaultContainer;

    /**
     * Height that show restores. It starts as wrap content, so a show before any hide uses wrap
     * content.
     */
    private int mContainerHeight = ViewGroup.LayoutParams.WRAP_CONTENT;


    @Override
    public void show() {
        setLayoutParamsHeight(mContainerHeight);
        mPbRepo.setVisibility(View.VISIBLE);
        mTvRepoFooter.setText(getResources().getString(R.string.recycler_view_loading_default_loading));
    }

    @Override
    public void hide() {
        // A height of 0 is not saved, so a second hide does not overwrite the saved height with
        // the collapsed value. For example, a layout height of 48 px is saved on the first hide.
        // The second hide reads 0 and keeps 48, and show restores 48.
        int currentHeight = mRecyclerViewLoadMoreDefaultContainer.getLayoutParams().height;
        if (currentHeight != 0) {
            mContainerHeight = currentHeight;
        }
        setLayoutParamsHeight(0);
        mPbRepo.setVisibility(View.GONE);
        mTvRepoFooter.setText(null);
    }

    @Override
    public void reset() {
        // Because the height is untouched here, a collapsed footer stays collapsed after reset.
        mPbRepo.setVisibility(View.GONE);
        mTvRepoFooter.setText(null);
    }

    @Override
    public View getView() {
        return this;
    }

    private void setLayoutParamsHeight(int newHeight) {
        ViewGroup.LayoutParams layoutParams = mRecyclerViewLoadMoreDefaultContainer.getLayoutParams();
        layoutParams.height = newHeight;
        mRecyclerViewLoadMoreDefaultContainer.setLayoutParams(layoutParams);
    }

    /**
     * The fields are usable only after ButterKnife.bind returns, so the toggle methods must not
     * run before construction completes.
     */
    public RepoFooterView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_repo_footer, this, true);
        ButterKnife.bind(this, this);
    }
}
