/*
 * Dialog that lists the user's repos and returns the one picked to the target fragment. onCreate
 * injects the use case and adapter. onCreateDialog then inflates and binds the layout, starts the
 * repo request and wires adapter clicks. The subscriber fills the adapter and resizes the list
 * when data arrives. A tap dismisses the dialog and calls the target fragment's onActivityResult
 * with RESULT_OK, so a target fragment must be set before the dialog is shown.
 */
package com.netease.meixue.view.dialogfragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.meixue.R;
import com.netease.meixue.adapter.RepoAdapter;
import com.netease.meixue.di.component.fragment.FragmentComponent2;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.domain.interactor.repo.RepoListUseCase;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.RepoSummary;
import com.netease.meixue.utils.DisplayUtils;

import javax.inject.Inject;

public class MyRepoSelectDialogFragment extends BaseDialogFragment {
    @BindView(R.id.rcv_myrepos)
    RecyclerView mRcvMyrepos;
    @Inject
    RepoListUseCase repoListUseCase;
    @Inject
    RepoAdapter repoAdapter;
    /**
     * Held so onDestroyView can cancel the request if the dialog goes away before the list
     * arrives.
     */
    private RepoListSubscriber repoListSubscriber;

    public static MyRepoSelectDialogFragment newInstance() {
        MyRepoSelectDialogFragment dialog = new MyRepoSelectDialogFragment();
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        if (repoListSubscriber != null) {
            repoListSubscriber.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateDialog, which relies on repoListUseCase and
        // repoAdapter.
        getComponent(FragmentComponent2.class).inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialogfragment_addto_repo, null);
        ButterKnife.bind(this, view);
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).customView(view, true).build();
        repoListUseCase.setType(2);
        // An offset of 0 with a limit of 1000 asks for one page starting from the first repo.
        repoListUseCase.setOffset(0L);
        repoListUseCase.setLimit(1000);

        repoListSubscriber = new RepoListSubscriber();
        repoListUseCase.execute(repoListSubscriber);

        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        mRcvMyrepos.setLayoutManager(lm);
        // Clearing first keeps rows from an earlier use of the injected adapter out of view until
        // the new list arrives.
        repoAdapter.clear();
        mRcvMyrepos.setAdapter(repoAdapter);

        repoAdapter.clickObservable().subscribe(new rx.functions.Action1<View>() {
            @Override
            public void call(View view) {
                if (view.getTag() != null) {
                    try {
                        // The row tag holds its position as text. A non-numeric tag throws
                        // NumberFormatException, which is caught below, so no result is sent.
                        Integer position = Integer.valueOf(view.getTag().toString());
                        dismiss();

                        Intent data = new Intent();
                        RepoSummary r = repoAdapter.getItem(position);
                        // Each extra is added only when non-empty, so the receiver may get an
                        // intent with neither key.
                        if (r != null && !TextUtils.isEmpty(r.getId())) {
                            data.putExtra("extra_selected_repoid", r.getId());
                        }
                        if (r != null && !TextUtils.isEmpty(r.getTitle())) {
                            data.putExtra("extra_selected_reponame", r.getTitle());
                        }
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        return dialog;
    }

    @OnClick
    public void addRepo() {
        dismiss();
        // The result carries the host activity's own intent as its data, not a repo choice.
        Intent request = getActivity().getIntent();
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, request);
    }

    private class RepoListSubscriber extends LoggingSubscriber<Pagination<RepoSummary>> {
        @Override
        public void onNext(Pagination<RepoSummary> repoSummaryPagination) {
            ViewGroup.LayoutParams lp = mRcvMyrepos.getLayoutParams();
            // Height fits at most four 60 dp rows: 7 repos give 4 * 60 = 240 dp, 2 give 120 dp,
            // and an empty list collapses it to 0.
            lp.height = DisplayUtils.dp2px(getActivity(), (Math.min(repoSummaryPagination.list.size(), 4) * 60));
            mRcvMyrepos.setLayoutParams(lp);

            repoAdapter.setData(repoSummaryPagination.list);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }
}
