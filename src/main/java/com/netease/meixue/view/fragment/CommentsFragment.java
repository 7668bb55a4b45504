/*
 * Shows the comment list for one resource, named by the type and resource id in the arguments, and
 * lets the user post, reply to, copy and delete comments. onCreate injects and attaches the
 * CommentPresenter, gives it the source, and subscribes to a bus private to this fragment. That
 * bus is also handed to the CommentsController. onActivityCreated then builds the list,
 * pull-to-refresh and endless scroll, and starts the first load. The presenter answers through the
 * CommentView callbacks, and the four list callbacks all end in bindComments, which updates the
 * toolbar count and the list. onDestroy releases the subscriptions and the presenter.
 */
package com.netease.meixue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.di.component.CommentComponent;
import com.netease.meixue.event.CommentPosition;
import com.netease.meixue.event.CommentTarget;
import com.netease.meixue.event.CommentsHolder;
import com.netease.meixue.event.ShowTrigger;
import com.netease.meixue.event.ValueWrapper;
import com.netease.meixue.adapter.OperationAdapter;
import com.netease.meixue.data.model.AllComments;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.LoadMoreModel;
import com.netease.meixue.epoxy.LoadMoreModelBase;
import com.netease.meixue.epoxy.controllers.CommentsController;
import com.netease.meixue.presenter.CommentPresenter;
import com.netease.meixue.tag.TrackBuilder;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.SoftKeyboardDetector;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.CommentInputView;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class CommentsFragment extends BaseFragment implements CommentPresenter.CommentView {

    @BindView(R.id.comments_input)
    CommentInputView mCommentInputView;

    @BindView(R.id.comments_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.comments_ptr)
    PtrFrameLayout mPtrFrameLayout;

    @BindView(R.id.comments_state)
    StateView mStateView;

    @BindView(R.id.comments_input_hide)
    View mInputHideView;

    @Inject
    CommentPresenter presenter;

    /**
     * Epoxy controller that renders the comments. It is only created in onActivityCreated, so it
     * is null before that point.
     */
    private CommentsController adapter;
    /**
     * Drives endless scrolling. Its loading row is always built with the same fixed id, so each
     * rebuilt loading row carries that id.
     */
    private EndlessScrollController commentController = new EndlessScrollController() {
        @Override
        public LoadMoreModelBase buildLoadingModel() {
            return new LoadMoreModel().withId(37546511L);
        }
    };
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * The comment being replied to. It is set when the user picks the first option in the options
     * dialog and sent along with every send. It is reset to null only after a new comment
     * succeeds, so it stays set after a failed send.
     */
    private Comment replyTarget;

    /**
     * A separate RxBus instance rather than the shared one. It is passed to the CommentsController
     * at construction, and all four subscriptions in onCreate listen on it.
     */
    private RxBus eventBus = RxBus.newInstance();
    private RxBus mainEventBus = RxBus.getInstance();
    /**
     * Watches the root view for the soft keyboard. When the keyboard appears, the input's image
     * area is updated and the tap-to-hide overlay is shown.
     */
    SoftKeyboardDetector keyboardHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills presenter, so it has to run before attachView and setSource use it.
        getComponent(CommentComponent.class).inject(this);
        presenter.attachView(this);

        // Only isShowHot has an explicit default. A missing int key gives type 0 and a missing
        // string key gives null, per Bundle.
        boolean isShowHot = getArguments().getBoolean("isShowHot", false);

        final int type = getArguments().getInt("typeExtraKey");
        final String resId = getArguments().getString("resIdExtraKey");
        String currentCommentId = getArguments().getString("currentCommentId");

        // The source must be set before any load. The first loadComments call comes later, in
        // onActivityCreated.
        presenter.setSource(type, resId, currentCommentId, isShowHot);

        // clear unsubscribes and removes any earlier entries but leaves the composite open, so the
        // adds below still take effect.
        subscriptions.clear();
        // Row events carrying a comment whose user has an id open the options dialog. The
        // current-user menu is used when that id equals getAppPageId(). Events with a null
        // comment, user or id are ignored.
        subscriptions.add(eventBus.toObservable(CommentPosition.class)
                .subscribe(new Action1<CommentPosition>() {
                    @Override
                    public void call(CommentPosition position) {
                        if (position.getComment() != null && position.getComment().user != null && position.getComment().user.id != null) {
                            String id = getAppPageId();
                            showCommentOptions(position.getComment().user.id.equals(id), position.getComment());
                        }
                    }
                }));

        // A ShowTrigger opens the input, but only when isNotLoggedIn() returns true.
        subscriptions.add(eventBus.toObservable(ShowTrigger.class)
                .subscribe(new Action1<ShowTrigger>() {
                    @Override
                    public void call(ShowTrigger showTrigger) {
                        if (isNotLoggedIn()) {
                            mCommentInputView.showInput();
                        }
                    }
                }));

        // The OnSource event is sent even when the holder or its source is null. With a source,
        // the activity is finished when the isReturnSource argument is present and true. Otherwise
        // the share flow opens for the source's type and id.
        subscriptions.add(eventBus.toObservable(CommentsHolder.class)
                .subscribe(new Action1<CommentsHolder>() {
                    @Override
                    public void call(CommentsHolder commentsHolder) {
                        TrackBuilder.create().setSourceTag(resId)
                                .setEventIndex(type)
                                .fromSource(getPageId())
                                .setEventName("OnSource").send();
                        if (commentsHolder != null && commentsHolder.source != null) {
                            if (getArguments().containsKey("isReturnSource")
                                    && getArguments().getBoolean("isReturnSource")
                                    && getActivity() != null) {
                                getActivity().finish();
                            } else {
                                getUserRepository().shareContent(CommentsFragment.this, commentsHolder.source.resType, commentsHolder.source.id, false);
                            }
                        }
                    }
                }));


        // Logs ToUserhome_comment, then opens the user home for the value the wrapper carries.
        subscriptions.add(eventBus.toObservable(ValueWrapper.class)
                .subscribe(new Action1<ValueWrapper>() {
                    @Override
                    public void call(ValueWrapper valueWrapper) {
                        TrackBuilder.create().setSourceTag(resId)
                                .setEventIndex(type)
                                .fromSource(getPageId())
                                .setEventName("ToUserhome_comment").send();
                        getUserRepository().openUserHome(CommentsFragment.this, valueWrapper.getValue());
                    }
                }));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.comments_layout, container, false);
        ButterKnife.bind(this, v);
        // setupInput reads the bound input view, so it must run after ButterKnife.bind.
        setupInput();
        keyboardHelper = new SoftKeyboardDetector(v);
        keyboardHelper.addListener(new SoftKeyboardDetector.KeyboardStateListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                mCommentInputView.updateImageArea(true);
                mInputHideView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardHidden() {
            }
        });

        mStateView.showEmpty(
                R.drawable.empty_message,
                getString(R.string.empty_comment));
        // Registers a retry for state 99003: tapping switches the view to state 99001 and reloads
        // from the start.
        mStateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.showState(99001);
                presenter.loadComments();
            }
        });
        return v;
    }

    private void setupInput() {
        RxView.focusChanges(mCommentInputView.getEtInput()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean hasFocus) {
                // On gaining focus, focus is cleared again unless isNotLoggedIn() returns true.
                // OnInputComment is logged in both cases.
                if (hasFocus) {
                    if (!isNotLoggedIn()) {
                        mCommentInputView.clearFocus();
                    }
                    AnalyticsTracker.trackEvent("OnInputComment", getPageId());
                }
            }
        });
        mCommentInputView.setLoginInterceptor(utilsHelper);
        mCommentInputView.setPageId(getPageId());
        mCommentInputView.setCommentInputListener(new CommentInputView.CommentInputListener() {
            @Override
            public void onSend(String content, List<Image> cacheImages) {
                // Sends through the presenter with the current replyTarget, which is null for a
                // top-level comment. Otherwise the input is told at once that the send failed.
                if (isNotLoggedIn()) {
                    presenter.addComment(content, cacheImages, replyTarget);
                } else {
                    mCommentInputView.onCommentResult(false);
                }
            }

            @Override
            public boolean shouldIntercept() {
                // Shows the tap-to-hide overlay and always returns false.
                mInputHideView.setVisibility(View.VISIBLE);
                return false;
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The classic header is both the visible header and a UI handler, so it follows the pull
        // gesture.
        PtrClassicDefaultHeader mHeaderView = new PtrClassicDefaultHeader(getContext());
        mPtrFrameLayout.setHeaderView(mHeaderView);
        mPtrFrameLayout.addPtrUIHandler(mHeaderView);

        mPtrFrameLayout.setScrollContentView(mRecyclerView);
        // A pull reloads from the start. Of the callbacks here, only showHotComments calls
        // refreshComplete to close the header.
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                presenter.loadComments();
            }
        });

        // Built here, after the presenter has its source. isShowReplyPraise defaults to false when
        // absent.
        adapter = new CommentsController(eventBus,
                commentController,
                getArguments().getBoolean("isShowReplyPraise", false),
                presenter.getPraiseRepository(),
                getUserRepository(), getAppComponent(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // Reaching the end of the list asks the presenter for more comments.
        commentController.attachToLinearLayout(mRecyclerView, adapter, layoutManager, new EndlessScrollController.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadMoreComments();
            }
        });
        // State 99001 is shown before the first load. It is cleared by animateHide in
        // showHotComments, showNewComment or showError.
        mStateView.showState(99001);
        presenter.loadComments();
    }

    @OnClick({R.id.comments_input_hide})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.comments_input_hide:
                hideCommentInput();
                break;
        }
    }

    @Override
    public void onPageHidden() {
        // Hides only the overlay, not the input itself.
        mInputHideView.setVisibility(View.GONE);
        super.onPageHidden();
    }

    private void hideCommentInput() {
        mCommentInputView.hideInput();
        mInputHideView.setVisibility(View.GONE);
    }

    /**
     * Both string arrays are read by the same positions, so the entry order in each array decides
     * the action. For example, tapping the third entry always calls confirmDeleteComment. A
     * position past 2 only dismisses the dialog.
     */
    private void showCommentOptions(boolean isCurrentUser, final Comment comment) {
        final int arrayResId = isCurrentUser ?
                R.array.op_current_user_comments : R.array.op_comments;

        final OperationAdapter opAdapter = new OperationAdapter();
        opAdapter.addItems(Arrays.asList(getResources().getStringArray(arrayResId)));

        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .adapter(opAdapter, null)
                .build();

        opAdapter.getPositionSubject().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                // The dialog is dismissed first, whatever position was tapped.
                dialog.dismiss();
                switch (integer) {
                    case 0:
                        // Reply happens only when isNotLoggedIn() returns true. Storing the
                        // comment makes the next send a reply to it.
                        if (isNotLoggedIn()) {
                            replyTarget = comment;
                            mCommentInputView.setReply(comment);
                            mCommentInputView.showInput();
                            AnalyticsTracker.trackEvent("OnReply", getPageId());
                        }
                        break;
                    case 1:
                        DeviceUtils.copyToClipboard(getContext(), comment.content);
                        ToastManager.getInstance().show(R.string.toast_comment_to_clipboard);
                        break;
                    case 2:
                        confirmDeleteComment(comment);
                        break;
                }
            }
        });
        dialog.show();
    }

    private void updateTitleCount(int totalCount) {
        // Skipped without a host activity. For example, a total of 12 is formatted into
        // title_all_comments_count for the toolbar.
        if (getFragmentActivity() != null) {
            getFragmentActivity().setToolbarTitle(getString(
                    R.string.title_all_comments_count, totalCount));
        }
    }

    private void confirmDeleteComment(final Comment item) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.dialog_confirm_title)
                .content(R.string.delete_comment_confirm)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        presenter.deleteComment(item.id);
                    }
                })
                .show();
    }

    @Override
    public void showError(Throwable throwable) {
        // The state view is hidden first. handleError runs only when ErrorHandler.handle returns
        // true, and it is told whether comments are already loaded.
        mStateView.animateHide(0, 0);
        if (ErrorHandler.handle(throwable, getActivity())) {
            mStateView.handleError(getContext(), presenter.hasComments(), throwable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Praise handling runs only between onResume and onPause.
        presenter.startPraise();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopPraise();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes every bus subscription made in onCreate, then detaches the presenter from this
        // view.
        subscriptions.unsubscribe();
        presenter.detach();
    }

    @Override
    public void onSuccess(PraiseSummary result) {
        // Both praise outcomes push the summary's resource id and positive flag to the list, so a
        // failure still redraws with the state it reports.
        adapter.updatePraise(result.getResourceId(), result.isPositive());
    }

    @Override
    public void onFailure(PraiseSummary result, boolean needCheckLogin, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.getInstance().show(msg);
        }
        adapter.updatePraise(result.getResourceId(), result.isPositive());
    }

    @Override
    public void showToast(String msg) {
        // The message is not shown. The call only tells the input that sending failed.
        mCommentInputView.onCommentResult(false);
    }

    @Override
    public void showComments(AllComments allComments) {
        // Shows the delete-success toast before binding the new list.
        ToastManager.getInstance().show(R.string.comment_delete_success);
        bindComments(allComments);
    }

    @Override
    public void showNewComment(AllComments allComments, Comment comment) {
        mStateView.animateHide(0, 0);
        mCommentInputView.onCommentResult(true);
        // After a successful send, the reply target is cleared. A CommentTarget with position 0
        // and the new comment is then posted on the shared RxBus instance, not the fragment's own
        // bus.
        replyTarget = null;
        RxBus.getInstance().post(new CommentTarget(getArguments().getInt("typeExtraKey"),
                getArguments().getString("resIdExtraKey"), 0, comment));
        bindComments(allComments);
    }

    @Override
    public void showMoreComments(AllComments allComments) {
        bindComments(allComments);
    }

    @Override
    public void showHotComments(AllComments allComments) {
        mPtrFrameLayout.refreshComplete();
        mStateView.animateHide(0, 0);
        bindComments(allComments);
    }

    private void bindComments(AllComments allComments) {
        // A null result sets the title count to 0 and is still handed to the adapter.
        updateTitleCount(allComments != null ? allComments.mTotalCommentCount : 0);
        adapter.setComments(allComments);
    }

    @Override
    public String getPageId() {
        return "CommentList";
    }
}
