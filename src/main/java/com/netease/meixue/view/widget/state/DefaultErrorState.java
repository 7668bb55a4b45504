/*
 * Network-error placeholder: it inflates a layout holding an error-code text and a reload control,
 * binds both through ButterKnife, and shows a code formatted with a string template. StateView
 * sets the code before showing it and passes retry handlers through setClickListener.
 */
package com.netease.meixue.view.widget.state;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;

public class DefaultErrorState extends FrameLayout implements ViewState {

    @BindView(R.id.net_error_code)
    TextView mErrorCodeText;
    @BindView(R.id.net_error_reload)
    View mReload;

    public DefaultErrorState(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_state_default_network_error, this, true);
        ButterKnife.bind(this, this);
        // Shows -2 until a caller sets a real code.
        setErrorCode(-2);
    }

    /**
     * Formats errorCode into the template string; any int is accepted, including the -1 and 0 that
     * StateView.showError uses.
     */
    public void setErrorCode(int errorCode) {
        mErrorCodeText.setText(getContext().getString(R.string.net_error_code_template, errorCode));
    }

    @Override
    public void startAnimation() {

    }

    @Override
    public void stopAnimation() {

    }

    @Override
    public void setClickListener(int viewId, OnClickListener listener) {
        // id 0 is the reload button
        if (viewId == 0) {
            mReload.setOnClickListener(listener);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
