/*
 * Shows a system notice whose feed appears as a titled tag block. The constructor inflates the
 * base holder's tag stub once and wraps it in a TagView. bind fills the base parts, sets the title
 * from the feed name and sends taps to the listener. This is the only holder here that tolerates
 * any Feed type, because it never casts.
 */
package com.netease.meixue.adapter.holder.mymessages;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.adapter.NoticeAdapter;
import com.netease.meixue.data.model.SystemNotice;
import com.netease.meixue.data.model.feed.Feed;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class ReceivedSolicitationNoticeHolder extends ReceivedNoticeHolder {

    TagView tagView;

    public ReceivedSolicitationNoticeHolder(ViewGroup parent) {
        super(parent);
        View view = mVsSysnoticeTag.inflate();
        tagView = new TagView(view);
    }

    @Override
    public void bind(SystemNotice notice, final NoticeAdapter.NoticeClickListener listener) {
        super.bind(notice, listener);

        // Read as the plain Feed type with no cast, so any feed type is accepted here, and null is
        // checked below.
        final Feed feed = notice.getFeed();
        if (feed != null && !TextUtils.isEmpty(feed.getName())) {
            tagView.mTvTagTitle.setText(feed.getName());
        } else {
            // A null feed or an empty name clears the title, so text from an earlier bind does not
            // remain.
            tagView.mTvTagTitle.setText("");
        }

        RxView.clicks(tagView.getRootView()).subscribe(new Action1<Void>() {

            @Override
            public void call(Void aVoid) {
                // Without a feed there is no id to send, so the tap is ignored. Otherwise the
                // constant 9 and the feed id go to the listener.
                if (listener != null && feed != null) {
                    listener.onNoticeClick(9, feed.getId());
                }
            }
        });
    }

    public class TagView {

        @BindView(R.id.biv_cover)
        BeautyImageView mBivCover;

        @BindView(R.id.tv_tag_title)
        TextView mTvTagTitle;

        private View rootView;

        public View getRootView() {
            return rootView;
        }

        public TagView(View view) {
            ButterKnife.bind(this, view);
            rootView = view;
        }
    }
}
