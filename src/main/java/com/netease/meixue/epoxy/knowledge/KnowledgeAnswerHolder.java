/*
 * Renders one answer card in an Epoxy list: the question, the answer text (prefixed by the
 * author's nickname when there is one), a praise count and toggle, and up to three thumbnails.
 * bindView must run first, because ButterKnife fills the view fields and rootView there, and
 * bindAnswer and updatePraise both read them. On a praise tap, bindAnswer writes the change back
 * into the answer by flipping answer.praised and adjusting answer.praisedCount. It reports praise
 * changes and whole-card taps through the shared eventBus, and a logged-out praise tap opens login
 * through the Navigator instead.
 */
package com.netease.meixue.epoxy.knowledge;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.model.tag.KnowledgeDetails;
import com.netease.meixue.event.AnswerClickEvent;
import com.netease.meixue.event.PraiseEvent;
import com.netease.meixue.navigation.Navigator;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.utils.DisplayUtils;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.view.widget.BeautyImageView;

public class KnowledgeAnswerHolder extends EpoxyHolder {
    /**
     * Item root captured in bindView; it supplies the Context for formatting and image cells and
     * is the source of the whole-card click stream.
     */
    View rootView;

    @BindView(R.id.tv_question)
    TextView tvQuestion;

    @BindView(R.id.tv_answer)
    TextView tvAnswer;

    @BindView(R.id.tv_praise_count)
    TextView tvPraiseCount;

    @BindView(R.id.ll_image_container)
    LinearLayout llImageContainer;

    @BindView(R.id.ll_praise)
    LinearLayout llPraiseContainer;

    @BindView(R.id.iv_praise)
    ImageView ivPraiseView;

    @BindView(R.id.divider)
    View divider;

    /**
     * Bus shared with the list's owner; both click handlers in bindAnswer post to it.
     */
    private EventBus eventBus;

    public KnowledgeAnswerHolder(final EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    protected void bindView(View view) {
        // ButterKnife fills every @BindView field from this view, which must contain each required
        // id or binding throws.
        ButterKnife.bind(this, view);
        rootView = view;
    }

    /**
     * Does nothing when answer is null. position is captured by the card click handler and decides
     * the divider; accountManager and brandNavigator are only read when the praise row is tapped.
     */
    public void bindAnswer(final KnowledgeDetails.KnowledgeAnswer answer, final int position, final AccountManager accountManager, final Navigator brandNavigator) {
        if (answer != null) {
            // The first row (position 0) has no divider above it; every later row shows one.
            divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(answer.title)) {
                tvQuestion.setText(StringUtils.removeLineBreaks(answer.title));
            }
            if (!TextUtils.isEmpty(answer.content)) {
                // With an author nickname, the answer_content string is formatted with the
                // nickname first and the line-break-free content second; otherwise the content is
                // shown alone.
                if (answer.author != null && !TextUtils.isEmpty(answer.author.nickname)) {
                    tvAnswer.setText(tvAnswer.getContext().getString(R.string.answer_content, answer.author.nickname,
                            StringUtils.removeLineBreaks(answer.content)));
                } else {
                    tvAnswer.setText(StringUtils.removeLineBreaks(answer.content));
                }
            }
            tvPraiseCount.setText(StringUtils.formatCount10k(rootView.getContext(), answer.praisedCount));
            // At most three cells are built. With more than three images the third cell carries
            // the multi-image badge, so five URLs give three cells with the last one badged, while
            // exactly three URLs give three plain cells.
            if (answer.images != null && !answer.images.isEmpty()) {
                boolean aggregated = answer.images.size() > 3;
                int sz = aggregated ? 3 : answer.images.size();
                // Old cells are removed first so a recycled holder does not keep thumbnails from
                // an earlier answer.
                llImageContainer.removeAllViews();
                int visibleSlots = 0;
                for (int i = 0; i < sz; i++) {
                    String imgUrl = answer.images.get(i);
                    // Empty URLs are skipped without taking a slot, so fewer than three cells can
                    // appear, and an empty third URL means no badge is drawn even when aggregated
                    // is true.
                    if (!TextUtils.isEmpty(imgUrl)) {
                        visibleSlots++;
                        ImageSlot imgSlot = new ImageSlot(aggregated && i == sz - 1);
                        // Each cell is an 80dp square. createView must run before bindImage,
                        // because bindImage looks up the image view that createView built.
                        View imgView = imgSlot.createView(rootView.getContext(), DisplayUtils.dpToPx(rootView.getContext(), 80f));
                        llImageContainer.addView(imgView);
                        imgSlot.bindImage(imgUrl);
                    }
                }
                // If every URL among the first three is empty, no cell was added and the container
                // is hidden.
                if (visibleSlots > 0) {
                    llImageContainer.setVisibility(View.VISIBLE);
                } else {
                    llImageContainer.setVisibility(View.GONE);
                }
            } else {
                llImageContainer.setVisibility(View.GONE);
            }
            ivPraiseView.setImageResource(answer.praised ? R.drawable.zan_active : R.drawable.reco_zan);

            // Praise-row taps are ignored when either accountManager or brandNavigator is null.
            com.jakewharton.rxbinding.view.RxView.clicks(llPraiseContainer).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (accountManager == null || brandNavigator == null) {
                        return;
                    }
                    if (accountManager.isLoggedIn()) {
                        // The event carries the new state (!answer.praised) before the model is
                        // flipped on the next line; swapping the two lines would make the event
                        // report the old state.
                        eventBus.post(new PraiseEvent(!answer.praised, 35, answer.id));
                        answer.praised = !answer.praised;

                        // The count follows the flip: becoming praised adds one and unpraising
                        // subtracts one, so 9 unpraised becomes 10 praised.
                        answer.praisedCount = answer.praisedCount + (answer.praised ? 1 : -1);
                        ivPraiseView.setImageResource(answer.praised ? R.drawable.zan_active : R.drawable.reco_zan);
                        tvPraiseCount.setText(StringUtils.formatCountWithUnit(answer.praisedCount, rootView.getContext()));
                    } else {
                        brandNavigator.openLogin(rootView.getContext());
                    }
                }
            });
            // A tap anywhere on the card posts an AnswerClickEvent carrying the answer and the
            // position captured at bind time.
            com.jakewharton.rxbinding.view.RxView.clicks(rootView).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    AnswerClickEvent ae = new AnswerClickEvent(answer);
                    ae.setPosition(position);
                    eventBus.post(ae);
                }
            });
        }
    }

    /**
     * Lets the owner refresh praise state from outside. It changes only the views, not any answer
     * model, and does nothing while the fields are still unbound.
     */
    public void updatePraise(final int count, final boolean praised) {
        if (tvPraiseCount != null && ivPraiseView != null) {
            ivPraiseView.setImageResource(praised ? R.drawable.zan_active : R.drawable.reco_zan);
            tvPraiseCount.setText(StringUtils.formatCount10k(rootView.getContext(), count));
        }
    }

    // One image cell; when multiImage is set, a badge marking further images is drawn over it.
    static class ImageSlot {
        /**
         * The cell built by createView; it stays null until createView runs, and bindImage then
         * loads nothing.
         */
        private View view;
        /**
         * True for the badged last cell; it decides both the layout createView builds and where
         * bindImage finds the image view.
         */
        private boolean multiImage;

        ImageSlot(boolean multiple) {
            multiImage = multiple;
        }

        /**
         * wh is the cell side in pixels. The badged variant is a FrameLayout with the image at
         * child 0 and a 20dp badge at the bottom-right, padded by 3.65dp on every side. The plain
         * variant is a bare image with a 5dp right margin as the gap to the next cell; the badged
         * cell gets no right margin.
         */
        View createView(final Context context, final int wh) {
            if (multiImage) {
                FrameLayout imageCell = new FrameLayout(context);
                LinearLayout.LayoutParams clp = new LinearLayout.LayoutParams(wh, wh);
                imageCell.setLayoutParams(clp);

                BeautyImageView imageView = new BeautyImageView(context);
                FrameLayout.LayoutParams blp = new FrameLayout.LayoutParams(wh, wh);
                imageView.setLayoutParams(blp);

                ImageView multiImageBg = new ImageView(context);
                multiImageBg.setBackgroundColor(context.getResources().getColor(R.color.color_multi_image_bg));
                FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(DisplayUtils.dpToPx(context, 20f), DisplayUtils.dpToPx(context, 20f));
                multiImageBg.setPadding(DisplayUtils.dpToPx(context, 3.65f), DisplayUtils.dpToPx(context, 3.65f),
                        DisplayUtils.dpToPx(context, 3.65f), DisplayUtils.dpToPx(context, 3.65f));
                multiImageBg.setImageResource(R.drawable.multi_images);
                flp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                multiImageBg.setLayoutParams(flp);

                // The order matters: the image is added first so bindImage finds it at index 0,
                // and the badge, added second, draws on top of it.
                imageCell.addView(imageView);
                imageCell.addView(multiImageBg);
                view = imageCell;
            } else {
                BeautyImageView tv = new BeautyImageView(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(wh, wh);
                lp.setMargins(0, 0, DisplayUtils.dpToPx(context, 5f), 0);
                tv.setLayoutParams(lp);
                view = tv;
            }
            return view;
        }

        /**
         * Takes the image view from the layout createView built and hands it the URL; if no view
         * was built it does nothing.
         */
        void bindImage(final String url) {
            BeautyImageView imageView = null;
            if (multiImage) {
                FrameLayout cell = (FrameLayout) view;
                if (cell != null) {
                    imageView = (BeautyImageView) cell.getChildAt(0);
                }
            } else {
                imageView = (BeautyImageView) view;
            }

            if (imageView != null) {
                imageView.setImage(url);
            }
        }
    }
}
