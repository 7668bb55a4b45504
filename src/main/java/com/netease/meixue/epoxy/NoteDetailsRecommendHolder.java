/*
 * Shows two recommended notes side by side, each with a cover image, a reason, the first product
 * name, a star-rated summary and an essence badge, and opens the tapped note's details. `bindView`
 * runs once per inflated row: it sizes both cards from the screen width and subscribes click
 * streams. Those streams read `leftId`, `rightId` and the positions at tap time, so `bind` only
 * needs to update those fields. `bind` fills or hides each side, sets the row's top padding and
 * reports an exposure event, while `trackClick` reports taps. `currentId`, `fromPage`, `abtest`
 * and `pvid` are shared by both sides and by both analytics calls.
 */
package com.netease.meixue.epoxy;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.NoteSummary;
import com.netease.meixue.data.util.EssenceChecker;
import com.netease.meixue.di.component.AppComponent;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

import java.util.HashMap;
import java.util.Map;

public class NoteDetailsRecommendHolder extends EpoxyHolder {
    /**
     * Holds the id of the note shown on each side. Null means that side is empty, and taps on that
     * card do nothing.
     */
    private String leftId = null;
    private String rightId = null;

    /**
     * `currentId` and `fromPage` are taken from the first `bind` call that supplies them and then
     * kept through later binds.
     */
    private String currentId = null;
    private String fromPage = null;
    private String abtest = null;
    private String pvid = null;

    @BindView(R.id.note_rec_l)
    ViewGroup mL;
    @BindView(R.id.note_rec_l_image_container)
    View mLImageContainer;
    @BindView(R.id.note_rec_l_image)
    BeautyImageView mLImage;
    @BindView(R.id.note_rec_l_reason)
    TextView mLReason;
    @BindView(R.id.note_rec_l_title)
    TextView mLTitle;
    @BindView(R.id.note_rec_l_content)
    TextView mLContent;
    @BindView(R.id.note_rec_l_essence)
    ImageView mLEssence;

    @BindView(R.id.note_rec_r)
    ViewGroup mR;
    @BindView(R.id.note_rec_r_image_container)
    View mRImageContainer;
    @BindView(R.id.note_rec_r_image)
    BeautyImageView mRImage;
    @BindView(R.id.note_rec_r_reason)
    TextView mRReason;
    @BindView(R.id.note_rec_r_title)
    TextView mRTitle;
    @BindView(R.id.note_rec_r_content)
    TextView mRContent;
    @BindView(R.id.note_rec_r_essence)
    ImageView mREssence;

    private View rootView;

    /**
     * Holds the position reported with a click on each card, or -1 when that side is empty.
     */
    private int leftPosition = -1;
    private int rightPosition = -1;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        rootView = itemView;
        // Each card's width is 160.5/360 of the screen width. For example, a 1080 px screen gives
        // 481.5, which the int cast truncates to 481 px.
        int width = (int) (DeviceUtils.getScreenWidth(itemView.getContext()) / 360f * 160.5f);

        ViewGroup.LayoutParams params = mL.getLayoutParams();
        params.width = width;
        mL.setLayoutParams(params);

        // The image container's height is set to the card width, so the image area is square.
        params = mLImageContainer.getLayoutParams();
        params.height = width;
        mLImageContainer.setLayoutParams(params);

        params = mR.getLayoutParams();
        params.width = width;
        mR.setLayoutParams(params);

        params = mRImageContainer.getLayoutParams();
        params.height = width;
        mRImageContainer.setLayoutParams(params);

        final Context context = mRImageContainer.getContext();
        // The navigator comes from the application component, so the application object must be an
        // `AndroidApplication` or this cast throws.
        final AppComponent component = ((AndroidApplication) itemView.getContext().getApplicationContext()).getApplicationComponent();

        // These subscriptions are made once per view. Because they read the id fields on every
        // tap, later binds do not need to subscribe again.
        RxView.clicks(mL).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (leftId != null) {
                    component.activityNavigator().openNoteDetailsWithSource(context, leftId, abtest, pvid);
                    trackClick(leftId, leftPosition);
                }
            }
        });
        RxView.clicks(mR).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (rightId != null) {
                    component.activityNavigator().openNoteDetailsWithSource(context, rightId, abtest, pvid);
                    trackClick(rightId, rightPosition);
                }
            }
        });
    }

    /**
     * Builds the click-event parameters from the shared fields plus the tapped id and position.
     * Both the current type and the target type are sent as "2".
     */
    private void trackClick(String pid, int position) {
        Map<String, String> eventParam = new HashMap<>();
        eventParam.put("CurrentType", String.valueOf(2));
        eventParam.put("CurrentId", currentId);
        eventParam.put("type", String.valueOf(2));
        eventParam.put("id", pid);
        eventParam.put("LocationValue", String.valueOf(position));
        eventParam.put("abtest", abtest);
        eventParam.put("pvid", pvid);
        AnalyticsTracker.trackClickEvent("ToNoteProduct",
                "NoteDetail", 2,
                pid,
                null,
                fromPage,
                eventParam);
    }

    /**
     * For each side, a null note makes the card `INVISIBLE` rather than `GONE`, so it keeps its
     * space and the other card stays in place; it also clears the id and sets the position to -1.
     * A non-null note fills every field and clears any empty ones, because the views are reused.
     */
    public void bind(NoteSummary left, NoteSummary right, int leftPosition, int rightPosition, String currentId, String fromPage) {
        if (this.currentId == null) {
            this.currentId = currentId;
        }
        if (this.fromPage == null) {
            this.fromPage = fromPage;
        }
        int paddingTop = 0;
        if (left != null) {
            this.leftPosition = leftPosition;
            // `abtest` and `pvid` come only from the left note, and only while no value is kept.
            // `pvid` is copied even when it is null, so a later bind can still fill it.
            if (abtest == null && left.abtest != null) {
                abtest = left.abtest;
            }
            if (pvid == null) {
                pvid = left.pvid;
            }
            leftId = left.id;
            mL.setVisibility(View.VISIBLE);
            // Only the first image is shown. Without images the old image is cleared, so a reused
            // card does not show an earlier note's cover.
            if (left.imageArray != null && left.imageArray.size() != 0) {
                mLImage.setImage(left.imageArray.get(0));
            } else {
                mLImage.clearImage();
            }
            mLReason.setText(left.recommendReason);
            // The title is the first product name; otherwise it is cleared to null.
            if (left.nameMap != null && left.nameMap.productNameList != null &&
                    left.nameMap.productNameList.size() != 0) {
                mLTitle.setText(left.nameMap.productNameList.get(0));
            } else {
                mLTitle.setText(null);
            }
            mLContent.setText(buildSummaryText(left));
            // If either side is an essence note, the row gets 7dp of top padding; if neither is,
            // the padding stays at 0.
            if (EssenceChecker.isEssence(left.essenceStatus)) {
                paddingTop = DeviceUtils.dpToPx(mLEssence.getContext(), 7f);
                mLEssence.setVisibility(View.VISIBLE);
            } else {
                mLEssence.setVisibility(View.GONE);
            }
        } else {
            this.leftPosition = -1;
            leftId = null;
            mL.setVisibility(View.INVISIBLE);
        }
        if (right != null) {
            this.rightPosition = rightPosition;
            rightId = right.id;
            mR.setVisibility(View.VISIBLE);
            if (right.imageArray != null && right.imageArray.size() != 0) {
                mRImage.setImage(right.imageArray.get(0));
            } else {
                mRImage.clearImage();
            }
            mRReason.setText(right.recommendReason);
            if (right.nameMap != null && right.nameMap.productNameList != null &&
                    right.nameMap.productNameList.size() != 0) {
                mRTitle.setText(right.nameMap.productNameList.get(0));
            } else {
                mRTitle.setText(null);
            }
            mRContent.setText(buildSummaryText(right));
            if (EssenceChecker.isEssence(right.essenceStatus)) {
                paddingTop = DeviceUtils.dpToPx(mLEssence.getContext(), 7f);
                mREssence.setVisibility(View.VISIBLE);
            } else {
                mREssence.setVisibility(View.GONE);
            }
        } else {
            this.rightPosition = -1;
            rightId = null;
            mR.setVisibility(View.INVISIBLE);
        }
        rootView.setPadding(0, paddingTop, 0, 0);
        // The exposure event reports both ids as a JSON array, using "" for a missing side. For
        // example, with only a left note of id A, the array is [A, ""].
        AnalyticsTracker.trackExpose(mRImageContainer.getContext(), AnalyticsTracker.buildMap(
                "ExposePosition", "personalRecommend",
                "id", AnalyticsTracker.toJson(new String[]{left != null ? left.id : "", right != null ? right.id : ""}),
                "type", String.valueOf(2),
                "pvid", pvid,
                "abtest", abtest,
                "CurrentId", this.currentId,
                "CurrentType", String.valueOf(2)));
    }

    /**
     * Produces "<stars><star label> | <text>". The text is trimmed first, then its newlines and
     * carriage returns are removed, and a null or empty text leaves only the prefix. For example,
     * emotion 2 gives 4 stars, so the result is "4", then the label, then " | " and the text.
     */
    private SpannableStringBuilder buildSummaryText(NoteSummary noteSummary) {
        String summaryContent = TextUtils.isEmpty(noteSummary.text) ? "" : noteSummary.text;
        summaryContent = summaryContent.trim().replace("\n", "");
        summaryContent = summaryContent.replace("\r", "");

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        Context context = mRImageContainer.getContext();
        int commentStarCount = toStarCount(noteSummary.emotion);
        spannableStringBuilder.append(String.valueOf(commentStarCount))
                .append(context.getString(R.string.holder_home_reco_note_star))
                .append(" | ").append(summaryContent);

        // With fewer than 3 stars, including the 0 given for an out-of-range emotion, the whole
        // string is dark gray. Otherwise the first two characters get the assist color, and from
        // index 3 onward the string is dark gray, but only when the note has text.
        if (commentStarCount < 3) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.fontDarkGrayColor)), 0,
                    spannableStringBuilder.length() - 1 < 0 ?
                            0 : spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.colorAssist)), 0, 2,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            if (!TextUtils.isEmpty(noteSummary.text)) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.fontDarkGrayColor)), 3,
                        spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        return spannableStringBuilder;
    }

    // 把往上几颗星的算法逆转一下
    private int toStarCount(int emotion) {
        if (emotion < 1 || emotion > 5) {
            return 0;
        }
        return 6 - emotion;
    }
}
