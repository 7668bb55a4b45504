/*
 * Shows the detail page of one dynamic item: its content list, hot and paged comments, a praise
 * toggle and a comment or reply input. onCreate injects dependencies, onCreateView attaches the
 * presenter and starts loading, and the presenter calls back through showActivity,
 * showDynamicList, showCommentPage, showComment and the other ActivityDetailView methods to fill
 * the adapter. The ActivityInfo held by the presenter is shared state: praise taps change its
 * count and flag here, and onFailure can reapply the state. Comment long presses arrive from the
 * adapter's bus and open a menu that depends on who wrote the comment and who owns the post.
 */
package com.netease.meixue.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.adapter.DynamicAdapter;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.di.component.DynamicDetailComponent;
import com.netease.meixue.data.model.ActivityInfo;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.data.model.feed.Feed;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.event.CommentPosition;
import com.netease.meixue.event.CommentTarget;
import com.netease.meixue.filter.FilterOption;
import com.netease.meixue.filter.FilterPlaceholder;
import com.netease.meixue.presenter.ActivityDetailPresenter;
import com.netease.meixue.model.dynamic.DynamicBaseModel;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.BarPraisedView;
import com.netease.meixue.view.widget.CommentInputView;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Serves as the presenter's view, the adapter's item click listener, the input view's send
 * listener and the list's load-more listener, so each of those components calls back into this one
 * instance.
 */
public class DynamicDetailFragment extends BaseTrackingFragment
        implements DynamicAdapter.ItemClickListener,
        ActivityDetailPresenter.ActivityDetailView, CommentInputView.CommentInputListener,LoadMoreRecyclerView.LoadMoreListener{

    @BindView(R.id.tv_praise)
    TextView mTvPraise;

    @BindView(R.id.bar_prised_view)
    BarPraisedView mIvPraise;

    @BindView(R.id.tv_comment)
    TextView mTvComment;

    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;

    @BindView(R.id.rv_dynamic_detail)
    LoadMoreRecyclerView mRvDynamicDetail;

    @BindView(R.id.rl_input_area)
    CommentInputView mRlInputArea;

    @Inject
    ActivityDetailPresenter presenter;

    @Inject
    DynamicAdapter adapter;

    @Inject
    AccountManager accountManager;

    @Inject
    RxBus eventBus;

    /**
     * Object passed to the user repository's open methods in onItemClick; it is set to this
     * fragment in initTouchAndSubscriptions, so it stays null until onCreateView has run.
     */
    private Object callbackTarget;
    /**
     * Copied from the loaded ActivityInfo in showDynamicList.
     */
    private boolean hasPraised;
    /**
     * True when the arguments carry a non-empty k_comment_id; the list then scrolls to the
     * adapter's header index after the content list and after each comment page.
     */
    private boolean hasCommentId = false;
    /**
     * Holds the adapter-bus subscription for comment long presses; it is cleared on each view
     * setup and in onDestroy.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Created in initRecyclerView and used to scroll to the header index when hasCommentId is set.
     */
    LinearLayoutManager layoutManager;

    /**
     * Page id used for click tracking and handed to the input view and to the list for page
     * tracking.
     */
    @Override
    public String getPageId() {
        return "FeedsDetail";
    }


    @Override
    public String getResourceId() {
        // Reads the activity id from the arguments; the same key feeds loadActivity, the delete
        // confirmation and the removal result.
        return getArguments().getString("extra_key_activity_id");
    }

    /**
     * The same resource type value is passed to each trackClickEvent call in this class.
     */
    @Override
    public int getResourceType() {
        return 7;
    }

    @Override
    public void onAttach(Context context) {
        // The toolbar is made visible and titled as soon as the fragment is attached, before any
        // view exists.
        super.onAttach(context);
        BaseActivity activity = getFragmentActivity();
        activity.setIsToolbarVisible(true);
        activity.setToolbarTitle(R.string.create_dynamic_detail);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onCreateView uses the presenter, the adapter and
        // the other injected fields.
        getComponent(DynamicDetailComponent.class).injectDynamicDetailFragment(this);
        // With no arguments, hasCommentId stays false and no scroll to the header happens.
        if (getArguments() != null) {
            hasCommentId = !TextUtils.isEmpty(getArguments().getString("k_comment_id"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dynamic_detail, container, false);
        ButterKnife.bind(this, v);
        // The presenter gets its view before loadActivity, so its callbacks have a target.
        presenter.attachView(this);
        presenter.loadActivity(getArguments().getString("extra_key_activity_id"));
        mRlInputArea.setCommentInputListener(this);
        mRlInputArea.setPageId(getPageId());
        // Both helpers need the bound views from ButterKnife.bind and the injected adapter.
        initTouchAndSubscriptions();
        initRecyclerView();
        return v;
    }

    /**
     * Swaps the bottom bar for the input area and opens the input; hideCommentInput does the
     * reverse.
     */
    private void showCommentInput(){
        mLlBottom.setVisibility(View.GONE);
        mRlInputArea.setVisibility(View.VISIBLE);
        mRlInputArea.showInput();
    }
    private void hideCommentInput(){
        mRlInputArea.setVisibility(View.GONE);
        mLlBottom.setVisibility(View.VISIBLE);
        mRlInputArea.hideInput();
    }

    @OnClick
    public void praise() {
        // Returns early unless isNotLoggedIn() returns true, and also while the praise animation
        // is still running, so a tap during the animation does nothing.
        if(!isNotLoggedIn() || mIvPraise.isPraiseAnimating()) {
            return;
        }
        // The presenter is asked to toggle first; the local state below is then flipped from the
        // flag still held in ActivityInfo, and the method stops if that info has not loaded.
        presenter.togglePraise();
        ActivityInfo info = presenter.getActivityInfo();
        if(info == null) {
            return;
        }

        // Example: flag false and count 5 gives positive true, so updatePraiseState sets the count
        // to 6 and the flag to true; a second tap takes it back to 5 and false.
        boolean positive = !info.isHasPraised();
        updatePraiseState(positive);

        // The event id records whether this tap praised or cancelled; the click is tracked only
        // when the info has a feed.
        String eventId = positive ? "Onzan_feeds" : "Onzancancel_feeds";
        Feed feed = info.getFeed();
        if(feed != null) {
            AnalyticsTracker.trackClickEvent(eventId, getPageId(), 7,
                    info.getId(), null, accountManager.getUserId(), buildTrackParams(feed));
        }

    }

    /**
     * Builds the single UserId tracking entry from the feed author; the value is null when the
     * feed or its author is missing.
     */
    private Map<String, String> buildTrackParams(Feed feed) {
        Map<String, String> map = new HashMap<>();
        map.put("UserId", feed != null && feed.getAuthor() != null ?
                feed.getAuthor().getId() : null);
        return map;
    }

    @OnClick
    public void comment() {
        // Nothing opens unless isNotLoggedIn() returns true and the activity info has loaded.
        if(!isNotLoggedIn() || presenter.getActivityInfo() == null) {
            return;
        }

        // Resets reply mode and clears the reply target, so onSend posts a top-level comment
        // instead of a reply left over from a comment menu.
        presenter.setReplying(false);
        mRlInputArea.setCommentInputHint("");
        mRlInputArea.setReply(null);

        showCommentInput();
    }

    private void initTouchAndSubscriptions() {
        // Any touch on the list hides the input; returning false leaves the event unconsumed, so
        // scrolling and item clicks still work.
        mRvDynamicDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideCommentInput();
                return false;
            }
        });

        // Clearing first drops any subscription from an earlier view, so a recreated view does not
        // handle each long press twice.
        subscriptions.clear();
        if (adapter.getBus() != null) {
            subscriptions.add(
                    adapter.getBus().toObservable(CommentPosition.class).subscribe(new Action1<CommentPosition>() {
                        @Override
                        public void call(CommentPosition commentPosition) {
                            if (null != commentPosition && null != commentPosition.getComment()) {
                                onCommentLongPress(commentPosition.getPosition(), commentPosition.getComment());
                            }
                        }
                    }));
        }
        callbackTarget = this;
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        mRvDynamicDetail.setPageTrackInfo(getPageId(), getAppPageId());
        mRvDynamicDetail.setLayoutManager(layoutManager);
        adapter.setItemClickListener(this);
        // The praise model gets this page's token before it is handed to the adapter as its
        // comment listener.
        presenter.getPraiseModel().setToken(getAppPageId());
        adapter.setCommentListener(presenter.getPraiseModel());
        adapter.bindCommentEvents(this, getUserRepository());
        adapter.setHost(this);

        // Auto loading starts off and is turned on by showCommentPage once a non-empty page
        // arrives; the footer starts hidden.
        mRvDynamicDetail.setAutoLoading(false);
        mRvDynamicDetail.setLoadMoreListener(this);
        mRvDynamicDetail.setAdapter(adapter);
        mRvDynamicDetail.setFooterVisibility(false);
    }

    @Override
    public void showActivity(final ActivityInfo info) {
        // Binds without animation, since this shows loaded state and not a user tap.
        bindPraiseState(info, false);
    }

    /**
     * Shows the praise flag, the praise count label and the comment count from info; animate is
     * true only when called from updatePraiseState.
     */
    private void bindPraiseState(final ActivityInfo info, boolean animate) {
        mIvPraise.updatePraiseState(info.isHasPraised(), animate);

        // While the praise animation runs, the count label is updated after a delay
        Integer delay = getResources().getInteger(R.integer.praise_text_delay);
        // Example: right after a praise tap the animation is running and the flag is true, so the
        // label waits praise_text_delay ms; on a cancel or an initial bind the delay is 0. The
        // empty Observable completes after the delay, and onCompleted runs on the main thread.
        Observable.empty().delay(
                info.isHasPraised() && mIvPraise.isPraiseAnimating() ? delay : 0L,
                TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoggingSubscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        mTvPraise.setText(StringUtils.formatPraiseText(DynamicDetailFragment.this.getContext(),
                                (int) info.getPraiseCount(), info.isHasPraised()));
                    }
                });

        // A positive count goes through the template, with formatLimitedCount given a limit of
        // 100000; zero falls back to the plain comment label.
        if(info.getCommentCount() > 0) {
            mTvComment.setText(getString(R.string.comment_count_template,
                    StringUtils.formatLimitedCount(getActivity(), (int) info.getCommentCount(), 100000)));

        }else{
            mTvComment.setText(R.string.str_comment);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

    }

    @Override
    public void showDynamicList(List<DynamicBaseModel> items) {
        // Precondition: the activity info has loaded, since it is dereferenced without a null
        // check.
        ActivityInfo activityInfo = presenter.getActivityInfo();
        hasPraised = activityInfo.isHasPraised();
        // When hot comments exist, a type-10 item and then their comment models are appended after
        // the content items.
        if(activityInfo.getHotComments() != null && activityInfo.getHotComments().size() > 0) {
            DynamicBaseModel<Comment> commentDiv = new DynamicBaseModel<>();
            commentDiv.setType(10);
            items.add(commentDiv);
            items.addAll(presenter.toCommentModels(activityInfo.getHotComments()));
        }
        // A type-5 item is always appended last, whether or not hot comments were present.
        DynamicBaseModel<Comment> commentDiv = new DynamicBaseModel<>();
        commentDiv.setType(5);
        items.add(commentDiv);
        adapter.addItems(items);
        // Only when the poster's id equals the current user id is a delete entry added to the
        // toolbar menu; confirming it calls presenter.followAuthor with the activity id, and
        // cancelling just closes the dialog.
        if (activityInfo.getPoster()!=null && activityInfo.getPoster().getId().equals(accountManager.getUserId())) {
            getFragmentActivity().addMenuItem(
                    "删除", null, 2,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle(R.string.hint_dialog_title);
                            builder.setMessage(R.string.delete_dynamic_confirm);
                            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    presenter.followAuthor(getArguments().getString("extra_key_activity_id"));
                                }
                            });
                            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            builder.create().show();
                        }
                    });

            // Invalidating the menu makes the newly added item appear.
            getFragmentActivity().invalidateOptionsMenu();
        }
        // Puts the header index row 20 px below the top of the list.
        if (hasCommentId) {
            layoutManager.scrollToPositionWithOffset(adapter.findHeaderIndex(), 20);
        }
    }

    @Override
    public void getTitleArg() {

    }

    @Override
    public void getMessageArg() {

    }

    @Override
    public void showCommentPage(List<DynamicBaseModel> items, Pagination<Comment> commentPagination) {
        // A non-empty page removes the empty placeholder, ends the loading state and enables auto
        // loading for later pages.
        if (items.size() > 0) {
            updateEmptyState(true);
            mRvDynamicDetail.onLoadComplete();
            mRvDynamicDetail.setAutoLoading(true);
        }
        adapter.addItems(items);
        mRvDynamicDetail.notifyDataChanged();

        // Loading stops when a page has fewer than 10 items or the count of type-0 items has
        // reached the pagination total; a page of 7 ends it, and so does a page of 10 that brings
        // the count to 30 of 30. The placeholder then comes back only if no type-0 item exists.
        if (items.size() < 10 || adapter.countItemsOfType(0) >= commentPagination.total) {
            updateEmptyState(adapter.countItemsOfType(0) != 0);
            mRvDynamicDetail.setLoadFinished();
        }

        if (hasCommentId) {
            layoutManager.scrollToPositionWithOffset(adapter.findHeaderIndex(), 20);
        }
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showError(Throwable ex) {
        // The error message is both logged and shown as a toast.
        Log.e("ABC", ex.getMessage(), ex);
        ToastManager.getInstance().show(ex.getMessage());
    }

    /**
     * Closes the host activity; the message is not shown.
     */
    public void onLoadFailed(String message) {
        getActivity().finish();
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void showComment(Comment comment) {
        // The new comment makes the list non-empty, so any empty placeholder is removed before the
        // input is closed and told that the send succeeded.
        updateEmptyState(true);
        hideCommentInput();
        mRlInputArea.onCommentResult(true);
        // The model is built from the comment first; only when the adapter accepts it is the
        // comment's user filled from the current account, and notifyDataSetChanged then redraws
        // every row.
        if (adapter.insertItem(presenter.toCommentModel(comment))) {
            comment.user = accountManager.getCurrentUser();
        }
        adapter.notifyDataSetChanged();

        ActivityInfo info = presenter.getActivityInfo();
        if(info != null) {
            // Other screens learn of the new comment through the event bus; the third argument is
            // 0 here and 1 in removeCommentAt.
            eventBus.post(new CommentTarget(ResourceType.ACTIVITY, info.getId(),
                    0, comment));
        }
    }

    @Override
    public void showMessage(String message) {
        // A send that ends in a message is reported to the input as a failure.
        mRlInputArea.onCommentResult(false);

    }

    @Override
    public void onPraiseSuccess() {
        // Shows the delete success text, returns RESULT_OK with action remove and the activity id
        // to the caller, finishes the host activity and posts a FilterPlaceholder on the bus.
        ToastManager.getInstance().show(getString(R.string.del_dynamic_success));
        Intent result = new Intent();
        result.putExtra("action", "remove");
        result.putExtra("actId", getArguments().getString("extra_key_activity_id"));
        getActivity().setResult(Activity.RESULT_OK, result);
        getActivity().finish();
        FilterPlaceholder placeholder = new FilterPlaceholder();
        eventBus.post(placeholder);
    }

    @Override
    public void onItemClick(int action, String key) {
        // Tracks the ToFeeds click only when a feed exists, then opens the detail screen chosen by
        // action with key as its id; an unknown action is tracked but opens nothing. The activity
        // info must already be loaded.
        ActivityInfo info = presenter.getActivityInfo();
        Feed feed = info.getFeed();
        if(feed != null) {
            AnalyticsTracker.trackClickEvent("ToFeeds", getPageId(),
                    7, info.getId(), null, accountManager.getUserId(),
                    buildTrackParams(feed));
        }
        switch (action) {
            case ResourceType.NOTE:
                getUserRepository().openNoteDetailsById(callbackTarget, key);
                break;
            case ResourceType.REPO:
                getUserRepository().openRepoDetails(callbackTarget, key);
                break;
            case ResourceType.PRODUCT:
                getUserRepository().openProduct(callbackTarget, key);
                break;
            case ResourceType.BRAND:
                getUserRepository().openBrandDetails(callbackTarget, key);
                break;
            case ResourceType.VIDEO:
                getUserRepository().openVideoDetailsById(callbackTarget, key, true);
                break;
            case ResourceType.QUESTION:
                getUserRepository().openQuestionDetail(callbackTarget, key);
                break;
            case ResourceType.ANSWER:
                String poster = feed!=null && feed.getAuthor()!=null ? feed.getAuthor().getId() : null;
                getUserRepository().openAnswerDetails(callbackTarget, key, 1, null, null, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void removeCommentAt(int position) {

        // The adapter removes the row and returns its comment, which is then sent with the removal
        // event.
        Comment comment = adapter.removeComment(position);

        // If no type-0 item is left, the empty placeholder is added.
        updateEmptyState(adapter.countItemsOfType(0) != 0);

        mRvDynamicDetail.notifyDataChanged();

        ActivityInfo info = presenter.getActivityInfo();
        if(info != null) {
            eventBus.post(new CommentTarget(ResourceType.ACTIVITY, info.getId(),
                    1, comment));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bus subscriptions, the adapter's own subscriptions and the presenter's view
        // reference.
        subscriptions.clear();
        if (adapter != null) {
            adapter.unsubscribe();
        }
        presenter.detachView();
    }

    /**
     * Keeps at most one type-6 placeholder: it is added only when there are no items and none
     * exists yet, and removed only when there are items and one exists. Removal deletes the
     * adapter item at index 2, so the placeholder has to sit at that position.
     */
    private void updateEmptyState(boolean hasItem) {
        if (!hasItem && adapter.countItemsOfType(6) == 0) {
            List<DynamicBaseModel> items = new ArrayList<>();
            DynamicBaseModel<String> emptyDiv = new DynamicBaseModel<>();
            emptyDiv.setType(6);
            items.add(emptyDiv);
            adapter.addItems(items);
        } else if (hasItem && adapter.countItemsOfType(6) > 0) {
            adapter.removeComment(2);
        }
    }

    /**
     * Confirming passes the comment id and its list position to presenter.deleteComment;
     * cancelling just closes the dialog.
     */
    private void showDeleteCommentDialog(final int position, final Comment comment) {
        AlertDialog.Builder deleteCommentDialog = new AlertDialog.Builder(getActivity());
        deleteCommentDialog.setTitle(R.string.hint_dialog_title);
        deleteCommentDialog.setMessage(R.string.delete_comment_confirm);
        deleteCommentDialog.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.deleteComment(comment.id, position);
            }
        });
        deleteCommentDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        deleteCommentDialog.create().show();
    }

    /**
     * Menu for the post owner on someone else's comment; the entries are reply, copy and delete,
     * matching indexes 0 to 2 in the switch.
     */
    private void showPosterCommentMenu(final int position, final Comment comment) {
        String[] menuList = new String[]{"回复", "复制", "删除"};
        AlertDialog.Builder commentMenuDialog = new AlertDialog.Builder(getActivity());
        commentMenuDialog.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, menuList),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // Reply opens only when isNotLoggedIn() returns true; it sets the
                                // reply target and reply mode, so onSend calls sendReply with this
                                // comment.
                                if (isNotLoggedIn()) {
                                    showCommentInput();
                                    mRlInputArea.setReply(comment);

                                    presenter.setReplying(true);
                                    presenter.setReplyComment(comment);
                                }
                                break;
                            case 1:
                                DeviceUtils.copyToClipboard(getContext(), comment.content);
                                break;
                            case 2:
                                showDeleteCommentDialog(position, comment);
                                break;
                            default:
                                break;
                        }

                    }
                });
        commentMenuDialog.show();
    }

    /**
     * Menu for the current user's own comment, with the same three entries and the same actions as
     * the poster menu.
     */
    private void showSelfCommentMenu(final int position, final Comment comment) {
        String[] menuList = new String[]{"回复", "复制", "删除"};
        AlertDialog.Builder commentMenuDialog = new AlertDialog.Builder(getActivity());
        commentMenuDialog.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, menuList),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                if (isNotLoggedIn()) {
                                    showCommentInput();
                                    mRlInputArea.setReply(comment);

                                    presenter.setReplying(true);
                                    presenter.setReplyComment(comment);
                                }
                                break;
                            case 1:
                                DeviceUtils.copyToClipboard(getContext(), comment.content);
                                break;
                            case 2:
                                showDeleteCommentDialog(position, comment);
                                break;
                            default:
                                break;
                        }

                    }
                });

        commentMenuDialog.show();
    }

    /**
     * Menu for anyone else's comment: index 0 replies and any other index copies the text.
     */
    private void showOtherCommentMenu(final int position, final Comment comment) {
        String[] menuList = new String[]{"回复", "复制"};
        AlertDialog.Builder commentMenuDialog = new AlertDialog.Builder(getActivity());
        commentMenuDialog.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, menuList),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            if (isNotLoggedIn()) {
                                showCommentInput();
                                mRlInputArea.setReply(comment);

                                presenter.setReplying(true);
                                presenter.setReplyComment(comment);
                            }
                        } else {
                            DeviceUtils.copyToClipboard(getContext(), comment.content);
                        }

                    }
                });

        commentMenuDialog.show();

    }


    /**
     * The click is tracked only when accountManager.shouldRefresh() is true and the comment has a
     * user. The check order matters: own comment first, then post owner, then others, so a poster
     * long-pressing their own comment gets the self menu. With no poster, no menu opens; the
     * activity info and the current user must both be present.
     */
    public void onCommentLongPress(int position, Comment comment) {
        ActivityInfo info = presenter.getActivityInfo();
        if(accountManager.shouldRefresh() && comment!=null && comment.user!=null) {
            Map<String, String> map = new HashMap<>(1);
            map.put("UserId", comment.user.id);
            AnalyticsTracker.trackClickEvent("Ondiscuss_feeds", getPageId(),
                    7, info.getId(), null, accountManager.getUserId(), map);
        }

        User user = accountManager.getCurrentUser();
        if (info.getPoster() != null) {
            if (comment.user != null && comment.user.id.equals(user.id)) {
                showSelfCommentMenu(position, comment);
            } else if (info.getPoster().getId().equals(user.id)) {
                showPosterCommentMenu(position, comment);
            } else {
                showOtherCommentMenu(position, comment);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // The last comment id is the cursor for the next page, which arrives in showCommentPage.
        presenter.loadComments(adapter.getLastCommentId());
    }

    @Override
    public void onSend(String message, List<Image> images) {

        // Sends only when isNotLoggedIn() returns true.
        if(!isNotLoggedIn()){
            return;
        }

        // Reply mode is set by a comment menu and cleared by comment().
        if (presenter.isReplying()) {
            presenter.sendReply(message, images, presenter.getReplyComment());
        }else{
            presenter.sendComment(message, images);
        }
    }

    @Override
    public boolean shouldIntercept() {
        return false;
    }

    @Override
    public void onSuccess(PraiseSummary eventSummary) {
        // Posts the praise result on the bus with the activity id as title and the positive flag
        // as the enabled state.
        FilterOption event = new FilterOption();
        event.setTitle(presenter.getActivityInfo().getId());
        event.setEnabled(eventSummary.isPositive());
        eventBus.post(event);
    }

    @Override
    public void onFailure(PraiseSummary eventSummary, boolean hasPraised, String message) {
        if(!hasPraised) {
            //点赞失败 回弹一下
            updatePraiseState(eventSummary.isPositive());
        }
    }

    /**
     * Moves the shared count by one step, up when hasPraised is true and down otherwise, without
     * looking at the previous flag, then rebinds with animation.
     */
    private void updatePraiseState(boolean hasPraised) {
        ActivityInfo info = presenter.getActivityInfo();
        info.setPraiseCount(info.getPraiseCount() + (hasPraised ? 1 : -1));
        info.setHasPraised(hasPraised);

        bindPraiseState(info, true);
    }
}
