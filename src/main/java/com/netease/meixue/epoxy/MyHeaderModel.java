/*
 * Model for a header row that shows a title and a subtitle in vh_my_header. All three values come
 * only through the constructor. The listener subject goes to the holder when the holder is
 * created, and title and subtitle are applied on each bind.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.epoxy.repo.RepoTrackData;

public class MyHeaderModel extends EpoxyModelWithHolder<MyHeaderHolder> {

    private rx.subjects.PublishSubject<RepoTrackData> listener;
    private String title;
    private String subtitle;

    public MyHeaderModel(rx.subjects.PublishSubject<RepoTrackData> listener, String title, String subtitle) {
        this.listener = listener;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    protected MyHeaderHolder createNewHolder() {
        // The subject is passed in when the holder is built, not on bind, so bind never changes
        // which subject the holder reports to.
        return new MyHeaderHolder(listener);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_my_header;
    }

    @Override
    public void bind(MyHeaderHolder holder) {
        holder.setHeader(title, subtitle);
    }
}
