package com.netease.meixue.adapter;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Holder for the create button row of the repo list; the only behaviour it adds is forwarding the
 * button to the caller.
 */
class MyRepoListCreateButtonHolder extends MyRepoListHolder {

    @BindView
    View mCreateBtn;

    MyRepoListCreateButtonHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setOnCreateClick(f.h.a_2<View> createRepoClick) {
        // The callback is given the button view itself, not the row.
        com.d.a.b.c_2.a(mCreateBtn).b(new f.c.b_2<Void>() {
            @Override
            public void a(Void aVoid) {
                createRepoClick.a(mCreateBtn);
            }
        });
    }

}
