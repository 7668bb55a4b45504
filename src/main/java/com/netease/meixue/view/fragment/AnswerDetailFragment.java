/*
 * Shows one answer with its comment thread and acts as the view for AnswerPresenter. Setup is
 * split over three lifecycle steps: onCreate injects the presenter, gives it the ids from the
 * arguments and registers handlers on a private event bus; onCreateView binds views and sets the
 * comment-input and share listeners; onActivityCreated builds the CommentAdapter on that same bus,
 * wires paging and the keyboard watcher, then starts the first load. Public methods such as
 * showAnswer, showComments, onCommentAdded and onAnswerDeleted update the screen after presenter
 * work. Changes that other screens need go out as AnswerUpdateEvent or AnswerDeleteEvent on the
 * default RxBus.
 */
package com.netease.meixue.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.adapter.OptionListAdapter;
import com.netease.meixue.data.entity.TransformUtils;
import com.netease.meixue.data.model.Answer;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.SocialStat;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.epoxy.DefaultLoadMoreModel;
import com.netease.meixue.epoxy.LoadMoreController;
import com.netease.meixue.epoxy.LoadMoreModel;
import com.netease.meixue.epoxy.adapter.CommentAdapter;
import com.netease.meixue.event.AnswerDeleteEvent;
import com.netease.meixue.event.AnswerUpdateEvent;
import com.netease.meixue.event.ClickImageEvent;
import com.netease.meixue.event.CommentClickEvent;
import com.netease.meixue.event.FollowClickEvent;
import com.netease.meixue.event.QuestionClickEvent;
import com.netease.meixue.event.UserClickEvent;
import com.netease.meixue.event.UserIdClickEvent;
import com.netease.meixue.injection.component.activity.ActivityComponent;
import com.netease.meixue.presenter.AnswerPresenter;
import com.netease.meixue.presenter.praise.PraiseCallbacks.PraiseCallback;
import com.netease.meixue.social.share.ShareListener;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.util.KeyboardWatcher;
import com.netease.meixue.util.NumberFormatter;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.view.dialogfragment.PhotoBrowseDialogFragment;
import com.netease.meixue.view.toast.ToastHelper;
import com.netease.meixue.view.widget.CommentInputView;
import com.netease.meixue.view.widget.click.PraiseView;
import com.netease.meixue.view.widget.state.StateView;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class AnswerDetailFragment extends BaseFragment implements PraiseCallback<PraiseSummary> {

    @BindView(R.id.answer_detail_content_view)
    View mContentView;

    @BindView(R.id.answer_detail_state_view)
    StateView mStateView;

    @BindView(R.id.answer_detail_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.answer_detail_entry_view)
    ViewGroup mCommentEntryView;

    @BindView(R.id.beauty_detail_comment_entry_label)
    TextView mEntryHintText;

    @BindView(R.id.beauty_detail_input)
    CommentInputView mInputView;

    @BindView(R.id.beauty_detail_hide_keyboard_view)
    View mInputHideView;

    @BindView(R.id.beauty_detail_praise_count_text)
    TextView mPraiseCountText;

    @BindView(R.id.answer_detail_comment_count_text)
    TextView mCommentCountText;

    @BindView(R.id.answer_detail_praise_view)
    PraiseView mPraiseView;

    /**
     * Not bound by ButterKnife; it is looked up from the share action view in
     * onPrepareOptionsMenu, so it stays null until the menu is prepared and updateShareCount does
     * nothing before then.
     */
    TextView shareCountText;

    @Inject
    AnswerPresenter answerPresenter;

    private PhotoBrowseDialogFragment photoBrowseDialog;
    /**
     * Created in onActivityCreated, after the event handlers from onCreate already refer to it.
     */
    private CommentAdapter detailAdapter;
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * Private bus shared with CommentAdapter so item clicks reach the handlers below; app-wide
     * updates use RxBus.getDefault() instead.
     */
    private RxBus eventBus = RxBus.create();
    private LoadMoreController modelProvider = new LoadMoreController() {
        @Override
        public LoadMoreModel createLoadMoreModel() {
            return new DefaultLoadMoreModel().withId(37546511L);
        }
    };
    /**
     * Set after a successful edit so that the next showAnswer broadcasts the reloaded answer once.
     */
    private boolean pendingEventPost = false;
    /**
     * Comment being replied to; null means the next send is a top-level comment. It is set by the
     * reply option and cleared only by tapping the entry label.
     */
    private Comment replyTarget;
    private ShareListener shareListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(ActivityComponent.class).inject(this);
        // The presenter is attached and given its ids here, before loadAnswer is first called in
        // onActivityCreated.
        answerPresenter.attachView(this);

        answerPresenter.setParams(getArguments().getString("a_question_id"), getArguments().getString("a_answer_id"),
                getArguments().getString("a_answer_abtest"), getArguments().getString("a_answer_pvid"));

        // Empties the composite before the handlers are registered, so only this set stays active.
        subscriptions.clear();

        subscriptions.a(eventBus.toObservable(ClickImageEvent.class).c(new rx.functions.Action1<ClickImageEvent>() {

            @Override
            public void call(ClickImageEvent clickImageEvent) {
                if (photoBrowseDialog != null) {
                    photoBrowseDialog.dismiss();
                }
                // indexOf gives -1 when the tapped url is not in the adapter's list; that case
                // opens the browser at the first image.
                int position = detailAdapter.getImageUrls().indexOf(clickImageEvent.url);

                // Copies the image urls into an array sized to the list so the browser gets every
                // image of the answer.
                String[] urls = new String[detailAdapter.getImageUrls().size()];
                urls = detailAdapter.getImageUrls().toArray(urls);
                photoBrowseDialog = PhotoBrowseDialogFragment.newInstance(urls, position < 0 ? 0 : position);
                photoBrowseDialog.show(getChildFragmentManager(), "ansImages");
            }
        }));

        subscriptions.a(eventBus.toObservable(CommentClickEvent.class).c(new rx.functions.Action1<CommentClickEvent>() {
            @Override
            public void call(CommentClickEvent commentClickEvent) {
                // The checks below call user.id.equals, so comments without a user id are ignored.
                if (commentClickEvent.getComment() == null || commentClickEvent.getComment().user == null ||
                        commentClickEvent.getComment().user.id == null) {
                    return;
                }
                // The owner options are offered when the viewer wrote the comment or wrote the
                // answer; a null current user id never matches.
                boolean isAuthor = answerPresenter.getAnswer() != null && answerPresenter.getAnswer().author != null &&
                        answerPresenter.getAnswer().author.id != null &&
                        answerPresenter.getAnswer().author.id.equals(getCurrentUserId());
                boolean isLocalUser = commentClickEvent.getComment().user.id.equals(getCurrentUserId()) || isAuthor;
                showCommentOptions(isLocalUser, commentClickEvent.getComment());
                AnalyticsTracker.trackClickEvent("OnComment", getPageName(), 0, null, null, getCurrentUserId(), null);
            }
        }));

        subscriptions.a(eventBus.toObservable(UserClickEvent.class).c(new rx.functions.Action1<UserClickEvent>() {
            @Override
            public void call(UserClickEvent clickAuthorDetailEvent) {
                if (clickAuthorDetailEvent.user == null) {
                    return;
                }
                getNavigator().openUserHome(AnswerDetailFragment.this, clickAuthorDetailEvent.user.id);
                com.netease.meixue.data.model.Answer currentAnswer = answerPresenter.getAnswer();
                AnalyticsTracker.trackClickEvent("OnAnswerUserDetail", getPageName(), 1, clickAuthorDetailEvent.user.id, null,
                        getCurrentUserId(), AnalyticsTracker.buildMap("CurrentType", String.valueOf(
                        35), "CurrentId", currentAnswer != null ? currentAnswer.id : null));
            }
        }));

        subscriptions.a(eventBus.toObservable(UserIdClickEvent.class).c(new rx.functions.Action1<UserIdClickEvent>() {
            @Override
            public void call(UserIdClickEvent clickAuthorDetailEvent) {
                getNavigator().openUserHome(AnswerDetailFragment.this, clickAuthorDetailEvent.getUserId());
                com.netease.meixue.data.model.Answer currentAnswer = answerPresenter.getAnswer();
                AnalyticsTracker.trackClickEvent("OnAnswerUserDetail", getPageName(), 1, clickAuthorDetailEvent.getUserId(), null,
                        getCurrentUserId(), AnalyticsTracker.buildMap("CurrentType", String.valueOf(
                                35), "CurrentId", currentAnswer != null ? currentAnswer.id : null));
            }
        }));

        subscriptions.a(eventBus.toObservable(FollowClickEvent.class).c(new rx.functions.Action1<FollowClickEvent>() {
            @Override
            public void call(FollowClickEvent followClickEvent) {
                if (checkLogin() && followClickEvent.user != null) {
                    // followed is the state before the tap, so the presenter is asked for the
                    // opposite state and the matching follow or cancel event is tracked.
                    if (!followClickEvent.followed) {
                        AnalyticsTracker.trackClickEvent("OnFollow", getPageName(), 0, null, null, getCurrentUserId(), null);
                    } else {
                        AnalyticsTracker.trackClickEvent("OnFollowCancel", getPageName(), 0, null, null, getCurrentUserId(), null);
                    }

                    answerPresenter.follow(!followClickEvent.followed, followClickEvent.user.id);
                }
            }
        }));

        subscriptions.add(eventBus.toObservable(QuestionClickEvent.class).subscribe(new rx.functions.Action1<QuestionClickEvent>() {
            @Override
            public void call(QuestionClickEvent questionDetailEvent) {
                // When opened from a question page, finishing returns to it instead of stacking a
                // second question screen.
                if (getArguments().getString("a_from", "").equals("question")) {
                    getBaseActivity().finish();
                } else {
                    String questionId = getArguments().getString("a_question_id");
                    // Falls back to the loaded answer's question id when none was passed in the
                    // arguments; with neither, nothing opens.
                    if (TextUtils.isEmpty(questionId) && answerPresenter.getAnswer() != null &&
                            answerPresenter.getAnswer().question != null) {
                        questionId = answerPresenter.getAnswer().question.id;
                    }
                    if (!TextUtils.isEmpty(questionId)) {
                        getNavigator().openQuestionDetail(AnswerDetailFragment.this, questionId);
                    }
                }
            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_answer_detail_layout, container, false);
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        mInputView.setCommentInputListener(new CommentInputView.CommentInputListener() {
            @Override
            public void onSend(String message) {
                // Sending needs a login; otherwise onSendResult(false) reports the send as failed
                // to the input view.
                if (checkLogin()) {
                    answerPresenter.sendComment(message, replyTarget);
                } else {
                    mInputView.onSendResult(false);
                }
            }

            @Override
            public boolean shouldIntercept() {
                return false;
            }
        });

        // 99003: load failed state, tapping it retries; 99001: loading state
        mStateView.setStateAction(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.showState(99001);
                answerPresenter.loadAnswer();
            }
        });

        // Only a successful share changes the count; start, failure and cancel are ignored.
        shareListener = new ShareListener() {
            @Override
            public void onShareStart(String channel, int status) { }

            @Override
            public void onShareSuccess(int messageId) {
                incrementShareCount();
            }

            @Override
            public void onShareFailed(String channel, int status, String guideType) { }

            @Override
            public void onShareCancel(String channel, int status) { }
        };

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shares eventBus with the adapter, which is why the image, comment, user, follow and
        // question handlers from onCreate receive its clicks.
        detailAdapter = new CommentAdapter(eventBus, modelProvider, answerPresenter.getPraisePresenter(), getNavigator(),
                getAccountManager());
        detailAdapter.setGotoComment(getArguments().getBoolean("a_is_goto_comment"));

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        detailAdapter.bindRecyclerView(this, mRecyclerView, layoutManager);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(detailAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                String answerLabel = AndroidApplication.instance.getString(R.string.answer_label);
                // Once the first visible item is past position 0, the toolbar shows the question
                // title, or the answer label if the title is empty; at the top it always shows the
                // answer label.
                if (layoutManager.findFirstVisibleItemPosition() > 0) {
                    getBaseActivity().setToolbarTitle(!TextUtils.isEmpty(answerPresenter.getQuestionTitle()) ?
                            answerPresenter.getQuestionTitle() : answerLabel);
                } else {
                    getBaseActivity().setToolbarTitle(answerLabel);
                }
            }
        });

        // Paging requests call loadComments(false), while showComments and requestComments use
        // true.
        modelProvider.attach(mRecyclerView, detailAdapter, layoutManager, new LoadMoreController.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                answerPresenter.loadComments(false);
            }
        });

        // Closing the soft keyboard also collapses the input back to the entry bar through
        // hideInputView.
        KeyboardWatcher keyboardWatcher = new KeyboardWatcher(mContentView);
        keyboardWatcher.attach(getContext());

        keyboardWatcher.setListener(new KeyboardWatcher.Listener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) { }

            @Override
            public void onKeyboardHidden() {
                hideInputView();
            }
        });

        mEntryHintText.setText(mInputView.getCommentInputHint());
        // The loading state stays until showAnswer, hideStateView or showError changes it.
        mStateView.showState(99001);
        answerPresenter.loadAnswer();
    }

    public void showAnswer(Answer answer) {
        // When opened straight to the comments the state view is left in place here; hideStateView
        // dismisses it separately.
        if (!getArguments().getBoolean("a_is_goto_comment")) {
            mStateView.dismiss(0L, 0L);
        }

        detailAdapter.setAnswer(answer);
        answerPresenter.onAnswerShown();

        mPraiseCountText.setText(answer.socialStat != null ? NumberFormatter.formatWithLimit(
                AndroidApplication.instance.getApplicationContext(), answer.socialStat.praiseCount, 1000)
                : String.valueOf(0));

        updateCommentCount(answer, false);

        mPraiseView.setPraised(answer.praised, false);

        // The flag is cleared before posting so later reloads do not repeat the event.
        if (pendingEventPost) {
            pendingEventPost = false;
            RxBus.getDefault().post(new AnswerUpdateEvent(TransformUtils.generateListAnswer(answer)));
        }
        // An answer without socialStat counts as zero shares, which updateShareCount shows as
        // empty text.
        updateShareCount(answer.socialStat != null ? answer.socialStat.shareCount : 0);
    }

    public void hideStateView() {
        mStateView.dismiss(0L, 0L);
    }

    /**
     * A null answer or socialStat shows "0". With informEntryFragment true, the new count is also
     * broadcast as an AnswerUpdateEvent on the default bus.
     */
    private void updateCommentCount(com.netease.meixue.data.model.Answer answer, boolean informEntryFragment) {
        mCommentCountText.setText(answer != null && answer.socialStat != null ? NumberFormatter.formatWithLimit(
                AndroidApplication.instance.getApplicationContext(), answer.socialStat.commentCount, 1000)
                : String.valueOf(0));

        if (informEntryFragment) {
            RxBus.getDefault().post(new AnswerUpdateEvent(TransformUtils.generateListAnswer(answer)));
        }
    }

    public void showError(Throwable error) {
        // The full error state is shown only when ErrorHandler.handleAuthError accepts the error.
        if (ErrorHandler.handleAuthError(error, getActivity())) {
            mStateView.showError(getContext(), false, error);
        }
    }

    /**
     * A null list is treated as empty; after setting the first comments it asks the presenter for
     * more with loadComments(true).
     */
    public void showComments(List<Comment> comment) {
        if (comment == null) {
            comment = new LinkedList<Comment>();
        }
        detailAdapter.setComments(comment);
        answerPresenter.loadComments(true);
    }

    public void requestComments() {
        answerPresenter.loadComments(true);
    }

    /**
     * A null page is treated as empty, and success and hasMore go to the adapter unchanged.
     */
    public void appendComments(List<Comment> comments, boolean success, boolean hasMore) {
        if (comments == null) {
            comments = new LinkedList<Comment>();
        }

        detailAdapter.addComments(comments, success, hasMore);
    }

    public void onNoMoreComments() {

    }

    @OnClick({R.id.answer_detail_hide_keyboard_view, R.id.answer_detail_praise_view,
            R.id.answer_detail_comment_count_action, R.id.answer_detail_comment_entry_label})
    public void clicks(View v) {
        switch (v.getId()) {
            case R.id.answer_detail_hide_keyboard_view:
                hideInputView();
                break;
            case R.id.answer_detail_praise_view:
                // The tracked event and the requested state are based on the state before the tap;
                // updatePraiseState then flips the view at once, before the server replies.
                if (checkLogin()) {
                    if (!mPraiseView.isPraised()) {
                        AnalyticsTracker.trackClickEvent("OnPraiseAnswer", getPageName(), 0, null, null, getCurrentUserId(), null);
                    } else {
                        AnalyticsTracker.trackClickEvent("OnPraiseAnswerCancel", getPageName(), 0, null, null, getCurrentUserId(),
                                null);
                    }

                    // 35: answer resource type
                    answerPresenter.getPraisePresenter().praise(35, getArguments().getString("a_answer_id"), !mPraiseView.isPraised());
                    updatePraiseState();
                }
                break;
            case R.id.answer_detail_comment_count_action:
                // Acts only when the adapter reports a comment position greater than 0 and the
                // list has a layout manager.
                if (detailAdapter.getCommentPosition() > 0 && mRecyclerView.getLayoutManager() != null) {
                    ((LinearLayoutManager) mRecyclerView.getLayoutManager()).b(detailAdapter.getCommentPosition(),
                            0);
                }
                break;
            case R.id.answer_detail_comment_entry_label:
                // Opens a fresh top-level comment: clearing replyTarget makes the next send not a
                // reply, the entry bar is swapped for the input, and the hide view is shown.
                if (mInputView.getVisibility() != View.VISIBLE) {
                    replyTarget = null;
                    mCommentEntryView.setVisibility(View.GONE);
                    mInputView.setVisibility(View.VISIBLE);
                    mInputView.showKeyboard();
                    mInputHideView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * The option list depends on ownership; the click index follows the order of the chosen string
     * array: 0 reply, 1 copy, 2 delete, so the delete branch only runs when the array has a third
     * entry.
     */
    private void showCommentOptions(boolean isCurrentUser, final Comment comment) {
        int opArray = isCurrentUser ? R.array.op_current_user_comments : R.array.op_comments;
        final OptionListAdapter opAdapter = new OptionListAdapter();
        opAdapter.setItems(Arrays.asList(getResources().getStringArray(opArray)));
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).a(opAdapter, null).b();

        opAdapter.getItemClicks().c(new rx.functions.Action1<Integer>() {
            @Override
            public void call(Integer which) {
                // The dialog is closed before the chosen action runs, so the reply input or
                // confirm dialog is not covered by it.
                dialog.dismiss();
                switch (which) {
                    case 0:
                        replyTarget = comment;
                        mInputView.setVisibility(View.VISIBLE);
                        mInputHideView.setVisibility(View.VISIBLE);
                        mCommentEntryView.setVisibility(View.GONE);
                        // comment.user is non-null here because the click handler drops comments
                        // without a user.
                        mInputView.setCommentInputHint(
                                AndroidApplication.instance.getString(R.string.op_reply)
                                        + comment.user.name);
                        mInputView.showKeyboard();
                        break;
                    case 1:
                        DeviceUtils.copyToClipboard(getContext(), comment.content);
                        ToastHelper.getInstance().showTextRes(R.string.toast_comment_to_clipboard);
                        break;
                    case 2:
                        confirmDeleteComment(comment);
                        break;
                }
            }
        });

        dialog.show();
    }

    private void confirmDeleteComment(final Comment comment) {
        // The presenter deletes only after the user confirms; cancel does nothing.
        new MaterialDialog.Builder(getActivity()).title(R.string.dialog_confirm_title).content(R.string.delete_comment_confirm)
                .positiveText(R.string.confirm).negativeText(R.string.cancel).onPositive(new MaterialDialog.SingleButtonCallback() {

            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                answerPresenter.deleteComment(comment.id);
            }
        }).show();
    }

    /**
     * Runs only while the input is open (entry bar hidden), so repeated calls from the keyboard
     * watcher and the hide view are harmless. replyTarget is kept.
     */
    private void hideInputView() {
        if (!(mCommentEntryView.getVisibility() == View.VISIBLE)) {
            mInputView.hideKeyboard();
            mInputView.setVisibility(View.GONE);
            mCommentEntryView.setVisibility(View.VISIBLE);
            mInputHideView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        answerPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        answerPresenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any open image browser, releases the presenter, then unsubscribes so the bus
        // handlers stop running.
        if (photoBrowseDialog != null) {
            photoBrowseDialog.dismiss();
        }
        answerPresenter.destroy();
        subscriptions.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        if (mInputHideView.getVisibility() == View.VISIBLE) {
            mInputHideView.setVisibility(View.GONE);
        }
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The author menu is used only when the signed-in user id equals the a_author_user_id
        // argument; no signed-in user gives the normal menu.
        if (getAccountManager().getUserId() != null
                && getAccountManager().getUserId().equals(getArguments().getString("a_author_user_id"))) {
            inflater.inflate(R.menu.menu_my_answer_detail, menu);
        } else {
            inflater.inflate(R.menu.menu_answer_detail, menu);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        final MenuItem shareItem = menu.findItem(R.id.action_share);
        // The share item uses a custom action view, so taps on it are forwarded to
        // onOptionsItemSelected by hand, and its count text is kept for updateShareCount.
        View shareView = shareItem.getActionView();
        shareCountText = (TextView) shareView.findViewById(R.id.share_count);

        com.jakewharton.rxbinding.view.RxView.clicks(shareView).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                AnswerDetailFragment.this.onOptionsItemSelected(shareItem);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, handled or not.
        switch (item.getItemId()) {
            case R.id.action_edit:
                // Request code 1 matches the edit case in onActivityResult.
                AnswerEditFragment.startForResult(this, getArguments().getString("a_question_id"),
                        getArguments().getString("a_answer_id"), 1);
                break;
            case R.id.action_del:
                new MaterialDialog.Builder(getActivity()).title(R.string.dialog_confirm_title).content(R.string.delete_answer_confirm)
                        .positiveText(R.string.confirm).negativeText(R.string.cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        answerPresenter.deleteAnswer();
                    }
                }).show();
                break;
            case R.id.action_share:
                AnalyticsTracker.trackClickEvent("OnShare", getPageName(), 0, null, null, getCurrentUserId(), null);
                // The 2 matches the share case in onActivityResult.
                answerPresenter.share(shareListener, 2);
                break;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1: edit answer, 2: share
        switch (requestCode) {
            // A saved edit reloads the answer behind the loading state and marks the reloaded
            // answer to be broadcast.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    mStateView.showState(99001);
                    pendingEventPost = true;
                    answerPresenter.loadAnswer();
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    incrementShareCount();
                }
                break;
        }
    }

    @Override
    public String getPageName() {
        return "AnswerDetail";
    }

    @Override
    public String getAnswerId() {
        return getArguments().getString("a_answer_id");
    }

    @Override
    public int getResourceType() {
        // 35 is also the praise type checked in onSuccess and onFailure to tell the answer apart
        // from comments.
        return 35;
    }

    @Override
    public void onSuccess(PraiseSummary t) {
        // A summary whose type is not 35 is passed to the adapter by resource id; an answer praise
        // instead broadcasts the loaded answer.
        if (t.getType() != 35) {
            detailAdapter.updatePraise(t.getResourceId(), t.isPositive());
        } else {
            if (answerPresenter.getAnswer() != null) {
                RxBus.getDefault().post(new AnswerUpdateEvent(TransformUtils.generateListAnswer(answerPresenter.getAnswer())));
            }
        }
    }

    @Override
    public void onFailure(PraiseSummary t, boolean canceled, String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.getInstance().showText(message);
        }
        // For the answer, flipping again undoes the change made at tap time; for other items the
        // adapter gets the summary's state.
        if (t.getType() == 35) {
            updatePraiseState();
        } else {
            detailAdapter.updatePraise(t.getResourceId(), t.isPositive());
        }
    }

    /**
     * Flips the praise view and mirrors it into the adapter's answer, creating a SocialStat if
     * absent. The count moves by one and is clamped at zero: praised 0 then unpraised gives -1,
     * stored as 0.
     */
    private void updatePraiseState() {
        boolean praised = !mPraiseView.isPraised();

        mPraiseView.setPraised(praised, true);

        if (detailAdapter.getAnswerModel().mAnswer != null) {
            detailAdapter.getAnswerModel().mAnswer.praised = praised;

            if (detailAdapter.getAnswerModel().mAnswer.socialStat == null) {
                detailAdapter.getAnswerModel().mAnswer.socialStat = new SocialStat();
            }

            detailAdapter.getAnswerModel().mAnswer.socialStat.praiseCount += praised ? 1 : -1;

            if (detailAdapter.getAnswerModel().mAnswer.socialStat.praiseCount < 0) {
                detailAdapter.getAnswerModel().mAnswer.socialStat.praiseCount = 0;
            }

            mPraiseCountText.setText(String.valueOf(detailAdapter.getAnswerModel().mAnswer.socialStat.praiseCount));
        }
    }

    public void onCommentAdded(Comment comment) {
        // Ends the input's send state, adds the comment, moves the list to the comments if a
        // position exists, then raises the stored count by one and broadcasts it.
        mInputView.onSendResult(true);
        detailAdapter.addComment(comment);
        if (mRecyclerView.getLayoutManager() != null && detailAdapter.getCommentPosition() > 0) {
            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).b(detailAdapter.getCommentPosition(), 0);
        }
        answerPresenter.changeCommentCount(1);
        updateCommentCount(answerPresenter.getAnswer(), true);
    }

    public void onCommentFailed(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.getInstance().showText(message);
        }
        mInputView.onSendResult(false);
    }

    public void onCommentDeleted(String id) {
        ToastHelper.getInstance().showTextRes(R.string.comment_delete_success);
        if (!TextUtils.isEmpty(id)) {
            // The value removeComment returns is passed straight to changeCommentCount before the
            // count is shown and broadcast; an empty id skips all of this.
            int index = detailAdapter.removeComment(id);
            answerPresenter.changeCommentCount(index);
            updateCommentCount(answerPresenter.getAnswer(), true);
        }
    }

    public void onAnswerDeleted() {
        ToastHelper.getInstance().showTextRes(R.string.toast_answer_deleted);

        // The delete event goes out only if an answer had been loaded; the screen is then closed
        // if still attached.
        if (answerPresenter.getAnswer() != null) {
            RxBus.getDefault().post(new AnswerDeleteEvent(getArguments().getString("a_answer_id"),
                    getArguments().getString("a_question_id")));
        }

        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void setCommentMode(boolean commentMode) {
        detailAdapter.setCommentMode(commentMode);
    }

    private void incrementShareCount() {
        // Does nothing until an answer with socialStat is loaded; otherwise the stored count rises
        // by one and is shown.
        if (answerPresenter.getAnswer() != null && answerPresenter.getAnswer().socialStat != null) {
            answerPresenter.getAnswer().socialStat.shareCount++;
            updateShareCount(answerPresenter.getAnswer().socialStat.shareCount);
        }
    }

    private void updateShareCount(int shareCount) {
        if (shareCountText != null) {
            // Zero shows empty text instead of "0"; larger counts go through
            // NumberFormatter.format.
            if (shareCount == 0) {
                shareCountText.setText("");
            } else {
                shareCountText.setText(NumberFormatter.format(getContext(), shareCount));
            }
        }
    }
}
