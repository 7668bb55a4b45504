/*
 * Holds the list row with the create button. ButterKnife binds the button field in the
 * constructor, and setOnCreateClick then turns taps into emissions on a subject the adapter
 * supplies.
 */
package com.netease.meixue.adapter;

import com.netease.meixue.R;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

class MyRepoListCreateButtonHolder extends MyRepoListHolder {

    @BindView(R.id.create_repo_btn)
    View mCreateBtn;

    MyRepoListCreateButtonHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setOnCreateClick(rx.subjects.PublishSubject<View> createRepoClick) {
        com.jakewharton.rxbinding.view.RxView.clicks(mCreateBtn).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Sends the button view itself, so subscribers receive the view that was tapped.
                createRepoClick.onNext(mCreateBtn);
            }
        });
    }

}
