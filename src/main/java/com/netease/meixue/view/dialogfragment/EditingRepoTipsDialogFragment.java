/*
 * Inflates the repo editor's tips layout as the dialog's content and binds its views; the close
 * button dismisses it.
 */
package com.netease.meixue.view.dialogfragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.R;

/**
 * The tips shown over the repo editor; the close button dismisses them.
 */
public class EditingRepoTipsDialogFragment extends DialogFragment {

    @BindView(R.id.tips)
    TextView tipsView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_editing_repo_tips, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.close_hint_btn)
    public void onCloseHint() {
        // Allowing state loss lets the close work even after the host's state has been saved,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }
}
