/*
 * Renders a note entry in the home follow list. The constructor inflates one of two stubs from the
 * FollowHolder base into a NoteView. bind fills the shared header through bindFollow, then styles
 * the card and fills it through bindNote. Activity type 1 gets a bare card and the post label. Any
 * other type gets a padded background, the share label and an author line when the feed has an
 * author. A card click reports code 2, the feed id and the entry to the listener.
 */
package com.netease.meixue.adapter.holder.myfollow;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.google.common.collect.Lists;
import com.netease.meixue.R;
import com.netease.meixue.adapter.HomeFollowAdapter;
import com.netease.meixue.adapter.holder.EmotionHolder;
import com.netease.meixue.data.model.HomeFollow;
import com.netease.meixue.data.model.NameMap;
import com.netease.meixue.data.model.feed.NoteFeed;
import com.netease.meixue.epoxy.NoteImageHolder;
import com.netease.meixue.utils.DeviceUtils;

import rx.functions.Action1;

import java.util.List;

public class FollowNoteHolder extends FollowHolder {

    private NoteView noteView;

    /**
     * share selects the share stub over the plain note stub, and the chosen layout decides which
     * optional NoteView fields exist.
     */
    public FollowNoteHolder(ViewGroup parent, boolean share) {
        super( parent);
        View root = share ? mVsFollowNoteShare.inflate() : mVsFollowNote.inflate();
        noteView = new NoteView(root);
    }

    @Override
    public void bind(HomeFollow follow, final HomeFollowAdapter.OnFollowActionListener listener, int pos, Object payload) {
        super.bindFollow(follow,listener,pos,payload);

        final NoteFeed feed = (NoteFeed) follow.getFeed();
        Context context = itemView.getContext();
        // Type 1 drives both the styling and the label below, and its negation is passed to
        // bindNote as pub.
        boolean isPost = follow.getActivityType() == 1;
        if(isPost){
            // Background and padding are set in both branches, so a recycled holder never keeps
            // the other type's look.
            noteView.rootView.setBackground(null);
            noteView.rootView.setPadding(0,0,0,0);
        } else {
            noteView.rootView.setBackgroundResource(R.drawable.bg_dynamic_pub_note);
            // The same 12 dp value pads the left, top and right, and the bottom stays 0.
            int h = DeviceUtils.dpToPx(noteView.rootView.getContext(),12);
            int v = DeviceUtils.dpToPx(noteView.rootView.getContext(),12);
            noteView.rootView.setPadding(h,v,h,0);
        }

        if(isPost){
            mTvActionName.setText(R.string.post_note);
        } else {
            mTvActionName.setText(R.string.share_note);
        }


        // RxView.clicks installs its handler as the view's click listener, so the latest bind's
        // handler is the one that fires. The null checks keep a missing listener or feed from
        // being called.
        RxView.clicks(noteView.getRootView()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != listener && null != feed) listener.onFollowUserClick(2, feed.getId(), follow);
            }
        });

        // With a null feed, the header and card styling are still set but the note content is left
        // as it was.
        if (null != feed) {
            bindNote(context,feed,!isPost);
        }
    }

    /**
     * Copies the feed into the note views, and pub turns the author line on.
     */
    private void bindNote(Context context, NoteFeed feed,boolean pub) {
        List<String> images = Lists.newArrayList();
        if(feed.getImages()!=null){
            images.addAll(feed.getImages());
            // The product image is a fallback only when the images list exists but is empty. A
            // null list gives no images and also skips the fallback.
            if(images.size()==0&&!TextUtils.isEmpty(feed.getProductUrl())){
                images.add(feed.getProductUrl());
            }
        }

        NameMap nameMap = feed.getNameMap();
        // The title is the first product name. Without a name map or any names, it is cleared and
        // hidden so a recycled row does not show an older title.
        if (null != nameMap && nameMap.productNameList != null && nameMap.productNameList.size() > 0) {
            noteView.mTvNoteTitle.setText(nameMap.productNameList.get(0));
            noteView.mTvNoteTitle.setVisibility(View.VISIBLE);
        } else {
            noteView.mTvNoteTitle.setText("");
            noteView.mTvNoteTitle.setVisibility(View.GONE);
        }

        // imageHolder exists only when the layout has image_container, so this call relies on the
        // inflated layout having one.
        noteView.imageHolder.bindImages(feed.getId(), images, null);

        // A new EmotionHolder on each bind draws feed.getEmotion() as stars in the star container,
        // using the two drawables given here.
        new EmotionHolder(noteView.mStarContainer) {
            @Override
            public int getActiveStarRes() {
                return R.drawable.star_active;
            }

            @Override
            public int getInactiveStarRes() {
                return R.drawable.star_inactive;
            }
        }.bindRating(feed.getEmotion(), false);

        // Line breaks become spaces so the text reads as one run. For example, "a\nb" shows as "a
        // b", and a null text shows as empty.
        String contentShort = feed.getText() == null ? "" : feed.getText().replaceAll("\n", " ");
        SpannableString spannableString = new SpannableString(contentShort);
        // LeadingMarginSpan.Standard(80 dp, 0) indents only the first line by 80 dp, and the span
        // covers the whole string.
        spannableString.setSpan(new LeadingMarginSpan.Standard(DeviceUtils.dpToPx(context, 80), 0),0,
                spannableString.length(), 0);
        noteView.mTvNoteContentShort.setText(spannableString);

        // The author shows only for shared entries whose feed has an author, and is hidden
        // otherwise.
        if (pub&&feed.getAuthor() != null) {
            noteView.mAuthor.setVisibility(View.VISIBLE);
            setAuthorInfo(feed.getAuthor(), noteView.mAuthor);
            noteView.mAuthor.setVisibility(View.VISIBLE);
        } else {
            noteView.mAuthor.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the note card views. ButterKnife fills the fields, and the optional ones stay null
     * when the inflated layout lacks them.
     */
    public class NoteView {

        @BindView(R.id.image_container) ViewGroup mImageContainer;
        @BindView(R.id.tv_note_title) TextView mTvNoteTitle;
        @BindView(R.id.ll_star_container) ViewGroup mStarContainer;
        @BindView(R.id.tv_note_content_short) TextView mTvNoteContentShort;
        @BindView(R.id.tv_note_author) TextView mAuthor;

        public View getRootView() {
            return rootView;
        }

        private View rootView;
        NoteImageHolder imageHolder;

        public NoteView(View itemView) {
            ButterKnife.bind(this, itemView);
            rootView = itemView;

            // A NoteImageHolder is created only when an image container was found.
            if (mImageContainer != null) {
                imageHolder = new NoteImageHolder();
                imageHolder.rebind(mImageContainer);
            }
        }
    }

}
