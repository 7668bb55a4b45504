/*
 * Shows a section header with a title and an action button. The title gets an add-collections icon
 * on its left only when name is personal_create_collection. A tap on the button emits a
 * RepoTrackData holding that name, 0 and the button on the subject passed to the constructor, and
 * emits nothing when the subject is null.
 */
package com.netease.meixue.epoxy;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.epoxy.repo.RepoTrackData;

import rx.functions.Action1;

public class MyHeaderHolder extends EpoxyHolder {
    @BindView(R.id.vh_my_header_title)
    TextView mTitle;

    @BindView(R.id.vh_my_header_btn)
    View mActionBtn;

    private rx.subjects.PublishSubject<RepoTrackData> subject;

    public MyHeaderHolder(rx.subjects.PublishSubject<RepoTrackData> subject) {
        this.subject = subject;
    }

    /**
     * Only the two bound views are used later, so the root view is not stored.
     */
    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
    }

    public void setHeader(String title, final String name) {
        if ("personal_create_collection".equals(name)) {
            mTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_collections, 0, 0, 0);
        } else {
            mTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        mTitle.setText(title);
        RxView.clicks(mActionBtn)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (subject != null) {
                            subject.onNext(new RepoTrackData(name, 0, mActionBtn));
                        }
                    }
                });
    }
}
