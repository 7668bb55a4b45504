/*
 * Renders a question card in an Epoxy list, with an optional hot or new label, counts, title, up
 * to three answer-author avatars and a write/view-answer button. bindView stores the item root and
 * lets ButterKnife fill the annotated fields, so it must run before bind, which reads those
 * fields. bind draws everything from a QaItem, using bindLabel and bindAnswerAuthors as helpers,
 * then wires two click streams throttled to 300 ms. Card taps post a NamedImageItem on the RxBus.
 * Taps on the write area post a KeyValueLabel when accountManager.shouldRefresh() is true and
 * otherwise open the login interception through the navigator.
 */
package com.netease.meixue.epoxy;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.QaItem;
import com.netease.meixue.data.model.User;
import com.netease.meixue.detail.KeyValueLabel;
import com.netease.meixue.detail.NamedImageItem;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class CompositeQaQuestionHolder extends EpoxyHolder {

    @BindView(R.id.vh_composite_qa_q_label)
    TextView mLabelText;
    @BindView(R.id.vh_composite_qa_q_answer_count)
    TextView mAnswerCountText;
    @BindView(R.id.vh_composite_qa_q_title)
    TextView mTitleText;

    @BindView(R.id.vh_composite_qa_q_write_answer)
    View mWriteAnswer;
    @BindView(R.id.vh_composite_qa_q_edit_text)
    TextView mWriteViewText;

    @BindView(R.id.vh_composite_qa_q_new_count_text)
    TextView mNewCountText;

    @BindView(R.id.vh_composite_qa_q_user_container)
    ViewGroup mUserOutContainer;

    @BindView(R.id.vh_composite_qa_q_user_more)
    View mUserMore;

    /**
     * The three lists are parallel: index i of containers, avatars and VIP badges belongs to the
     * same author slot, matching the loop index used in bindAnswerAuthors.
     */
    @BindViews(value = {
            R.id.vh_composite_qa_q_user_1_container,
            R.id.vh_composite_qa_q_user_2_container,
            R.id.vh_composite_qa_q_user_3_container,
    })
    List<ViewGroup> mUserContainers;

    @BindViews(value = {
            R.id.vh_composite_qa_q_user_1_avatar,
            R.id.vh_composite_qa_q_user_2_avatar,
            R.id.vh_composite_qa_q_user_3_avatar,
    })
    List<BeautyImageView> mUserAvatars;

    @BindViews(value = {
            R.id.vh_composite_qa_q_user_1_vip,
            R.id.vh_composite_qa_q_user_2_vip,
            R.id.vh_composite_qa_q_user_3_vip,
    })
    List<View> mUserVips;

    /**
     * Item root, used for the background, for card clicks and as the fallback Context when opening
     * the login interception.
     */
    private View rootView;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        rootView = itemView;
    }

    /**
     * Views are reused across items, so every visibility that a branch below may change is reset
     * first; position is carried into both click events.
     */
    public void bind(final QaItem item, final int position, boolean isLastItem, final RxBus rxBus,
                     final AccountManager accountManager, final com.netease.meixue.handler.ActivityNavigator navigator, final Object navigationContext) {

        // Non-last items clear any drawable first, so that a recycled view that was once last
        // loses the rounded background and takes the plain white colour.
        if (isLastItem) {
            rootView.setBackgroundResource(R.drawable.solid_white_round_rectangle);
        } else {
            rootView.setBackgroundResource(0);
            rootView.setBackgroundColor(Color.WHITE);
        }

        bindLabel(item);

        if (item.answerCount != 0){
            mAnswerCountText.setVisibility(View.VISIBLE);
            mAnswerCountText.setText(AndroidApplication.me.getString(
                    R.string.composite_qa_answer_count_template, StringUtils.formatCountWithUnit(item.answerCount, AndroidApplication.me)));
        }else{
            // INVISIBLE rather than GONE keeps the answer-count slot in the layout when the count
            // is zero.
            mAnswerCountText.setVisibility(View.INVISIBLE);
        }


        mTitleText.setText(StringUtils.trimLineBreaks(item.title));
        // Both optional rows start hidden: only the hot branch can show the author row, and only
        // the new branch can show the new-count text.
        mUserOutContainer.setVisibility(View.GONE);
        mNewCountText.setVisibility(View.GONE);

        if (item.hotFlag) {
            bindAnswerAuthors(item);
        } else if (item.newFlag) {
            // New questions drop the answer-count text from layout and show the combined
            // follow/answer line below instead.
            mAnswerCountText.setVisibility(View.GONE);
            int followCount = 0;
            if (item.socialStat != null) {
                followCount = item.socialStat.followCount;
            }
            // With both counts zero the new-count text stays hidden from the reset above.
            if (followCount != 0 || item.answerCount != 0) {
                mNewCountText.setVisibility(View.VISIBLE);
                Context context = AndroidApplication.me;
                String follow = followCount != 0 ?
                        context.getString(R.string.composite_qa_q_new_follow_count_text,
                                StringUtils.formatCountWithUnit(followCount, context)) : "";
                String answer = item.answerCount != 0 ?
                        context.getString(R.string.composite_qa_q_new_answer_count_text,
                                StringUtils.formatCountWithUnit(item.answerCount, context)) : "";

                // A zero count gives an empty part, and trim removes the three-space separator
                // that is left over; for example followCount 0 and answerCount 5 yields only the
                // answer string.
                mNewCountText.setText((follow + "   " + answer).trim());
            }
        }

        // Only a non-null answer id switches the text to viewing the answer; a non-null answer
        // with a null id still shows write answer.
        if (item.answer != null && item.answer.id != null){
            mWriteViewText.setText(R.string.view_my_answer);
        }else{
            mWriteViewText.setText(R.string.write_answer);
        }


        // throttleFirst passes the first click and drops any further clicks for 300 ms, so a
        // double tap posts one event.
        RxView.clicks(rootView)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        rxBus.post(new NamedImageItem(item.id, position, item.abtest, item.pvid));
                    }
                });

        RxView.clicks(mWriteAnswer)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // When shouldRefresh() is true, the KeyValueLabel carries the question id,
                        // the answer id (null without an answer), the title and the position;
                        // otherwise no event is posted.
                        if (accountManager.shouldRefresh()) {
                            String answerId = null;
                            if (item.answer != null ) {
                                answerId = item.answer.id;
                            }
                            KeyValueLabel entities = new KeyValueLabel(item.id, answerId);
                            entities.label = item.title;
                            entities.rank = position;
                            rxBus.post(entities);
                        } else {
                            // A non-null navigationContext is passed in place of the root view's
                            // Context.
                            navigator.openLoginIntercept(navigationContext == null ? rootView.getContext() : navigationContext);
                        }
                    }
                });
    }

    /**
     * Hot takes priority when both flags are set; the answer-count text is shifted to a 68 dp left
     * margin beside a label, or to 20 dp when the label is hidden.
     */
    private void bindLabel(QaItem item) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mAnswerCountText.getLayoutParams();
        if (item.hotFlag) {
            mLabelText.setVisibility(View.VISIBLE);
            params.leftMargin = DeviceUtils.dpToPx(AndroidApplication.me, 68.0f);
            mLabelText.setText(R.string.composite_qa_label_hot);
            mLabelText.setBackgroundResource(R.drawable.composite_qa_label_hot_bg);
        } else if (item.newFlag) {
            mLabelText.setVisibility(View.VISIBLE);
            params.leftMargin = DeviceUtils.dpToPx(AndroidApplication.me, 68.0f);
            mLabelText.setText(R.string.composite_qa_label_new);
            mLabelText.setBackgroundResource(R.drawable.composite_qa_label_new_bg);
        } else {
            mLabelText.setVisibility(View.INVISIBLE);
            params.leftMargin = DeviceUtils.dpToPx(AndroidApplication.me, 20.0f);
        }

        // The params object was changed in place; setting it back requests a new layout so the
        // changed margin takes effect.
        mAnswerCountText.setLayoutParams(params);
    }

    /**
     * With null or empty answerAuthors it returns at once, leaving the author row hidden by the
     * reset in bind.
     */
    private void bindAnswerAuthors(QaItem item) {
        if (item.answerAuthors == null || item.answerAuthors.size() == 0) {
            return;
        }

        mUserOutContainer.setVisibility(View.VISIBLE);
        // All slots and the more indicator are hidden first, so a recycled view never keeps
        // avatars from an earlier item.
        for (ViewGroup container : mUserContainers) {
            container.setVisibility(View.GONE);
        }
        mUserMore.setVisibility(View.GONE);

        for (int i = 0; i < item.answerAuthors.size(); i++) {
            // More authors than the three slots: show the more indicator and stop; for example
            // five authors fill slots 0 to 2, then i = 3 shows mUserMore and returns.
            if (i > 2) {
                mUserMore.setVisibility(View.VISIBLE);
                return;
            }
            User user = item.answerAuthors.get(i);
            // A null author leaves its slot hidden, and later authors keep their own index, so the
            // slots are not compacted.
            if (user != null) {
                mUserContainers.get(i).setVisibility(View.VISIBLE);
                mUserAvatars.get(i).setImage(user.avatarUrl);
                mUserVips.get(i).setVisibility(AuthType.isVip(user.authType) ? View.VISIBLE : View.GONE);
            }
        }
    }
}
