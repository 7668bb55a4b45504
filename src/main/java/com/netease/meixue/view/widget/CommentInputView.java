/*
 * A comment composer made of a mention-aware text field, a send button, and an image picker with
 * an attached-image strip kept by CommentInputViewImagesHolder. Text and attached images are
 * stored as drafts under the id of the comment being replied to, and setReply restores them.
 * Results from the photo chooser and the mention picker arrive over the app-wide RxBus and are
 * matched to this view by requestId or mention id. Changes to the image strip arrive on a private
 * bus shared with the holder. Bus subscriptions live from attach to detach. send shows a blocking
 * loading dialog that the host ends by calling onCommentResult.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.event.ImageList;
import com.netease.meixue.event.HideTrigger;
import com.netease.meixue.event.NameTimePair;
import com.netease.meixue.event.TagListHolder;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.NosImage;
import com.netease.meixue.epoxy.CommentInputViewImagesHolder;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.CommentDraftManager;
import com.netease.meixue.utils.KeyboardUtils;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.AnimateLoadingDialog;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.textview.MentionEditText;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

public class CommentInputView extends RelativeLayout {

    /**
     * send does nothing while this is null, so a host must set it before sending works.
     */
    private CommentInputListener inputListener;
    private CommentChangeListener changeListener;
    private LoginInterceptor loginInterceptor;

    @BindView(R.id.et_input)
    MentionEditText mEtInput;
    @BindView(R.id.tv_send)
    View mTvSend;
    @BindView(R.id.iv_choose_image)
    View ivChooseImage;

    private AnimateLoadingDialog loadingDialog;
    private boolean inputShown;
    private CommentInputViewImagesHolder imagesHolder;

    /**
     * rxBus is the shared instance that carries results back from other screens. secondaryRxBus is
     * a new instance given only to the images holder, so its events stay between this view and the
     * holder.
     */
    private RxBus rxBus = RxBus.getInstance();
    private RxBus secondaryRxBus = RxBus.newInstance();
    private CompositeSubscription subscriptions = new CompositeSubscription();
    // 跟后面requestId比较
    private int requestId = hashCode();

    /**
     * Also serves as the draft key through its id. It is null until setReply is called, and no
     * drafts are saved before then.
     */
    private Comment replyTo;
    private CommentDraftManager draftManager;

    private String pageId;

    /**
     * Shared by every instance and filled from outside. init picks one entry at random, so the
     * list must be filled before the view is constructed.
     */
    public static List<String> hints;
    /**
     * The randomly chosen hint. It is the fallback used by setCommentInputHint and
     * getCommentInputHint.
     */
    private String hint;

    /**
     * onSend receives the text and the current image list. shouldIntercept lets the host take all
     * touches away from the child views.
     */
    public interface CommentInputListener {
        void onSend(String content, List<Image> images);
        boolean shouldIntercept();
    }

    public interface CommentChangeListener {
        void onTextChange(String content);
    }

    public CommentInputView(Context context) {
        this(context, null);
    }

    public CommentInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created before init, because the text-change handler set up there writes drafts.
        draftManager = new CommentDraftManager(getContext());
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_comment_input_layout, this, true);
        ButterKnife.bind(this, this);

        imagesHolder = new CommentInputViewImagesHolder(secondaryRxBus, this);

        // This subscription is not added to subscriptions, so detaching does not stop it.
        // RxTextView emits the current text as soon as it is subscribed, which sets the send
        // button state at once.
        com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(mEtInput)
                .subscribe(new Action1<com.jakewharton.rxbinding.widget.TextViewTextChangeEvent>() {
                    @Override
                    public void call(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent event) {

                        int length = StringUtils.displayWidth((CharSequence) mEtInput.getText().toString());
                        mTvSend.setSelected(length > 0);
                        // The check uses a display width of 280 while the message reports a limit
                        // of 140. The toast repeats on every change while the text is over the
                        // limit, and the text itself is never cut.
                        if (length > 280) {
                            ToastManager.getInstance().show(getContext().getResources().getString(R.string.feedback_exceed_word_limit, 140));
                        }

                        if (changeListener != null) {
                            changeListener.onTextChange(mEtInput.getText() == null ? "" : mEtInput.getText().toString());
                        }

                        // 保存草稿
                        if (replyTo != null) {
                            String text = getCommentInputText();
                            // The draft is rewritten on every text change, including changes made
                            // by setReply and by onCommentResult.
                            draftManager.putValue(replyTo.id, text);
                        }
                    }
                });

        com.jakewharton.rxbinding.view.RxView.clicks(ivChooseImage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        AnalyticsTracker.trackEvent("OnCommentImage", pageId);
                        pickImages();
                    }
                });

        if (hints != null && hints.size() > 0) {
            // Math.random() is below 1, so the index stays within [0, size). For example, with
            // three hints, 0.99 × 3 = 2.97, which truncates to 2.
            int random = (int)(Math.random() * hints.size());
            hint = hints.get(random);
            mEtInput.setHint(hint);
        }
    }

    public void setCommentInputListener(CommentInputListener l) {
        inputListener = l;
    }

    public void setCommentChangeListener(CommentChangeListener l) {
        changeListener = l;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
        mEtInput.setPageId(pageId);
    }

    public EditText getEtInput() {
        return mEtInput;
    }

    public void setCommentInputText(CharSequence text) {
        mEtInput.setText(text);
    }

    public String getCommentInputText() {
        return mEtInput.getText().toString();
    }

    public void setCommentInputHint(CharSequence hint) {
        // An empty argument restores the random hint chosen in init, or the default string if none
        // was chosen.
        if (TextUtils.isEmpty(hint)) {
            if (TextUtils.isEmpty(this.hint)) {
                mEtInput.setHint(R.string.add_comment_hint);
            } else {
                mEtInput.setHint(this.hint);
            }
        } else {
            mEtInput.setHint(hint);
        }
    }

    public String getCommentInputHint() {
        // Returns the random hint or the default string, not whatever hint is on the field now,
        // such as a reply hint set by setReply.
        return TextUtils.isEmpty(hint) ? (getContext() == null ? "" : getContext().getString(R.string.add_comment_hint)) : hint;
    }

    @OnClick(R.id.tv_send)
    public void send() {
        // && binds tighter than ||, so this returns when the interceptor blocks an unlogged user,
        // or when there is no listener.
        if (loginInterceptor != null && loginInterceptor.interceptIfNotLoggedIn(getContext()) || inputListener == null) {
            return;
        }

        String commentText = mEtInput.getText().toString();
        if (TextUtils.isEmpty(commentText)) {
            ToastManager.getInstance().show(R.string.empty_comment_toast);
        } else if (StringUtils.displayWidth((CharSequence) commentText) > 280){
            ToastManager.getInstance().show(getContext().getResources().getString(R.string.feedback_exceed_word_limit, 140));
        } else {
            // The dialog cannot be cancelled and stays up until onCommentResult or detach
            // dismisses it.
            showLoading();
            inputListener.onSend(commentText, imagesHolder.getImages());
        }
    }

    private void pickImages() {
        if (loginInterceptor != null && loginInterceptor.interceptIfNotLoggedIn(getContext())) {
            return;
        }

        // Local images go into the list handed to the chooser, and only server-side images reduce
        // the limit. For example, one server image and one local image give a limit of 3 − 1 = 2,
        // with the local URI passed along.
        List<String> excludedImages = Lists.newArrayList();
        int serverImageNum = 0;
        for (Image beautyImage : imagesHolder.getImages()) {
            if (beautyImage.isLocal()) {
                excludedImages.add(beautyImage.getUri());
            } else {
                ++serverImageNum;
            }
        }
        new ActivityNavigator().openPhotoChoose(getContext(), excludedImages, true, requestId, 3 - serverImageNum);
    }

    /** Earlier name of onCommentResult. */
    public void onSendResult(boolean success) {
        onCommentResult(success);
    }

    public void onCommentResult(boolean success) {
        hideLoading();
        if (success) {
            // Only the image draft is removed here. setText(null) below fires the text handler,
            // which stores an empty text draft under the same id.
            if (replyTo != null) {
                draftManager.removeImages(replyTo.id);
            }
            hideInput();
            imagesHolder.clearImages();
            mEtInput.setText(null);
            // Resets to the default string, not the random hint picked in init.
            mEtInput.setHint(R.string.add_comment_hint);
            ToastManager.getInstance().show(R.string.comment_success);
        } else {
            ToastManager.getInstance().show(R.string.comment_failed);
        }
    }

    /**
     * The view stays visible; only the focus, the image area and the keyboard are dropped.
     */
    public void hideInput() {
        mEtInput.clearFocus();
        updateImageArea(false);

        hideKeyboard();
    }

    public void showInput() {
        setVisibility(VISIBLE);
        mEtInput.requestFocus();
        updateImageArea(true);

        showKeyboard();
    }

    public void updateImageArea(boolean visible) {
        imagesHolder.setImagesVisible(visible);
        // The picker button and the image strip show alternately, based on the holder's state
        // after the update.
        ivChooseImage.setVisibility(imagesHolder.isImagesVisible() ? GONE : VISIBLE);
    }

    public boolean isInputShown() {
        return inputShown;
    }

    private void showKeyboard() {
        // The flag is set before the keyboard actually appears. The posted runnable runs on a
        // later pass of the main loop, after the focus request made by showInput.
        inputShown = true;

        post(new Runnable() {
            @Override
            public void run() {
                if (getVisibility() != VISIBLE) {
                    setVisibility(VISIBLE);
                }
                KeyboardUtils.showKeyboard(mEtInput);
            }
        });
    }

    private void hideKeyboard() {
        inputShown = false;
        KeyboardUtils.hideKeyboardWithFlags(mEtInput, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When a listener is set and shouldIntercept returns true, every touch is taken from the
        // child views.
        return inputListener != null ? (inputListener.shouldIntercept() || super.onInterceptHoverEvent(ev)) : super.onInterceptHoverEvent(ev);
    }

    public void setReply(Comment reply) {
        this.replyTo = reply;

        // A null reply is replaced by the default reply, so top-level comments still have a draft
        // key.
        if (null == replyTo) {
            createDefaultReply();
        }

        // An empty id loads no text and no images. Otherwise the saved text and images for that id
        // are restored, and the cursor is placed at the end of the text.
        String commentText = TextUtils.isEmpty(replyTo.id) ? "" : draftManager.getValue(replyTo.id);

        if (!TextUtils.isEmpty(replyTo.id)) {
            imagesHolder.setImages(draftManager.getImages(replyTo.id));
        } else {
            imagesHolder.setImages(null);
        }

        updateImageArea(true);

        setCommentInputText(commentText);
        getEtInput().setSelection(commentText.length());
        // The hint changes only when the reply has a user; otherwise the current hint stays.
        if (replyTo.user != null) {
            setCommentInputHint(AndroidApplication.me.getString(R.string.op_reply) + replyTo.user.name);
        }
    }

    private Comment createDefaultReply() {
        /*First default_reply comment object*/
        Comment firstReply = new Comment();
        firstReply.id = "beauty_default_reply";

        replyTo = firstReply;

        return firstReply;
    }

    public long getMentionUniqueId() {
        return mEtInput.getMentionUniqueId();
    }

    private void subscribeEvents() {
        // unsubscribeEvents sets the field to null, so a fresh composite is made on each attach.
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(rxBus.toObservable(TagListHolder.class)
                .subscribe(new Action1<TagListHolder>() {
                    @Override
                    public void call(TagListHolder holder) {
                        // Only results carrying this view's requestId are handled. A nonzero
                        // offset merges the returned tags as image URLs. In either case the input
                        // reopens after 200 ms.
                        if (holder.total == requestId) {
                            if (holder.offset != 0) {
                                mergeImages(holder.tags);
                            }
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showInput();
                                }
                            }, 200);
                        }
                    }
                }));

        subscriptions.add(rxBus.toObservable(NameTimePair.class)
                .subscribe(new Action1<NameTimePair>() {
                    @Override
                    public void call(NameTimePair pair) {
                        // Mention-picker results are matched by comparing the field's mention id
                        // with the pair's time value, and the input reopens after 200 ms.
                        if (pair != null && getMentionUniqueId() == pair.getTime()) {
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showInput();
                                }
                            }, 200);
                        }
                    }
                }));

        subscriptions.add(secondaryRxBus.toObservable(ImageList.class)
                .subscribe(new Action1<ImageList>() {

                    @Override
                    public void call(ImageList imageList) {
                        // Changes from the holder are saved as the image draft. The strip stays
                        // visible only while the list is non-empty.
                        if (replyTo != null) {
                            draftManager.saveImages(replyTo.id, imageList.images);
                        }

                        if (imageList.images == null || imageList.images.isEmpty()) {
                            updateImageArea(false);
                        } else {
                            updateImageArea(true);
                        }
                    }
                }));

        subscriptions.add(secondaryRxBus.toObservable(HideTrigger.class)
                .subscribe(new Action1<HideTrigger>() {
                    @Override
                    public void call(HideTrigger hideTrigger) {
                        pickImages();
                    }
                }));
    }

    private void unsubscribeEvents() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions.clear();
            subscriptions = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        subscribeEvents();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The loading dialog is dismissed as well, so it does not outlive the view's window.
        draftManager.clear();
        unsubscribeEvents();
        hideLoading();
    }

    // 合并结果
    private void mergeImages(List<String> imageIds) {
        // Keeps server images and drops local ones and nulls, then appends the new URLs as
        // NosImage entries. For example, [server A, local B] plus ["u1","u2"] gives [A, u1, u2].
        List<Image> beautyImages = new ArrayList<>();
        for (Image beautyImage : imagesHolder.getImages()) {
            if (beautyImage != null && !beautyImage.isLocal()) {
                beautyImages.add(beautyImage);
            }
        }
        if (imageIds != null && !imageIds.isEmpty()) {
            beautyImages.addAll(Lists.transform(imageIds, new Function<String, Image>() {
                @Override
                public Image apply(String url) {
                    return new NosImage(null, url);
                }
            }));
        }
        // 保存草稿
        if (replyTo != null) {
            draftManager.saveImages(replyTo.id, beautyImages);
        }
        imagesHolder.setImages(beautyImages);
        updateImageArea(true);
    }


    private void showLoading() {
        // Created on first use and reused afterwards. It cannot be cancelled, so the user cannot
        // dismiss it while a send is pending.
        if (loadingDialog == null) {
            loadingDialog = new AnimateLoadingDialog(getContext());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
    }

    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void setLoginInterceptor(LoginInterceptor interceptor) {
        loginInterceptor = interceptor;
    }

}
