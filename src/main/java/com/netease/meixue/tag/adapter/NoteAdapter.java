/*
 * Shows a tag's notes mixed with a title row, an empty-state row and a tag head row, choosing
 * holders by the StatusData code. addNotes warms the image cache for each note and appends it with
 * code 21 or 22 in turn. The two update methods change praise data on matching notes in place and
 * refresh only those rows. The head row receives the injected repositories, the login interceptor
 * and the event bus each time it is bound.
 */
package com.netease.meixue.tag.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.image.ImageUtils;
import com.netease.meixue.data.model.tag.TagContent;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.event.QuestionState;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.tag.StatusData;
import com.netease.meixue.tag.adapter.holders.NoteItemHolder;
import com.netease.meixue.tag.adapter.holders.TitleItemHolder;
import com.netease.meixue.tag.collect.TagCollectHeadItemHolder;
import com.netease.meixue.tag.model.TagDataInfo;
import com.netease.meixue.utils.ImagePrefetcher;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class NoteAdapter extends BaseTagAdapter<TagContent.Note> {

    /**
     * Side length passed to getStaticThumbnailUrl when prefetching a note's first image;
     * avatarSize plays the same role for author avatars.
     */
    public static int noteImageSize = 356;
    public static int avatarSize = 50;

    @Inject
    PagedCursorRequest repository;
    @Inject
    IntStringRequest collectRepository;
    @Inject
    AccountManager userManager;
    @Inject
    ActivityNavigator presenter;
    @Inject
    LoginInterceptor imageLoader;
    protected TagDataInfo tagDataInfo;
    /**
     * Counts every note passed through addNotes. clear() leaves it untouched, so after a clear the
     * 21/22 alternation carries on from the old count.
     */
    private int noteIndex = 0;
    /**
     * Handed to each note holder when it is created and to the head holder when it is bound, so it
     * should be set before rows are created.
     */
    RxBus eventListener;

    public void setPresenter(ActivityNavigator presenter) {
        this.presenter = presenter;
    }

    public void setEventListener(RxBus eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Codes 21 and 22 both use NoteItemHolder and differ only in the boolean flag; any
        // unlisted code leaves the holder null.
        if (viewType == 21) {
            NoteItemHolder holder = new NoteItemHolder(parent, true);
            holder.setListener(eventListener);
            viewHolder = holder;
        } else if (viewType == 22) {
            NoteItemHolder holder = new NoteItemHolder(parent, false);
            holder.setListener(eventListener);
            viewHolder = holder;
        } else if (viewType == 1) {
            viewHolder = new TitleItemHolder(parent);
        } else if (viewType == 2) {
            viewHolder = new StateViewHolder(parent);
        } else if (viewType == 4) {
            TagCollectHeadItemHolder holder = new TagCollectHeadItemHolder(parent);
            viewHolder = holder;
        }

        return viewHolder;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, StatusData<TagContent.Note> item, int position) {
        if (holder == null) {
            return;
        }

        switch (item.code) {
            case 21:
            case 22:
                final NoteItemHolder noteItemHolder = (NoteItemHolder)holder;
                // Reads the note from items at this position, which is the same entry as item.
                noteItemHolder.bind(items.get(position).data);
                break;
            case 1:
                TitleItemHolder titleItemHolder = (TitleItemHolder)holder;
                titleItemHolder.setTitle(item.message);
                break;
            case 2:
                StateViewHolder stateViewHolder = (StateViewHolder)holder;
                // Code 2 always shows the fixed no-notes text, whatever item.message holds.
                stateViewHolder.messageView.setText("没有相关心得");
                break;
            case 4:
                TagCollectHeadItemHolder headItemHolder = (TagCollectHeadItemHolder)holder;
                // The head holder gets collectRepository as unfollowRepository, repository as
                // followRepository and imageLoader as loginChecker, all before bind so bind can
                // use them.
                headItemHolder.unfollowRepository = collectRepository;
                headItemHolder.followRepository = repository;
                headItemHolder.loginChecker = imageLoader;
                headItemHolder.eventPublisher = eventListener;
                headItemHolder.bind(tagDataInfo);
                break;
            default:
                break;
        }
    }

    public void addNotes(List<TagContent.Note> notes) {
        if (notes != null) {
            // With no scheduler, subscribe runs call for every note on this thread before addNotes
            // returns; nothing here notifies the RecyclerView.
            Observable.from(notes).subscribe(new Action1<TagContent.Note>() {
                @Override
                public void call(TagContent.Note note) {
                    // Only images[0] is prefetched, and only when it is non-empty.
                    String[] images = note.imageArray;
                    if (images != null && images.length > 0) {
                        String imgUrl = images[0];
                        if (!TextUtils.isEmpty(imgUrl)) {
                            String prefetchStaticThumbnailUrl = ImageUtils.getStaticThumbnailUrl(imgUrl, noteImageSize,
                                    noteImageSize);
                            ImagePrefetcher.prefetchImage(prefetchStaticThumbnailUrl);
                        }
                    }

                    if (note.author != null) {
                        ImagePrefetcher.prefetchImage(ImageUtils.getStaticThumbnailUrl(note.author.avatarUrl, avatarSize, avatarSize));
                    }

                    // The counter increments before the check, so the first note (count 1) gets
                    // 21, the second (2) gets 22, and the third gets 21 again.
                    noteIndex++;
                    StatusData<TagContent.Note> data = null;
                    if (noteIndex % 2 == 1) {
                        data = new StatusData<>(note, 21, null);
                    } else {
                        data = new StatusData<>(note, 22, null);
                    }
                    items.add(data);

                }
            });
        }

    }

    public void updatePraised(String noteId, boolean praised) {
        for (int i = 0; i < getItemCount(); i++) {
            TagContent.Note note = getItem(i);
            if (note != null && note.id != null && note.id.equals(noteId)) {
                note.praised = praised;
                // Adds or removes one praise locally and clamps at zero: count 0 with praised
                // false gives -1, which is stored as 0. The loop stops at the first matching note.
                int praiseCount = note.praiseCount + (praised ? 1 : -1);
                note.praiseCount = praiseCount < 0 ? 0 : praiseCount;
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void updatePraiseCount(QuestionState event) {
        String content = event.getContent();
        for (int i = 0; i < getItemCount(); i++) {
            TagContent.Note note = getItem(i);

            if (note != null && note.id != null && note.id.equals(event.getContent())) {
                // Overwrites the count with the event's shares value on every note with that id;
                // unlike updatePraised, the loop does not stop at the first match.
                note.praiseCount = event.getShares();
                notifyItemChanged(i);
            }
        }
    }
}
