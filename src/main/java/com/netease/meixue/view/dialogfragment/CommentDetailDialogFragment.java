/*
 * Shows a resource's comments in a bottom dialog and lets the user post, reply to, copy and delete
 * comments. newInstance packs the launch options into a Bundle. initViews reads them back to set
 * up the presenter, the event-bus subscriptions, the input box, the list adapter and load-more,
 * and then starts the first load. The presenter answers through the CommentDetailView callbacks
 * below, and the load, refresh, add and delete results all pass through showComments, which
 * updates the title count and hands the data to the adapter. A reply target picked in the options
 * menu is kept in replyTarget, sent with the next submit and cleared only after a comment is
 * added.
 */
package com.netease.meixue.view.dialogfragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.UserManager;
import com.netease.meixue.adapter.OptionsAdapter;
import com.netease.meixue.data.model.AllComments;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.epoxy.CommentEpoxyModel;
import com.netease.meixue.epoxy.CommentEpoxyModel_;
import com.netease.meixue.epoxy.CommentModelProvider;
import com.netease.meixue.epoxy.adapter.CommentDetailAdapter;
import com.netease.meixue.event.CommentChangeEvent;
import com.netease.meixue.event.CommentCreatedEvent;
import com.netease.meixue.event.CommentRefreshEvent;
import com.netease.meixue.event.SourceClickEvent;
import com.netease.meixue.event.UserhomeClickEvent;
import com.netease.meixue.navigation.Navigator;
import com.netease.meixue.presenter.CommentDetailPresenter;
import com.netease.meixue.tag.EventBuilder;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ColorUtils;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RootViewHelper;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.activity.MyMessagesActivity;
import com.netease.meixue.view.dialogfragment.bottom.BottomDialogFragment;
import com.netease.meixue.view.fragment.BaseFragment2;
import com.netease.meixue.view.toast.ToastHelper;
import com.netease.meixue.view.widget.CommentInputView;
import com.netease.meixue.view.widget.state.StateView;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Acts as the presenter's CommentDetailView; the annotated view fields are filled by
 * CommentDetailDialogFragment_ViewBinding and set back to null by its unbind.
 */
public class CommentDetailDialogFragment extends BottomDialogFragment implements CommentDetailPresenter.CommentDetailView {
    @BindView(R.id.comments_input)
    CommentInputView mCommentInputView;
    @BindView(R.id.comments_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.comments_state)
    StateView mStateView;

    @Inject
    protected UserManager userManager;
    @Inject
    protected LoginInterceptor loginInterceptor;
    @Inject
    CommentDetailPresenter presenter;

    @BindView(R.id.rl_container)
    View container;
    @BindView(R.id.tv_title)
    TextView title;

    private CommentDetailAdapter commentAdapter;
    /**
     * Model factory passed to both the adapter and setupLoadMore; every model it creates starts
     * with the same fixed id.
     */
    private CommentModelProvider commentModelProvider = new CommentModelProvider() {
        @Override
        public CommentEpoxyModel createModel() {
            return new CommentEpoxyModel_().id(37546511L);
        }
    };

    private RootViewHelper keyboardHelper;
    /**
     * Comment being replied to; it stays null until the reply option sets it and goes along with
     * every submit. It is reset only in onCommentAdded, so after a failed submit the next try
     * still replies to the same comment.
     */
    private Comment replyTarget;

    /**
     * Holds the handlers made in subscribeEvents; they are cleared when that method runs again and
     * unsubscribed in G().
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private EventBus eventBus = EventBus.getDefault();

    @Override
    protected boolean isDimmed() {
        return true;
    }

    @Override
    protected int getDialogHeight() {
        // The dialog takes 0.807 of the screen height, truncated by the cast: a 2000 px tall
        // screen gives 1614 px.
        return (int) ((float) 0.807 * DeviceUtils.getScreenHeight(p()));
    }

    /**
     * Keys written here must match the ones initViews reads; a missing boolean reads as false, a
     * missing int as 0 and a missing string as null.
     */
    public static CommentDetailDialogFragment newInstance(int type, String resourceId, boolean autoFocus,
                                                          int commentCount, boolean isShowReplyPraise,
                                                          boolean isShowHot, String currentCommentId) {
        CommentDetailDialogFragment fragment = new CommentDetailDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("typeExtraKey", type);
        bundle.putString("resIdExtraKey", resourceId);
        bundle.putBoolean("openKeyBoardExtraKey", autoFocus);
        bundle.putInt("commentCountExtraKey", commentCount);
        bundle.putBoolean("isShowReplyPraise", isShowReplyPraise);
        bundle.putBoolean("isShowHot", isShowHot);
        bundle.putString("currentCommentId", currentCommentId);
        fragment.g(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.comment_detail_layout;
    }

    @Override
    protected void initViews() {
        // Attached before init and loadComments so that presenter callbacks triggered by them can
        // reach this view.
        presenter.attachView(this);
        // When l() is null none of the setup below runs, so commentAdapter and keyboardHelper stay
        // null.
        if (l() != null) {
            boolean isShowHot = l().getBoolean("isShowHot", false);
            boolean autoFocus = l().getBoolean("openKeyBoardExtraKey", false);
            final int type = l().getInt("typeExtraKey");
            int commentCount = l().getInt("commentCountExtraKey");
            final String resourceId = l().getString("resIdExtraKey");
            String currentCommentId = l().getString("currentCommentId");
            // The trailing flag is always false from this dialog.
            presenter.init(type, resourceId, currentCommentId, isShowHot, false);

            subscribeEvents(type, resourceId);

            initCommentInput();

            // Checked by onBackPressed to choose between hiding the input and calling a().
            keyboardHelper = new RootViewHelper(container.getRootView());

            mStateView.setEmptyView(R.drawable.empty_message, k_(R.string.empty_comment));
            // Clicking the view for state 99003 switches to state 99001 and reloads, the same two
            // steps as the first load at the end of this method.
            mStateView.setStateClickListener(99003, 0, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mStateView.showState(99001);
                    presenter.loadComments();
                }
            });
            // Shows the caller's count until the first result reaches showComments and replaces it
            // with mTotalCommentCount.
            setTitleCount(commentCount);

            commentAdapter = new CommentDetailAdapter(eventBus,
                    commentModelProvider, l().getBoolean("isShowReplyPraise", false), presenter.getAdapterParam(), userManager, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(p());
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(commentAdapter);
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Only a downward scroll of more than 10 px in one callback hides the input; a
                    // dy of 10 or less, or any upward scroll, leaves it as it is.
                    if (dy > 10) {
                        setCommentInputVisible(false);
                    }
                }
            });

            if (autoFocus && userManager.isLoggedIn()) {
                // Posted so the input opens on a later pass of the main thread rather than during
                // setup, and only when the user is already logged in.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        setCommentInputVisible(true);
                    }
                });
            }

            commentModelProvider.setupLoadMore(mRecyclerView, commentAdapter, layoutManager, new CommentModelProvider.ModelCallback() {
                @Override
                public void onLoadMore() {
                    // Each time the provider's load-more trigger fires, the next page is requested
                    // from the presenter.
                    presenter.loadMore();
                }
            });

            mStateView.showState(99001);
            presenter.loadComments();
        }
    }

    /**
     * Subscribes to comment, source and user home click events.
     */
    private void subscribeEvents(final int type, final String resourceId) {
        // Clearing first keeps a repeated call from adding a second handler for each event type.
        subscriptions.clear();

        subscriptions.a(eventBus.toObservable(CommentCreatedEvent.class).c(new Action1<CommentCreatedEvent>() {
            @Override
            public void call(CommentCreatedEvent commentCreatedEvent) {
                // Only a comment that carries a user id opens the options menu; a user id equal to
                // the current user's selects the owner's option list.
                if (commentCreatedEvent.getComment() != null && commentCreatedEvent.getComment().user != null && commentCreatedEvent.getComment().user.id != null) {
                    boolean isOwn = commentCreatedEvent.getComment().user.id.equals(userManager.getUserId());
                    showCommentOptions(isOwn, commentCreatedEvent.getComment());
                }
            }
        }));
        subscriptions.a(eventBus.toObservable(CommentRefreshEvent.class).c(new Action1<CommentRefreshEvent>() {
            @Override
            public void call(CommentRefreshEvent commentRefreshEvent) {
                // isLoggedIn goes through loginInterceptor, so the input opens only when the
                // interceptor does not intercept.
                if (isLoggedIn()) {
                    setCommentInputVisible(true);
                }
            }
        }));
        subscriptions.a(eventBus.toObservable(SourceClickEvent.class).c(new Action1<SourceClickEvent>() {
            @Override
            public void call(SourceClickEvent sourceClickEvent) {
                // Tracked before the null checks, so the click is logged even when no navigation
                // follows.
                EventBuilder.create().resId(resourceId).type(type).page(getPageId()).event("OnSource").send();
                if (sourceClickEvent != null && sourceClickEvent.resource != null && l() != null) {
                    // With a true isReturnSource argument and a non-null r(), r() is finished
                    // instead of opening the resource; otherwise the resource is opened by its
                    // type and id.
                    if (l().containsKey("isReturnSource") &&
                            l().getBoolean("isReturnSource") &&
                            r() != null) {
                        r().finish();
                    } else {
                        Navigator.openResource(getTrackSource(), sourceClickEvent.resource.resType, sourceClickEvent.resource.id, false);
                    }
                }
            }
        }));
        subscriptions.a(eventBus.toObservable(UserhomeClickEvent.class).c(new Action1<UserhomeClickEvent>() {
            @Override
            public void call(UserhomeClickEvent userhomeClickEvent) {
                EventBuilder.create().resId(resourceId).type(type).page(getPageId()).event("ToUserhome_comment").send();
                // The target is attributed to the object getTrackSource picks, the same one
                // getPageId uses.
                Navigator.openUserHome(getTrackSource(), userhomeClickEvent.getUserId());
            }
        }));
    }

    private void initCommentInput() {
        RxView.focusChanges(mCommentInputView.getEtInput()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean focused) {
                // Every focus gain is tracked, logged in or not; when logged out, the focus is
                // also cleared again.
                if (focused) {
                    if (!isLoggedIn()) {
                        mCommentInputView.clearFocus();
                    }
                    AnalyticsTracker.trackEvent("OnInputComment", getPageId());
                }
            }
        });

        mCommentInputView.setLoginInterceptor(loginInterceptor);
        mCommentInputView.setPageId(getPageId());

        mCommentInputView.setCommentInputListener(new CommentInputView.CommentInputListener() {

            @Override
            public void onSubmit(String commentText, List<Image> newAddedImgs) {
                // Login is checked again at submit time; when it fails, finishSubmit(false) ends
                // the pending submit and nothing is sent. replyTarget goes along as it is, null
                // unless a reply was chosen.
                if (isLoggedIn()) {
                    presenter.submitComment(commentText, newAddedImgs, replyTarget);

                } else {
                    mCommentInputView.finishSubmit(false);
                }
            }

            @Override
            public boolean isSubmitBlocked() {
                // Submit is never blocked here; the login check in onSubmit is the only gate.
                return false;
            }
        });
    }

    public void setCommentInputVisible(boolean visible) {
        if (visible) {
            mCommentInputView.showInput();
        } else {
            mCommentInputView.hideInput();
        }
    }

    /**
     * Options come from a string array chosen by ownership and are handled by position: 0 replies,
     * 1 copies the text, 2 asks to delete, and any other position only dismisses the dialog.
     */
    private void showCommentOptions(boolean isOwner, final Comment comment) {
        int resId;
        if (isOwner) {
            resId = R.array.op_current_user_comments;
        } else {
            resId = R.array.op_comments;
        }

        final OptionsAdapter adapter = new OptionsAdapter();
        adapter.setItems(Arrays.asList(s().getStringArray(resId)));
        final MaterialDialog dialog = new MaterialDialog.Builder(r())
                .a(adapter, null)
                .b(true).cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        AnalyticsTracker.trackEvent("OnDismissComment", getPageId());
                    }
                }).b();
        adapter.itemClicks().c(new Action1<Integer>() {
            @Override
            public void call(Integer pos) {
                dialog.dismiss();
                switch (pos) {
                    case 0:
                        // Replying needs login; the comment is stored for the next submit, shown
                        // in the input as the reply target, and then the input opens.
                        if (isLoggedIn()) {
                            replyTarget = comment;
                            mCommentInputView.setReply(comment);
                            setCommentInputVisible(true);
                            AnalyticsTracker.trackEvent("OnReply", getPageId());
                        }
                        break;
                    case 1:
                        DeviceUtils.copyToClipboard(p(), comment.content);
                        ToastHelper.getInstance().show(R.string.toast_comment_to_clipboard);
                        break;
                    case 2:
                        confirmDeleteComment(comment);
                        break;
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back first hides the input while the keyboard is shown; only with no keyboard does it
        // call a(), as the close button does.
        if (keyboardHelper.isKeyboardShown()) {
            setCommentInputVisible(false);
        } else {
            a();
        }
    }

    private void confirmDeleteComment(final Comment comment) {
        new MaterialDialog.Builder(r())
                .title(R.string.dialog_confirm_title)
                .content(R.string.delete_comment_confirm)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        // Only the positive button deletes; the presenter reports success through
                        // onCommentDeleted.
                        presenter.deleteComment(comment.id);
                    }
                })
                .show();
    }

    @OnClick(R.id.btn_close)
    public void close() {
        a();
    }

    @Override
    public void onError(Throwable e) {
        // Content is shown for every error; the error view is added on top only when
        // ColorUtils.shouldShowError returns true.
        mStateView.showContent(0L, 0L);

        if (ColorUtils.shouldShowError(e, this)) {
            mStateView.showError(p(), presenter.getErrorContext(), e);
        }
    }

    @Override
    public void E() {
        super.E();

        // The presenter's start and resume each run after the matching super call.
        presenter.start();
    }

    @Override
    public void F() {
        super.F();

        presenter.resume();
    }

    @Override
    public void G() {
        super.G();

        // Ends the bus handlers from subscribeEvents before the presenter is released.
        subscriptions.unsubscribe();
        presenter.release();
    }

    @Override
    public void onPraiseUpdated(PraiseSummary source) {
        // The adapter is updated from the summary's resource id and positive flag.
        commentAdapter.updatePraise(source.getResourceId(), source.isPositive());
    }

    @Override
    public void onPraiseFailed(PraiseSummary source, boolean isLogin, String errMessage) {
        if (!TextUtils.isEmpty(errMessage)) {
            ToastHelper.getInstance().showMessage(errMessage);
        }
        // A failed praise updates the adapter exactly as a success does, after any non-empty error
        // message is shown.
        commentAdapter.updatePraise(source.getResourceId(), source.isPositive());
    }

    @Override
    public void onCommentSubmitFailed(String commentParentType) {
        // Only the input's submit state is reset; replyTarget is kept for another try.
        mCommentInputView.finishSubmit(false);
    }

    @Override
    public String getPageId() {
        return EventBuilder.getPageId(getTrackSource());
    }

    /**
     * Picks the tracking source in this order: the current page of a MyMessagesActivity, then a
     * BaseFragment2 from w() that has a non-empty page id, and otherwise r().
     */
    private Object getTrackSource() {
        if (r() instanceof MyMessagesActivity) {
            return ((MyMessagesActivity) r()).getCurrentPage();
        } else if (w() != null &&
                w() instanceof BaseFragment2 &&
                !TextUtils.isEmpty(((BaseFragment2) w()).getPageId())) {
            return w();
        } else {
            return r();
        }
    }

    @Override
    public void onCommentDeleted(AllComments allComments, final String commentId) {
        ToastHelper.getInstance().show(R.string.comment_delete_success);

        // Other listeners get code 1 with the deleted id, while onCommentAdded posts code 0 with
        // the new comment; the sender name marks the event as coming from this dialog.
        CommentChangeEvent event = new CommentChangeEvent(presenter.getResType(), presenter.getResId(), 1, commentId);
        event.setSender(CommentDetailDialogFragment.class.getSimpleName());
        EventBus.getDefault().post(event);

        showComments(allComments);
    }

    @Override
    public void onCommentAdded(AllComments allComments, Comment comment) {
        // On success the state view shows content, the input finishes its submit and the reply
        // target is cleared, all before the change is broadcast.
        mStateView.showContent(0L, 0L);
        mCommentInputView.finishSubmit(true);
        replyTarget = null;

        CommentChangeEvent event = new CommentChangeEvent(presenter.getResType(), presenter.getResId(), 0, comment);
        event.setSender(CommentDetailDialogFragment.class.getSimpleName());
        EventBus.getDefault().post(event);

        showComments(allComments);
    }

    @Override
    public void onCommentsLoaded(AllComments allComments) {
        showComments(allComments);
    }

    @Override
    public void onCommentsRefreshed(AllComments allComments) {
        // A refresh also switches the state view to content, which a plain load does not.
        mStateView.showContent(0L, 0L);
        showComments(allComments);
    }

    private void showComments(AllComments allComments) {
        // A null result sets the title count to 0.
        setTitleCount(allComments != null ? allComments.mTotalCommentCount : 0);

        // State 99004 is shown when there is no result or when StringUtils2 finds all three lists
        // empty, and the adapter still receives allComments, even when it is null. For example,
        // mTotalCommentCount 5 with three empty lists shows 5 in the title and state 99004.
        if (allComments == null
                || (!StringUtils2.isNotEmpty(allComments.mCurrentComment)
                && !StringUtils2.isNotEmpty(allComments.mHotComments)
                && !StringUtils2.isNotEmpty(allComments.mNewComments))) {
            mStateView.showState(99004);
        }

        commentAdapter.setComments(allComments);
    }

    private void setTitleCount(int count) {
        title.setText(a(R.string.title_comment_detail_title, count));
    }

    protected boolean isLoggedIn() {
        // Logged in means the interceptor declined to intercept for this fragment.
        return !loginInterceptor.interceptIfNotLoggedIn(this);
    }
}
