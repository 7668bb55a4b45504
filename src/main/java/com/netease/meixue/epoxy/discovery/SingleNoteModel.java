/*
 * Shows one note card with a cover image, the first product name, the note text, the author's name
 * with a VIP mask, a praise icon and count, and an essence badge, all taken from note. bind looks
 * up the views and keeps the root view, and bindNote resets every view before filling it. Tapping
 * the card posts a NoteClickEvent. Tapping the praise icon sends a logged-out user to login;
 * otherwise it flips the praise state locally through setPraised and posts a NoteLikeEvent.
 * eventBus, position and note are set before binding.
 */
package com.netease.meixue.epoxy.discovery;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyModel;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.NoteSummary;
import com.netease.meixue.data.model.SimpleAuthor;
import com.netease.meixue.data.model.tag.TagContent;
import com.netease.meixue.data.util.EssenceChecker;
import com.netease.meixue.event.NoteClickEvent;
import com.netease.meixue.event.NoteLikeEvent;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.SquareBeautyImageView;

import rx.functions.Action1;

public class SingleNoteModel extends EpoxyModel<View> {

    @BindView(R.id.product_name)
    TextView productName;

    @BindView(R.id.iv_cover)
    SquareBeautyImageView mIvCover;

    @BindView(R.id.biv_avator)
    BeautyImageView mIvAvator;

    @BindView(R.id.ll_user)
    LinearLayout mLlUser;

    @BindView(R.id.tv_author_name)
    TextView mTvAuthorName;

    @BindView(R.id.tv_text)
    TextView mTvText;

    @BindView(R.id.avatar_vip_mask)
    ImageView vipMask;

    @BindView(R.id.iv_praise)
    ImageView mPraisedIcon;

    @BindView(R.id.tv_praise_count)
    TextView mPraisedCount;

    @BindView(R.id.iv_essence)
    View essenceIcon;

    EventBus eventBus;

    int position;

    TagContent.Note note;

    /**
     * The view from the last bind. bindNote and setPraised read its context, so setPraised needs a
     * bind to have happened first.
     */
    View rootView;

    @Override
    protected int getDefaultLayout() {
        return R.layout.discovery_note_item;
    }

    @Override
    public void bind(View view) {
        super.bind(view);
        ButterKnife.bind(this, view);

        // Stored before bindNote, which uses it for its context and for the card's click
        // subscription.
        rootView = view;
        bindNote();
    }

    private void bindNote() {
        // Clearing first means a note that lacks some fields does not show the previous note's
        // values in those views.
        resetViews();

        if (note != null) {
            String imageUrl = null;
            // Only the first image is used. A null or empty array, or an empty first entry, leaves
            // the cover as it was reset.
            if(note.imageArray != null && note.imageArray.length > 0) {
                imageUrl = note.imageArray[0];
            }
            if (!TextUtils.isEmpty(imageUrl)) {
                mIvCover.setImage(imageUrl);
            }

            // Only the first product name is shown; a null map, a null list or an empty list keeps
            // the empty text.
            if (note.nameMap != null && note.nameMap.productNameList != null && !note.nameMap.productNameList.isEmpty()) {
                productName.setText(note.nameMap.productNameList.get(0));
            }

            mTvText.setText(note.text);

            SimpleAuthor author = note.author;
            if (author != null) {
                String nickname = author.nickname;
                // An empty or null nickname leaves the author text empty instead of showing a bare
                // "by ".
                if (!TextUtils.isEmpty(nickname)) {
                    mTvAuthorName.setText("by " + nickname);
                }
                // The mask is shown for VIP authors and made INVISIBLE otherwise, so it keeps its
                // space.
                if (AuthType.isVip(note.author.authType)) {
                    vipMask.setVisibility(View.VISIBLE);
                } else {
                    vipMask.setVisibility(View.INVISIBLE);
                }
            }

            // praiseLabelOrText receives both the formatted count and the raw count to produce the
            // text that is shown.
            String prefix = StringUtils.formatCount10k(rootView.getContext(), note.praiseCount);
            mPraisedCount.setText(StringUtils.praiseLabelOrText(rootView.getContext(), prefix, note.praiseCount));

            mPraisedIcon.setImageResource(note.praised ? R.drawable.zan_active_big : R.drawable.zan_normol_big);
            // The listener captures this note and position at bind time.
            mPraisedIcon.setOnClickListener(new PraiseClickListener(note, position));
            // Lets taps to the left of the icon, and up to the right edge of the count, reach the
            // praise icon.
            expandTouchArea(mPraisedIcon, mPraisedCount);

            if (EssenceChecker.isEssence(note.essenceStatus)) {
                essenceIcon.setVisibility(View.VISIBLE);
            } else {
                essenceIcon.setVisibility(View.GONE);
            }

            RxView.clicks(rootView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // With no eventBus, a tap on the card does nothing.
                    if (eventBus != null) {
                        // Only the id, emotion and praise count are copied into the summary
                        // carried by the event.
                        NoteSummary noteSummary = new NoteSummary();
                        noteSummary.id = note.id;
                        noteSummary.emotion = note.emotion;
                        noteSummary.praiseCount = note.praiseCount;
                        NoteClickEvent event = new NoteClickEvent(noteSummary, position, null, null);
                        eventBus.post(event);
                    }
                }
            });
        }
    }

    // Widens the touch area of the view to the left and up to the right edge of rightView
    private void expandTouchArea(final View view, final View rightView) {
        ((View) view.getParent()).post(new Runnable() {
            @Override
            public void run() {
                // Runs from the parent's message queue, after the current work has finished, so
                // the hit rect and right edge are read from the views' laid-out positions.
                Rect rect = new Rect();
                view.setEnabled(true);
                view.getHitRect(rect);
                // For example, an icon with left 100 and right 140 (width 40), next to a count
                // whose right edge is 200, gives a touch area from 60 to 200 with the same top and
                // bottom.
                rect.left -= view.getWidth();
                rect.right = rightView.getRight();
                TouchDelegate touchDelegate = new TouchDelegate(rect, view);
                // setTouchDelegate replaces any delegate the parent already had, so only the
                // latest expanded area is active.
                if (View.class.isInstance(view.getParent())) {
                    ((View) view.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    /**
     * Clears every text and image that bindNote fills and removes the praise listener. The icon is
     * set to reco_zan until bindNote chooses the active or normal drawable from note.praised.
     */
    private void resetViews() {
        mIvCover.setImage("");
        productName.setText("");
        mTvText.setText("");
        mIvAvator.setImage("");
        mTvAuthorName.setText("");
        mPraisedCount.setText("");
        mPraisedIcon.setOnClickListener(null);
        mPraisedIcon.setImageResource(R.drawable.reco_zan);
    }

    /**
     * Updates the note and the views in place without a rebind. The count moves by one and is
     * floored at zero: unpraising a count of 5 gives 4, while unpraising a count of 0 gives -1,
     * which is shown as 0.
     */
    public void setPraised(boolean praise) {
        if (note != null) {
            note.praised = praise;
            mPraisedIcon.setImageResource(praise ? R.drawable.zan_active_big : R.drawable.zan_normol_big);
            int praisedCount = note.praiseCount.intValue() + (praise ? 1 : -1);
            praisedCount = (praisedCount < 0) ? 0 : praisedCount;
            // The stored count is updated as well, so a later bind shows the adjusted number.
            note.praiseCount = praisedCount;
            String prefix = StringUtils.formatCount10k(rootView.getContext(), praisedCount);
            mPraisedCount.setText(StringUtils.praiseLabelOrText(rootView.getContext(), prefix, note.praiseCount.intValue()));
        }
    }

    /**
     * Holds the note and position captured when the listener was set, so a click acts on the note
     * that was shown at that time.
     */
    private class PraiseClickListener implements View.OnClickListener {

        private int position;
        private TagContent.Note note;

        private PraiseClickListener(TagContent.Note note, int position) {
            this.note = note;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // A logged-out user is sent to the login screen, and the praise state stays unchanged.
            if (!AndroidApplication.me.accountManager.isLoggedIn()) {
                AndroidApplication.me.getApplicationComponent().activityNavigator().openLoginIntercept(v.getContext());
            } else {
                if (eventBus != null) {
                    // The local state flips before the event is posted, so the posted note already
                    // carries the new praised flag and count. With a null eventBus, nothing
                    // changes.
                    setPraised(!note.praised);
                    eventBus.post(new NoteLikeEvent(note, position, v));
                }
            }
        }
    }
}
