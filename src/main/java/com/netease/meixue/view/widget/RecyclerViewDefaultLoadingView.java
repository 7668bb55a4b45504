/*
 * Loading footer that toggles by resizing its inner container rather than by changing visibility.
 * show sets the container height to wrap content and shows the loading text. hide sets the height
 * to 0 and clears the text. reset restores wrap content with empty text. Binding has to finish in
 * the constructor before any of these run, since each of them dereferences mContainer.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;

public class RecyclerViewDefaultLoadingView extends LinearLayout implements ToggleableView {
    @BindView(R.id.tv_recycler_view_loading_default_text)
    TextView mTextView;
    @BindView(R.id.recycler_view_load_more_default_container)
    ViewGroup mContainer;

    public RecyclerViewDefaultLoadingView(Context context) {
        super(context);
        init();
    }

    @Override
    public void show() {
        // ListView.LayoutParams.WRAP_CONTENT is the shared ViewGroup constant, so it suits
        // whatever layout holds the container.
        setLayoutParamsHeight(ListView.LayoutParams.WRAP_CONTENT);
        mTextView.setText(getResources().getString(R.string.recycler_view_loading_default_loading));
    }

    @Override
    public void hide() {
        setLayoutParamsHeight(0);
        mTextView.setText(null);
    }

    @Override
    public void reset() {
        setLayoutParamsHeight(ListView.LayoutParams.WRAP_CONTENT);
        mTextView.setText(null);
    }

    @Override
    public View getView() {
        return this;
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_recycler_view_loading_default, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * The height is written back through setLayoutParams, which requests a new layout. Assigning
     * the field alone would not.
     */
    private void setLayoutParamsHeight(int newHeight) {
        ViewGroup.LayoutParams layoutParams = mContainer.getLayoutParams();
        layoutParams.height = newHeight;
        mContainer.setLayoutParams(layoutParams);
    }

}
