/*
 * Shows a system notice that carries a repo feed inside the shared notice layout. The constructor
 * inflates the base holder's repo stub once and wraps it in a RepoView. bind first lets the base
 * class fill the common parts. It then fills the cover, title and author line from the feed, and
 * sends a tap on the repo block to the listener.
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
import com.netease.meixue.data.model.UserSummary;
import com.netease.meixue.data.model.feed.RepoFeed;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class ReceivedRepoNoticeHolder extends ReceivedNoticeHolder {

    /**
     * Assigned only in the constructor, so every bind reuses the same repo views.
     */
    RepoView repoView;

    public ReceivedRepoNoticeHolder(ViewGroup parent) {
        super(parent);
        // Inflating here keeps bind free of inflation, so repeated binds work on one inflated
        // block.
        View view = mVsSysnoticeRepo.inflate();
        repoView = new RepoView(view);
    }

    @Override
    public void bind(SystemNotice notice, final NoticeAdapter.NoticeClickListener listener) {
        super.bind(notice, listener);
        // The cast requires a feed that is a RepoFeed; a feed of another type throws
        // ClassCastException. The lines below also call methods on feed and on its author without
        // null checks.
        final RepoFeed feed = (RepoFeed) notice.getFeed();
        if (!TextUtils.isEmpty(feed.getImageUrl())) {
            // The cover URL is requested at the size 800 by 800.
            repoView.mBivCover.loadResizedUrl(feed.getImageUrl(), 800, 800);
        } else {
            // An empty image replaces any cover left from an earlier bind.
            repoView.mBivCover.setImage("");
        }

        if (!TextUtils.isEmpty(feed.getTitle())) {
            repoView.mTvRepoTitle.setVisibility(View.VISIBLE);
            repoView.mTvRepoTitle.setText(feed.getTitle());
        } else {
            // GONE rather than empty text, so a missing title takes no space in the layout.
            repoView.mTvRepoTitle.setVisibility(View.GONE);
        }

        UserSummary author = feed.getAuthor();
        if (!TextUtils.isEmpty(author.getNickname())) {
            repoView.mTvUserContent.setVisibility(View.VISIBLE);
            // A nickname N is shown as "By N"; an empty nickname hides the line instead.
            repoView.mTvUserContent.setText("By " + author.getNickname());
        } else {
            repoView.mTvUserContent.setVisibility(View.GONE);
        }

        // A tap passes the constant 3 and the feed id to the listener. With a null listener the
        // tap does nothing.
        RxView.clicks(repoView.getRootView()).subscribe(new Action1<Void>() {

            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onNoticeClick(3, feed.getId());
                }
            }
        });
    }

    public class RepoView {

        @BindView(R.id.biv_cover)
        BeautyImageView mBivCover;

        @BindView(R.id.tv_repo_title)
        TextView mTvRepoTitle;

        @BindView(R.id.tv_user_content)
        TextView mTvUserContent;

        private View rootView;

        public View getRootView() {
            return rootView;
        }

        public RepoView(View view) {
            ButterKnife.bind(this, view);
            rootView = view;
        }
    }
}
