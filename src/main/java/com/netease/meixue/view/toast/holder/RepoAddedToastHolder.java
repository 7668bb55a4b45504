/*
 * Supplies content for the repo-added toast. It inflates the custom toast layout, shows repoName
 * in its text view, and makes the whole root layout a tap target. A tap asks the navigator to open
 * the details for repoId.
 */
package com.netease.meixue.view.toast.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.handler.ActivityNavigator;

import rx.functions.Action1;

public class RepoAddedToastHolder implements ToastHolder {
    @BindView(R.id.tv_repo_name)
    TextView tvRepoName;
    @BindView(R.id.rl_toast_root)
    RelativeLayout rlRoot;

    private ActivityNavigator presenter;
    private String repoName;
    private String repoId;

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_toast;
    }

    @Override
    public void bind(final View view) {
        ButterKnife.bind(this, view);
        tvRepoName.setText(repoName);

        RxView.clicks(rlRoot).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The context comes from the inflated view, which WindowToast inflates with the
                // context it was created with.
                presenter.openRepoDetails(view.getContext(), repoId);
            }
        });
    }
}
