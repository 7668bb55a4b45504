/*
 * Dialog pinned to the bottom of the screen where the user rates a product, and optionally its
 * SKU, from one to five and picks feeling tags. newInstance stores the product and SKU models as
 * arguments. onCreate injects dependencies and hands the presenter a Product built from them, and
 * onCreateDialog builds the window, wires the buttons and asks the presenter for tags. Touches on
 * the hit delegate arrive in onHit, which sets score and rebuilds the tag chips through
 * updateTags, while chip clicks edit selectedTags. Done publishes score and tags through the
 * presenter, and the evaluate area opens the note editor, whose result onActivityResult forwards
 * to the target fragment, as showCreated does.
 */
package com.netease.meixue.view.dialogfragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.adapter.holder.EmotionHolder;
import com.netease.meixue.event.product.ProductFooter;
import com.netease.meixue.data.model.NoteCreate;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.data.model.tag.TagInfo;
import com.netease.meixue.di.component.ProductComponent;
import com.netease.meixue.mapper.ProductMapper;
import com.netease.meixue.mapper.SkuNoteMapper;
import com.netease.meixue.mapper.TagMapper;
import com.netease.meixue.model.SkuNoteModel;
import com.netease.meixue.model.TagModel;
import com.netease.meixue.model.product.ProductSummaryModel;
import com.netease.meixue.presenter.NotePublishPresenter2;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.EditNoteFragment;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.HitDelegateView;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class NoteEvaluationDialogFragment extends AlertDialogFragment
        implements NotePublishPresenter2.NotePublishView, HitDelegateView.TouchUpListener, HitDelegateView.HitListener {

    /**
     * Created with the looper of the thread that constructs the fragment, and used only to post
     * the delayed DismissTask.
     */
    private final Handler handler = new Handler();
    /**
     * The pending delayed dismiss, kept so onDestroyView can cancel it; null until scheduleDismiss
     * runs.
     */
    private DismissTask dismissTask = null;
    /**
     * Current rating from 1 to 5 set by onHit; it stays 0 until the first hit, and that 0 is what
     * the evaluate area passes to the editor.
     */
    private int score;
    /**
     * Reset in onCreateDialog; only after onHit changes score does the done button publish instead
     * of shaking the rating row.
     */
    private boolean scoreChanged;

    @Inject
    ProductMapper productConverter;

    @Inject
    SkuNoteMapper skuConverter;

    @Inject
    AccountManager userSession;

    @Inject
    RxBus eventBus;

    @Inject
    NotePublishPresenter2 presenter;

    @BindView(R.id.btn_close)
    ImageButton mBtnClose;

    @BindView(R.id.biv_avator)
    BeautyImageView mBivAvator;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.ll_star_container)
    LinearLayout mLlStarContainer;

    @BindView(R.id.emotion_hit_delegate)
    HitDelegateView mEmotionHitDelegate;

    @BindView(R.id.tv_emotion)
    TextView mTvEmotion;

    @BindView(R.id.ll_emotion_layout)
    RelativeLayout mLlEmotionLayout;

    @BindView(R.id.tags)
    FlexboxLayout tagsLayout;

    @BindView(R.id.fl_evaluate)
    FrameLayout mFlEvaluate;

    @BindView(R.id.btn_done)
    TextView mBtnDone;

    private EmotionHolder emotionHolder;

    @Inject
    TagMapper dataHelper;

    /**
     * The full tag list from showTags; updateTags filters it per rating and does nothing while it
     * is null or empty.
     */
    List<TagInfo> tagInfos;

    /**
     * Tags the user toggled on among the chips now shown; cleared whenever updateTags rebuilds the
     * chips, then sent with publish or converted for the editor.
     */
    List<Tag> selectedTags = Lists.newArrayList();

    private Subscription subscription;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because presenter is set only once the injection in onCreate has run.
        if (presenter != null) {
            presenter.cancelRequests();
        }
    }

    /**
     * Delayed dismiss that checks when it fires that it was not cancelled and that the dialog
     * still exists and is showing, so a late run after the view is gone does nothing.
     */
    public class DismissTask implements Runnable {
        private boolean cancelled = false;

        public void cancel() {
            cancelled = true;
        }

        @Override
        public void run() {
            if (!cancelled && getDialog() != null && getDialog().isShowing()) {
                dismiss();
            }
        }
    }

    /**
     * Dismisses the dialog after a short delay unless the task is cancelled first.
     */
    private void scheduleDismiss() {
        // Stored so onDestroyView can both flag it cancelled and remove it from the handler queue.
        dismissTask = new DismissTask();
        handler.postDelayed(dismissTask, 100);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // removeCallbacks drops the task from the queue, and the cancelled flag makes run a no-op
        // should it still fire.
        if (dismissTask != null) {
            dismissTask.cancel();
            handler.removeCallbacks(dismissTask);
        }
    }

    /**
     * Either model may be null. The same Bundle is later reused by both result paths, which add
     * the note id and star rank before sending it to the target fragment.
     */
    public static NoteEvaluationDialogFragment newInstance(ProductSummaryModel productDetailModel, SkuNoteModel skuNoteModel) {
        NoteEvaluationDialogFragment fragment = new NoteEvaluationDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra_product_detail", productDetailModel);
        args.putParcelable("extra_sku_detail", skuNoteModel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the argument again on each call; null when there are no arguments or no product was
     * given.
     */
    private ProductSummaryModel getProductDetail() {
        return getArguments() != null
                ? getArguments().<ProductSummaryModel>getParcelable("extra_product_detail")
                : null;

    }
    private SkuNoteModel getSkuDetail() {
        return getArguments() != null
                ? getArguments().<SkuNoteModel>getParcelable("extra_sku_detail")
                : null;

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(ProductComponent.class).injectNoteEvaluationDialogFragment(this);
        presenter.setView(this);
        if (getProductDetail() != null) {
            Product product = productConverter.toProduct(getProductDetail());
            if (this.getSkuDetail() != null) {
                product.setSku(skuConverter.modelToSkuSummary(this.getSkuDetail()));
            }
            presenter.setProduct(product);
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Binding must come before every use of the @BindView fields below.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialogfragment_evaluate_note, null);
        ButterKnife.bind(this, rootView);
        // A newly built dialog must be rated again before done will publish.
        scoreChanged = false;

        Dialog dialog = new Dialog(new ContextThemeWrapper(getContext(), R.style.ShareDialogStyle));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setWindowAnimations(R.style.ShareDialogAnimation);
            WindowManager.LayoutParams attrib = dialog.getWindow().getAttributes();
            // Falls back to fresh params so width, height and dim can still be applied.
            if (attrib == null) attrib = new WindowManager.LayoutParams();

            // Full width, only as tall as the content, with the screen behind dimmed to 65%.
            attrib.width     = WindowManager.LayoutParams.MATCH_PARENT;
            attrib.height    = WindowManager.LayoutParams.WRAP_CONTENT;
            attrib.dimAmount = 0.65f;
            dialog.getWindow().setAttributes(attrib);
        }

        // This fragment serves as both the hit listener, driving onHit, and the touch-up listener,
        // driving onTouchUp.
        mEmotionHitDelegate.setOnHitListener(this);
        mEmotionHitDelegate.setOnDaHitListener(this);

        emotionHolder = new EmotionHolder(mLlEmotionLayout);

        // Uses the current user's avatar only when a session, a user and a non-empty URL all
        // exist; otherwise it shows the default image.
        if (userSession != null && userSession.getCurrentUser() != null && !TextUtils.isEmpty(userSession.getCurrentUser().avatarUrl)) {
            mBivAvator.setImage(userSession.getCurrentUser().avatarUrl);
        } else {
            mBivAvator.showDefaultImage();
        }
        RxView.clicks(mBivAvator).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

            }
        });

        RxView.clicks(mBtnClose).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }
        });
        RxView.clicks(mFlEvaluate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Tags go to the editor as null when none are selected, otherwise as TagModels
                // marked selected, copied from selectedTags. Example: two chips toggled on give a
                // list of two, and none gives null.
                List<TagModel> tags = null;
                if (selectedTags != null && !selectedTags.isEmpty()) {
                    tags = new ArrayList<>();
                    tags.addAll(Lists.transform(selectedTags, new Function<Tag, TagModel>() {
                        @Override
                        public TagModel apply(Tag tag) {
                            return new TagModel(tag.getId(), tag.getName(), true);
                        }
                    }));
                }
                trackAction("ToNoteCreate");
                // Opens the editor for a result with request code 1, passing the product and SKU
                // arguments and the current score, which is 0 before any hit; the answer arrives
                // in onActivityResult.
                getNavigator().openEditNoteForResult(
                        NoteEvaluationDialogFragment.this,
                        getProductDetail(),
                        getSkuDetail(),
                        score, tags, 1);
            }
        });
        // Starts in the neutral color with the prompt text. The done button switches to the accent
        // color when no rating was given, and onHit switches back.
        mTvEmotion.setTextColor(getResources().getColor(R.color.textPrimary));
        mTvEmotion.setText(R.string.click_evaluate);
        // throttleFirst lets the first click through and drops any others within one second, so a
        // quick second tap does not publish again.
        RxView.clicks(mBtnDone).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                trackAction("OnOk");
                // Without a rating nothing is sent: the prompt text changes to the accent color
                // and the rating row shakes instead.
                if (scoreChanged) {
                    presenter.publish(score, selectedTags);
                } else {
                    Animation shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.view_shake_animation);
                    mTvEmotion.setText("请评分");
                    mTvEmotion.setTextColor(getResources().getColor(R.color.colorPrimary));
                    mLlEmotionLayout.startAnimation(shakeAnimation);
                }
            }
        });
        // Missing arguments become empty ids rather than null when tags are requested.
        String productId = getProductDetail() == null ? "" : getProductDetail().getId();
        String skuId = getSkuDetail() == null ? "" : getSkuDetail().getId();

        presenter.loadTags(productId, skuId);

        return dialog;
    }


    /**
     * Logs a click with no extra parameters.
     */
    private void trackAction(String key) {
        trackEvent(key, null);
    }

    /**
     * With a SKU the click is logged under code 13 with the SKU id, otherwise under code 4 with no
     * SKU id; the product id is null when there is no product argument.
     */
    protected void trackEvent(String key, Map<String, String> map) {
        if (this.getSkuDetail() != null) {
            AnalyticsTracker.trackClickEvent(key, "ProductDetail", 13, this.getProductDetail() != null ? this.getProductDetail().getId() : null, this.getSkuDetail().getId(), userSession.getUserId(), map);
        } else {
            AnalyticsTracker.trackClickEvent(key, "ProductDetail", 4, this.getProductDetail() != null ? this.getProductDetail().getId() : null, null, userSession.getUserId(), map);
        }
    }

    @Override
    public void showTags(List<TagInfo> tags) {
        this.tagInfos = tags;
        // Before the first score, updateTags returns early. A score given before the tags came
        // is passed as onHit passes it.
        updateTags(score > 0 ? 5 - score + 1 : 0);
    }

    /**
     * score here is the inverted value callers pass, 5 - rating + 1, so rating 5 gives 1 and
     * rating 1 gives 5. Values 1 to 3 keep tags of type 1 and values 4 and 5 keep type 3, while
     * neutral tags pass either way, at most ten in list order. Example: rating 2 gives 4, so type
     * 3 plus neutral. The chips are then rebuilt from scratch.
     */
    private void updateTags(int score) {
        if (score <= 0 || tagInfos == null || tagInfos.isEmpty()) {
            return;
        }
        List<TagInfo> localTags = Lists.newArrayList();
        final int type;
        if (score <= 3) {
            type = 1;
        } else {
            type = 3;
        }
        Observable.from(tagInfos).filter(new Func1<TagInfo, Boolean>() {
            @Override
            public Boolean call(TagInfo tagInfo) {
                // A tag's type comes from its first flag equal to 1, checked in the order
                // negative, neutral, positive; with no flag set it stays 0 and is filtered out.
                int infoType = 0;
                if (tagInfo.negative == 1) {
                    infoType = 1;
                } else if (tagInfo.neutral == 1) {
                    infoType = 2;
                } else if (tagInfo.positive == 1) {
                    infoType = 3;
                }
                return infoType == type || infoType == 2;
            }
        }).subscribe(new Action1<TagInfo>() {
            @Override
            public void call(TagInfo tagInfo) {
                // 最多显示10个标签
                if (localTags.size() < 10) {
                    localTags.add(tagInfo);
                }
            }
        });
        // Rebuilding drops earlier selections, because the old chips and their selected state are
        // removed.
        selectedTags.clear();
        tagsLayout.removeAllViews();
        // wrap
        tagsLayout.setFlexWrap(1);
        // center
        tagsLayout.setJustifyContent(2);
        for (int i = 0; i < localTags.size(); i++) {
            // The index is kept for the 1-based position sent in click tracking.
            TagClickListener listener = new TagClickListener(i);
            TextView tagView = new TextView(getContext());
            tagView.setBackgroundResource(R.drawable.feeling_tag_background);
            tagView.setTextColor(getActivity().getResources().getColorStateList(R.color.tag_color));
            String name = localTags.get(i).name;
            tagView.setText(name);
            String id = localTags.get(i).id;
            // The tag id is stored on the view so the click listener can rebuild the Tag.
            tagView.setTag(id);
            tagView.setGravity(Gravity.CENTER);
            int horizontalPadding = DeviceUtils.dpToPx(getContext(), 10.0f);
            tagView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
            tagView.setLines(1);
            tagView.setEllipsize(TextUtils.TruncateAt.END);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            params.height = DeviceUtils.dpToPx(getContext(), 24.0f);
            params.leftMargin = params.rightMargin = DeviceUtils.dpToPx(getContext(), 5.0f);
            // The 10 dp padding value also serves as the top margin between wrapped rows.
            params.topMargin = horizontalPadding;

            tagView.setLayoutParams(params);
            tagView.setOnClickListener(listener);
            tagsLayout.addView(tagView);
        }
    }


    /**
     * Toggles a chip's selected state and logs it as on or off with the chip's 1-based position.
     * It then adds or removes a Tag made from the view's id tag and text; removal finds the entry
     * through Tag's equals.
     */
    private class TagClickListener implements View.OnClickListener {

        int position;

        TagClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            TextView tagView = (TextView) v;
            String id = v.getTag().toString();
            String name = tagView.getText().toString();
            tagView.setSelected(!tagView.isSelected());
            boolean tagSelected = tagView.isSelected();
            trackEvent(tagSelected ? "OnTag" : "OnTagCancel", AnalyticsTracker.buildMap(new String[]{"LocationValue", String.valueOf(position + 1)}));
            Tag tag = new Tag(id, name);
            if (tagSelected) {
                selectedTags.add(tag);
            } else {
                selectedTags.remove(tag);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            scheduleDismiss();
            Intent intent = new Intent();
            Bundle bundle = getArguments();
            String note_id = EditNoteFragment.getNoteIdExtra(data);
            int starRank = 0;
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    starRank = extras.getInt("starRankExtraKey", 0);
                }
            }
            if (!TextUtils.isEmpty(note_id)) {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putString("extra_note_id", note_id);
                bundle.putInt("starRankExtraKey", starRank);
                intent.putExtras(bundle);
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            }
        } else {
            scheduleDismiss();
        }
    }

    @Override
    public void showError() {
        showToast("保存失败");
    }

    @Override
    public void showError(Throwable throwable) {
        // Shows the throwable's message as the toast text.
        showToast(throwable.getMessage());
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void getTitleArg() {

    }

    @Override
    public void getMessageArg() {

    }

    @Override
    public void onHit(float distanceRatio) {
        // Ends any running subscription before taking the new score.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        int lastScore = score;
        if (distanceRatio < 0.2) {
            score = 5;
        } else if (distanceRatio < 0.4) {
            score = 4;
        } else if (distanceRatio < 0.6) {
            score = 3;
        } else if (distanceRatio < 0.8) {
            score = 2;
        } else {
            score = 1;
        }
        if (score != lastScore) {
            mTvEmotion.setTextColor(getResources().getColor(R.color.textPrimary));
            emotionHolder.bindRating(score, false);
            scoreChanged = true;
            // For example, rating 3 passes 3 here, which selects type 1 tags plus neutral ones.
            updateTags(5 - score + 1);
        }
    }

    @Override
    public void onTouchUp() {
        trackAction("Ongoals");
    }

    @Override
    public Context getViewContext() {
        return null;
    }

    @Override
    public void showCreated(NoteCreate note, boolean isNew) {
        dismiss();
        Intent intent = new Intent();
        Bundle bundle = getArguments();
        bundle.putString("extra_note_id", note.id);
        bundle.putInt("starRankExtraKey", score);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        eventBus.post(new ProductFooter());
        showToast(getString(R.string.added_to_my_usednote));
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
    }
}
