package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import rx.subjects.PublishSubject;

/**
 * Base for the rows of the user's repo list: a title row shows a count, the create row hands its
 * button to the caller. Rows ignore what does not apply to them.
 */
abstract class MyRepoListHolder extends RecyclerView.ViewHolder {

    MyRepoListHolder(View itemView) {
        super(itemView);
    }

    void updateCount(int count) {
    }

    public void setOnCreateClick(PublishSubject<View> createRepoClick) {
    }
}
