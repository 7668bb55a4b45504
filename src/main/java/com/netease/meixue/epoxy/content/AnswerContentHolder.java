/*
 * Renders one answer card in a content list: author avatar and name, title, body text, up to three
 * preview images, and comment and praise counts. bindView resolves the views and sets the divider
 * height once. bindContent then fills them from an AnswerContent and subscribes clicks that post
 * author, question, answer and praise events to the given EventBus. Each click stream is throttled
 * to the first tap in 300 ms. updatePraise redraws just the praise icon and count.
 */
package com.netease.meixue.epoxy.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.content.AnswerContent;
import com.netease.meixue.epoxy.BaseInfoHolder;
import com.netease.meixue.event.AnswerClickEvent;
import com.netease.meixue.event.QuestionClickEvent;
import com.netease.meixue.event.content.AnswerAuthorClickEvent;
import com.netease.meixue.event.content.AnswerPraiseEvent;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class AnswerContentHolder extends BaseInfoHolder {

    @BindView(R.id.author_layout)
    View authorLayout;
    @BindView(R.id.cqa_ans_avatar)
    BeautyImageView avatar;
    @BindView(R.id.cqa_ans_username)
    TextView name;
    @BindView(R.id.cqa_ans_title)
    TextView title;
    @BindView(R.id.cqa_ans_content)
    TextView content;
    @BindView(R.id.cqa_ans_img_container)
    ViewGroup imageContainer;
    @BindView(R.id.cqa_ans_img_1)
    BeautyImageView image1;
    @BindView(R.id.cqa_ans_img_2)
    BeautyImageView image2;
    @BindView(R.id.cqa_ans_img_3)
    BeautyImageView image3;
    @BindView(R.id.cqa_ans_img_c_3)
    ViewGroup imageContainer3;
    @BindView(R.id.cqa_ans_img_multi_label)
    View multiImagesLabel;
    @BindView(R.id.cqa_ans_comment_count_text)
    TextView commentCount;
    @BindView(R.id.cqa_ans_praise_icon)
    ImageView praiseIcon;
    @BindView(R.id.cqa_ans_praise_count_text)
    TextView praiseCount;
    @BindView(R.id.divider)
    View divider;

    /**
     * Whole item view, kept so that a tap anywhere on the card can open the answer.
     */
    private View rootView;

    @Override
    protected void bindView(View view) {

        super.bindView(view);

        ButterKnife.bind(this, view);

        // The divider is fixed at 10 dp tall by editing its existing layout params in place.
        divider.getLayoutParams().height = com.netease.meixue.utils.DeviceUtils.dpToPx(view.getContext(), 10);

        rootView = view;
    }

    public void bindContent(final AnswerContent answer, boolean isSingle, final int pos,
                            final EventBus bus) {
        final Context context = avatar.getContext();

        final User author = answer.author;

        // With no author, the avatar is cleared to resource 0 and the name blanked, so a recycled
        // card shows no earlier author; the author-click handler also posts nothing in that case.
        if (author == null) {
            avatar.setImage(0);
            name.setText("");
        } else {
            avatar.setImage(author.avatarUrl);
            name.setText(context.getString(R.string.user_s_answer, author.name));
        }
        authorLayout.setVisibility(isSingle ? View.GONE : View.VISIBLE);

        title.setText(answer.title);
        content.setText(answer.content);
        praiseIcon.setImageResource(answer.praised ? R.drawable.praise_selected
                : R.drawable.praise_grey);
        // answer.socialStat is dereferenced without a check, so it must be non-null.
        commentCount.setText(StringUtils.formatCommentCount(answer.socialStat.commentCount));
        praiseCount.setText(StringUtils.formatPraiseCount(answer.socialStat.praiseCount));

        bindImages(answer.backgroundImgList);

        // Avatar and name share this one handler, so a tap on either posts the same
        // AnswerAuthorClickEvent.
        rx.functions.Action1<Void> avatarNameClick = new Action1<Void>() {
            @Override
            public void call(Void result) {
                if (bus != null && author != null) {
                    bus.post(new AnswerAuthorClickEvent(answer, pos));
                }
            }
        };
        // throttleFirst passes the first tap and drops further taps on the same view within the
        // next 300 ms; e.g. a double tap 100 ms apart posts one event.
        RxView.clicks(avatar).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(avatarNameClick);
        RxView.clicks(name).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(avatarNameClick);

        RxView.clicks(title).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (bus != null) {
                    bus.post(new QuestionClickEvent(answer.questionId, null, null));
                }
            }
        });

        RxView.clicks(rootView).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void result) {
                if (bus != null) {
                    bus.post(new AnswerClickEvent(answer.id, answer.title, pos));
                }
            }
        });

        // The event carries the toggled state !answer.praised; nothing here changes the icon or
        // count, which are redrawn only through updatePraise.
        rx.functions.Action1<Void> praiseClick = new Action1<Void>() {
            @Override
            public void call(Void result) {
                if (bus != null) {
                    bus.post(new AnswerPraiseEvent(answer, !answer.praised, pos));
                }
            }
        };
        RxView.clicks(praiseIcon).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(praiseClick);
        RxView.clicks(praiseCount).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(praiseClick);
    }

    private void bindImages(List<String> imgList) {
        if (imgList == null || imgList.isEmpty()) {
            imageContainer.setVisibility(View.GONE);
            return;
        }
        // With two URLs, the first two images show and the third slot turns INVISIBLE; with five,
        // three show and the multi-image label appears to mark that there are more than three.
        imageContainer.setVisibility(View.VISIBLE);
        if (imgList.size() > 0) {
            image1.setImage(imgList.get(0));
        }
        if (imgList.size() > 1) {
            image2.setVisibility(View.VISIBLE);
            image2.setImage(imgList.get(1));
        } else {
            // INVISIBLE rather than GONE keeps the slot's space in the layout, so the filled
            // images keep their positions.
            image2.setVisibility(View.INVISIBLE);
        }
        if (imgList.size() > 2) {
            imageContainer3.setVisibility(View.VISIBLE);
            image3.setImage(imgList.get(2));
            multiImagesLabel.setVisibility(imgList.size() > 3 ? View.VISIBLE : View.INVISIBLE);
        } else {
            imageContainer3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Refreshes only the praise state and leaves the rest of the card as bound; the count is
     * formatted the same way as in bindContent.
     */
    public void updatePraise(boolean praised, long praiseCountInt) {
        praiseIcon.setImageResource(praised ? R.drawable.praise_selected : R.drawable.praise_grey);
        praiseCount.setText(StringUtils.formatPraiseCount(praiseCountInt));
    }

}
