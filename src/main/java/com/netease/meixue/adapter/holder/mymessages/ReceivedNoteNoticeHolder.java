/*
 * Renders a received system notice whose feed is a note. The constructor inflates the note stub
 * once. bind lets the base class fill the shared header, then fills the title, content, cover and
 * author line from the NoteFeed. Empty text views are hidden here rather than set to empty text,
 * and a null feed skips all filling. Tapping the note block sends code 2 with the feed id to the
 * listener.
 */
package com.netease.meixue.adapter.holder.mymessages;

import com.netease.meixue.R;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.adapter.NoticeAdapter;
import com.netease.meixue.data.model.NameMap;
import com.netease.meixue.data.model.SystemNotice;
import com.netease.meixue.data.model.feed.NoteFeed;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

import java.util.List;

public class ReceivedNoteNoticeHolder extends ReceivedNoticeHolder {
    NoteView noteView;

    public ReceivedNoteNoticeHolder(ViewGroup parent) {
        super(parent);
        // Inflated once in the constructor; afterwards bind works only through noteView, since the
        // stub has left the layout.
        View noteRoot = this.mVsSysnoticeNote.inflate();
        this.noteView = new NoteView(noteRoot);
    }

    @Override
    public void bind(final SystemNotice model, final NoticeAdapter.NoticeClickListener listener) {
        super.bind(model, listener);
        // A feed that is not a NoteFeed fails this cast. A null feed passes it and takes the else
        // branch below.
        final NoteFeed feed = (NoteFeed) model.getFeed();
        if (feed != null) {
            String title = "";
            NameMap nameMap = feed.getNameMap();
            if (nameMap != null) {
                List<String> productNameList = nameMap.productNameList;
                if (productNameList != null) {
                    int count = productNameList.size();
                    if (count > 0) {
                        // The title is the first product name; any further names are ignored.
                        title = productNameList.get(0);
                    }
                }
            }
            if (!TextUtils.isEmpty(title)) {
                this.noteView.mTvNoteTitle.setText(title);
                this.noteView.mTvNoteTitle.setVisibility(View.VISIBLE);
            } else {
                this.noteView.mTvNoteTitle.setVisibility(View.GONE);
            }
            // The note body shows the feed's content as is and is hidden when it is null or empty.
            if (!TextUtils.isEmpty(feed.getContent())) {
                this.noteView.mTvNoteContent.setText(feed.getContent());
                this.noteView.mTvNoteContent.setVisibility(View.VISIBLE);
            } else {
                this.noteView.mTvNoteContent.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(feed.getImageUrl())) {
                this.noteView.mBivCover.loadResizedUrl(feed.getImageUrl(), 300, 300);
            } else {
                this.noteView.mBivCover.setImage("");
            }
            // The author line reads "By " plus the nickname, so nickname "abc" shows as "By abc".
            // It is hidden when the author or the nickname is missing.
            if (feed.getAuthor() != null && !TextUtils.isEmpty(feed.getAuthor().getNickname())) {
                this.noteView.mTvUserName.setText("By " + feed.getAuthor().getNickname());
                this.noteView.mTvUserName.setVisibility(View.VISIBLE);
            } else {
                this.noteView.mTvUserName.setVisibility(View.GONE);
            }
            // The listener null check happens at tap time, so a null listener turns the tap into a
            // no-op.
            RxView.clicks(this.noteView.getRootView()).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (listener != null) {
                        listener.onNoticeClick(2, feed.getId());
                    }
                }
            });
        } else {
            // With no feed only the root's click listener is cleared. The text and image views
            // keep whatever the previous bind set.
            this.noteView.getRootView().setOnClickListener(null);
        }
    }

    /**
     * Holds the four views of the inflated note stub, bound by ButterKnife against its root, which
     * is kept for clicks.
     */
    public class NoteView {
        @BindView(R.id.biv_cover)
        BeautyImageView mBivCover;
        @BindView(R.id.tv_note_content)
        TextView mTvNoteContent;
        @BindView(R.id.tv_note_title)
        TextView mTvNoteTitle;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        private View rootView;

        public View getRootView() {
            return this.rootView;
        }

        public NoteView(View rootView) {
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
        }
    }
}
