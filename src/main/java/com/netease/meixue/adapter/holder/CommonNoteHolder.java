/*
 * Shows two notes side by side in one RecyclerView row. Each note gets a square cover image, a
 * product title, a rating-plus-text line, an optional author line and a praise counter. The
 * constructor sizes both columns once from the screen width. bind fills each side from a
 * NoteSummary, hides a side whose note is null, and wires the click and praise handlers. Praise
 * taps toggle the state locally through updatePraised and then post a NoteCell on the RxBus given
 * to setListener, so praise taps have no effect until setListener is called. leftNote and
 * rightNote keep the last bound notes so updatePraised can change them in place.
 */
package com.netease.meixue.adapter.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.adapter.NoteListAdapter;
import com.netease.meixue.data.model.NoteSummary;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.event.NoteCell;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.concurrent.TimeUnit;

public class CommonNoteHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.common_note_l_container)
    ViewGroup mLContainer;
    @BindView(R.id.common_note_r_container)
    ViewGroup mRContainer;
    @BindView(R.id.common_note_l_border)
    ViewGroup mLBorder;
    @BindView(R.id.common_note_r_border)
    ViewGroup mRBorder;
    @BindView(R.id.common_note_l_image)
    BeautyImageView mLImage;
    @BindView(R.id.common_note_r_image)
    BeautyImageView mRImage;
    @BindView(R.id.common_note_l_title)
    TextView mLTitleText;
    @BindView(R.id.common_note_r_title)
    TextView mRTitleText;
    @BindView(R.id.common_note_l_content)
    TextView mLContentText;
    @BindView(R.id.common_note_r_content)
    TextView mRContentText;
    @BindView(R.id.note_praised_icon_l)
    ImageView mLPraisedIcon;
    @BindView(R.id.note_praised_count_l)
    TextView mLPraisedCount;
    @BindView(R.id.note_praised_icon_r)
    ImageView mRPraisedIcon;
    @BindView(R.id.note_praised_count_r)
    TextView mRPraisedCount;

    @BindView(R.id.author_layout_l)
    View mLeftAuthorLayout;
    @BindView(R.id.author_avatar_l)
    BeautyImageView mLeftAuthorAvatar;
    @BindView(R.id.author_name_l)
    TextView mLeftAuthorName;
    @BindView(R.id.author_layout_r)
    View mRightAuthorLayout;
    @BindView(R.id.author_avatar_r)
    BeautyImageView mRightAuthorAvatar;
    @BindView(R.id.author_name_r)
    TextView mRightAuthorName;

    private Context context;

    /**
     * The widest a content text may be on one line before both content views get two minimum
     * lines; set once in the constructor.
     */
    private int contentMaxWidth;

    /**
     * The notes from the latest bind call. updatePraised edits their praised flag and praiseCount
     * directly, so the change lands on the same objects the adapter passed in.
     */
    private NoteSummary leftNote;
    private NoteSummary rightNote;

    private ActivityNavigator actionHandler;

    /**
     * Bus for praise events. While it is null, a logged-in user's praise tap neither updates the
     * view nor posts anything.
     */
    private RxBus listener;


    public CommonNoteHolder(ViewGroup parent, ActivityNavigator actionHandler) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_common_note, parent, false));

        ButterKnife.bind(this, itemView);

        mLeftAuthorAvatar.setCircle();
        mRightAuthorAvatar.setCircle();

        context = parent.getContext();
        this.actionHandler = actionHandler;

        // Column width is the screen width minus a 3dp gap, halved with integer division. Example:
        // on a 1080px screen where 3dp is 9px, this gives (1080 - 9) / 2 = 535px.
        int parentWidth = (DeviceUtils.getScreenWidth(parent.getContext()) - DeviceUtils.dpToPx(parent.getContext(), 3)) / 2;

        ViewGroup.LayoutParams lpImgL = mLImage.getLayoutParams();
        ViewGroup.LayoutParams lpImgR = mRImage.getLayoutParams();

        lpImgL.width = parentWidth;
        lpImgL.height = parentWidth;
        mLImage.setLayoutParams(lpImgL);

        lpImgR.width = parentWidth;
        lpImgR.height = parentWidth;
        mRImage.setLayoutParams(lpImgR);

        // Leaves 20dp of padding inside the column. With a 535px column and 20dp = 60px, this is
        // 475px.
        contentMaxWidth = parentWidth - DeviceUtils.dpToPx(parent.getContext(), 20);

        ViewGroup.LayoutParams lpcL = mLContainer.getLayoutParams();
        ViewGroup.LayoutParams lpcR = mRContainer.getLayoutParams();

        lpcL.width = parentWidth;
        lpcR.width = parentWidth;

        mLContainer.setLayoutParams(lpcL);
        mRContainer.setLayoutParams(lpcR);

        // The borders match the images: square, and one column wide on each side.
        ViewGroup.LayoutParams lpl = mLBorder.getLayoutParams();
        ViewGroup.LayoutParams lpr = mRBorder.getLayoutParams();

        lpl.width = parentWidth;
        lpr.width = parentWidth;

        lpl.height = parentWidth;
        lpr.height = parentWidth;

        mLBorder.setLayoutParams(lpl);
        mRBorder.setLayoutParams(lpr);

        mLeftAuthorAvatar.getHierarchy().setFailureImage(R.drawable.user_default_avatar);
        mRightAuthorAvatar.getHierarchy().setFailureImage(R.drawable.user_default_avatar);
    }


    public void bind(final NoteSummary left, final NoteSummary right, boolean showAuthor,
            final NoteListAdapter.NoteActionListener noteListener, final int position) {
        this.leftNote = left;
        this.rightNote = right;
        // Clears the avatars from a previous bind before either side is filled, because this
        // holder is reused across rows.
        mLeftAuthorAvatar.clearImage();
        mRightAuthorAvatar.clearImage();
        if (left != null) {
            mLContainer.setVisibility(View.VISIBLE);
            // An empty or missing image list passes an empty string instead of calling get(0).
            mLImage.setImage(
                    (left.imageArray != null && left.imageArray.size() != 0)
                            ? left.imageArray.get(0)
                            : "");
            // The title is the first product name, trimmed. A missing map, a missing list or an
            // empty list leaves the title blank.
            String productName = left.nameMap == null || left.nameMap.productNameList == null
                    || left.nameMap.productNameList.size() == 0
                    ? null
                    : left.nameMap.productNameList.get(0);
            mLTitleText.setText(productName == null ? null : productName.trim());
            mLContentText.setText(buildContent(convertEmotion(left.emotion), left.text));
            // Tapping the whole card opens the note details. throttleFirst keeps only the first
            // tap in each 800 ms window, so a double tap opens one screen.
            com.jakewharton.rxbinding.view.RxView.clicks(mLContainer)
                    .throttleFirst(800, TimeUnit.MILLISECONDS)
                    .subscribe(new LoggingSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            actionHandler.openNoteDetailsFromSource(context, left.id,
                                    "homeExperience", left.abtest, left.pvid);
                            // The list callback fires only for a non-empty id, and only after
                            // navigation has been requested.
                            if (noteListener != null && !TextUtils.isEmpty(left.id)) {
                                noteListener.onNoteClick(left.id, position);
                            }
                        }
                    });
            if (showAuthor) {
                mLeftAuthorLayout.setVisibility(View.VISIBLE);
                if (left.author != null) {
                    mLeftAuthorAvatar.setImage(left.author.avatarUrl);
                    mLeftAuthorName.setText(left.author.name == null ? null : left.author.name.trim());
                } else {
                    mLeftAuthorAvatar.setImage(R.drawable.user_default_avatar);
                    mLeftAuthorName.setText("");
                }
            } else {
                mLeftAuthorLayout.setVisibility(View.GONE);
            }
            // Resets any minimum line count left by an earlier bind; the pairing block at the end
            // of bind may raise it to two.
            mLContentText.setMinLines(1);
            mLPraisedIcon.setImageResource(left.praised ? R.drawable.praise_selected : R.drawable.praise_grey);
            setPraiseCount(mLPraisedCount, StringUtils.formatLikeCount10k(context, left.praiseCount), left.praiseCount);
            // The icon and the count get different position values: position * 2 + 1 and position
            // * 2 + 2, for example 7 and 8 for row 3. The right side uses the same two values, so
            // only the note and view in the NoteCell tell the sides apart.
            mLPraisedIcon.setOnClickListener(new PraiseClickListener(left, position * 2 + 1, true));
            mLPraisedCount.setOnClickListener(new PraiseClickListener(left, position * 2 + 2, true));
        } else  {
            // INVISIBLE rather than GONE, so the empty column still keeps its space in the layout.
            mLContainer.setVisibility(View.INVISIBLE);
        }

        if (right != null) {
            mRContainer.setVisibility(View.VISIBLE);
            mRImage.setImage(
                    (right.imageArray != null && right.imageArray.size() != 0)
                            ? right.imageArray.get(0)
                            : "");
            String productName = right.nameMap == null || right.nameMap.productNameList == null
                    || right.nameMap.productNameList.size() == 0
                    ? null
                    : right.nameMap.productNameList.get(0);
            mRTitleText.setText(productName == null ? null : productName.trim());
            mRContentText.setText(buildContent(convertEmotion(right.emotion), right.text));
            com.jakewharton.rxbinding.view.RxView.clicks(mRContainer)
                    .throttleFirst(800, TimeUnit.MILLISECONDS)
                    .subscribe(new LoggingSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            actionHandler.openNoteDetailsFromSource(context, right.id,
                                    "homeExperience", right.abtest, right.pvid);
                            if (noteListener != null && !TextUtils.isEmpty(right.id)) {
                                noteListener.onNoteClick(right.id, position);
                            }
                        }
                    });
            if (showAuthor) {
                mRightAuthorLayout.setVisibility(View.VISIBLE);
                if (right.author != null) {
                    mRightAuthorAvatar.setImage(right.author.avatarUrl);
                    mRightAuthorName.setText(right.author.name == null ? null : right.author.name.trim());
                } else {
                    mRightAuthorAvatar.setImage(R.drawable.user_default_avatar);
                    mRightAuthorName.setText("");
                }
            } else {
                mRightAuthorLayout.setVisibility(View.GONE);
            }
            mRContentText.setMinLines(1);
            mRPraisedIcon.setImageResource(right.praised ? R.drawable.praise_selected : R.drawable.praise_grey);
            setPraiseCount(mRPraisedCount, StringUtils.formatLikeCount10k(context, right.praiseCount), right.praiseCount);
            mRPraisedIcon.setOnClickListener(new PraiseClickListener(right, position * 2 + 1, false));
            mRPraisedCount.setOnClickListener(new PraiseClickListener(right, position * 2 + 2, false));
        } else {
            mRContainer.setVisibility(View.INVISIBLE);
        }

        // When both cards and their author lines are shown, the two content views get the same
        // minimum line count. That is one line when both texts fit within contentMaxWidth,
        // otherwise two lines for both.
        if (left != null && right != null && showAuthor) {
            // measure(0, 0) passes an UNSPECIFIED spec, so getMeasuredWidth returns the unwrapped
            // width the text wants rather than its laid-out width.
            mLContentText.measure(0, 0);
            mRContentText.measure(0, 0);
            if (mLContentText.getMeasuredWidth() <= contentMaxWidth && mRContentText.getMeasuredWidth() <= contentMaxWidth) {
                mLContentText.setMinLines(1);
                mRContentText.setMinLines(1);
            } else {
                mLContentText.setMinLines(2);
                mRContentText.setMinLines(2);
            }
        }
    }

    /**
     * Applies a praise toggle to one side in place. It sets the note's flag and icon, adds or
     * removes one praise, and redraws the count. It does nothing if that side has no note bound.
     */
    public void updatePraised(boolean praised, boolean isLeft) {
        if (isLeft && leftNote != null) {
            leftNote.praised = praised;
            mLPraisedIcon.setImageResource(
                    praised ? R.drawable.praise_selected : R.drawable.praise_grey);
            int praiseCount = leftNote.praiseCount + (praised ? 1 : -1);
            // Clamps the count at zero: unpraising a note that shows 0 gives -1, which is stored
            // as 0.
            praiseCount = praiseCount < 0 ? 0 : praiseCount;
            leftNote.praiseCount = praiseCount;
            setPraiseCount(mLPraisedCount, StringUtils.formatCount10k(context, praiseCount),
                    praiseCount);
        } else if (!isLeft && rightNote != null) {
            rightNote.praised = praised;
            mRPraisedIcon.setImageResource(
                    praised ? R.drawable.praise_selected : R.drawable.praise_grey);
            int praiseCount = rightNote.praiseCount + (praised ? 1 : -1);
            praiseCount = praiseCount < 0 ? 0 : praiseCount;
            rightNote.praiseCount = praiseCount;
            setPraiseCount(mRPraisedCount, StringUtils.formatCount10k(context, praiseCount),
                    praiseCount);
        }
    }

    private void setPraiseCount(TextView view, String formatCount, int count) {
        view.setText(StringUtils.praiseLabelOrText(context, formatCount, count));
    }

    public void setListener(RxBus listener) {
        this.listener = listener;
    }

    /**
     * Handles a tap on one side's praise icon or count, for the note captured at bind time.
     * position holds the value posted in the NoteCell, not the adapter position.
     */
    private class PraiseClickListener implements View.OnClickListener {
        private NoteSummary note;
        private int position;
        private boolean isLeft;

        private PraiseClickListener(NoteSummary note, int position, boolean isLeft) {
            this.note = note;
            this.position = position;
            this.isLeft = isLeft;
        }

        @Override
        public void onClick(View view) {
            // A logged-out user is sent to the login flow, and the praise state is left unchanged.
            if (!AndroidApplication.me.accountManager.isLoggedIn()) {
                actionHandler.openLoginIntercept(view.getContext());
            } else if (listener != null) {
                // The view is toggled before the event is posted. When this note is still the
                // bound one, its praised flag and count are already updated in the posted
                // NoteCell.
                updatePraised(!note.praised, isLeft);
                listener.post(new NoteCell(note, position, view));
            }
        }
    }

    /**
     * Reverses a 1–5 emotion value into a star level, so 1 becomes 5 and 5 becomes 1. Any value
     * outside 1–5 gives 0, which buildContent treats as no rating.
     */
    private int convertEmotion(int w) {
        if (w < 1 || w > 5) {
            return 0;
        }
        return 6 - w;
    }

    /**
     * Builds the content line: an optional prefix of the level plus the star string, a full-width
     * separator, then the trimmed text. A null text counts as empty.
     */
    private SpannableStringBuilder buildContent(int level, String content) {
        String text;

        if (content == null) {
            content = "";
        }
        content = content.trim();

        if (level < 1) {
            text = null;
        } else {
            text = String.valueOf(level) + context.getString(R.string.holder_home_reco_note_star);
        }

        // Level 0 yields the text alone. A level with empty text yields only the prefix, with no
        // separator.
        String _content = text == null ? content : text + (TextUtils.isEmpty(content) ? "" : "｜" + content);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(_content);

        // Below level 3, or when there is no prefix, the whole line takes the assist colour. From
        // level 3 up, the prefix keeps the assist colour and the text after the one-character
        // separator takes the primary text colour.
        if (text == null || level < 3) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAssist)),
                    0, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAssist)),
                    0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            if (!TextUtils.isEmpty(content)){
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimaryText)),
                        text.length() + 1, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        return spannableStringBuilder;
    }
}
