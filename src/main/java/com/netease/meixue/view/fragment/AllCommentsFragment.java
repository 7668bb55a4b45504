/*
 * Shows the comments on one resource in a paged, pull-to-refresh list, and lets the user post a
 * comment, reply to one, or delete one. The arguments give the resource type, id and owner id. The
 * injected presenter loads pages and answers through the CommentsView callbacks, which fill or
 * extend the adapter and set the list's load-more state. The offset field tracks where the last
 * requested page starts, while removePosition and replyComment hold the item picked in a dialog
 * until the presenter's callback arrives. The presenter is attached in onCreate and detached in
 * onDestroyView, and every onResume loads the first page.
 */
package com.netease.meixue.view.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.adapter.CommentsAdapter;
import com.netease.meixue.adapter.holder.CommentsListHolder;
import com.netease.meixue.di.dagger.components.CommentComponent;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.presenter.CommentsPresenter;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.view.CommentsView;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 全部评论
 */
public class AllCommentsFragment extends BaseFragment implements CommentsView {

    /**
     * Injected in onCreate; checkLoginRequired asks it whether a user is logged in.
     */
    @Inject
    AccountManager loginManager;

    @BindView(R.id.rv_all_comments_recycler_view)
    LoadMoreRecyclerView mRecyclerView;

    @BindView(R.id.et_comment_content)
    EditText mEtComment;

    @BindView(R.id.sv_all_comments_state)
    StateView mStateView;

    @BindView(R.id.rl_comment_content_panel)
    ViewGroup mCommentContentPanel;

    @BindView(R.id.vrl_all_comments_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Attached in onCreate only after injection has filled it, and detached in onDestroyView.
     */
    @Inject
    CommentsPresenter presenter;

    @Inject
    CommentsAdapter adapter;

    /**
     * Taken from the activity in onCreateView; focusReplyInput uses it to open the keyboard and
     * the focus listener uses it to toggle the keyboard.
     */
    InputMethodManager inputMethodManager;
    /**
     * Comment being replied to, passed to sendComment; null means a top-level comment. A dialog's
     * reply choice sets it and onCommentSent clears it.
     */
    private Comment replyComment;
    /**
     * Set by initArguments, which runs before onCreateView checks it, so the keyboard is opened
     * once after the view is created.
     */
    private boolean openKeyboard = false;
    /**
     * Adapter position of the comment whose deletion was confirmed; stored before the request and
     * read back in onCommentDeleted.
     */
    private int removePosition;
    private LinearLayoutManager layoutManager;

    private String resId;
    private int type;
    private String ownerId;
    /**
     * Start index of the last page requested. Load-more adds pageSize, so pages start at 0, 20 and
     * 40; refresh, retry and resume reset it to 0.
     */
    private int offset = 0;
    private static int pageSize = 20;

    /**
     * Registered for states 99002 and 99003 of the state view; it sets state 99001 and reloads
     * from offset 0.
     */
    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mStateView.setState(99001);
            AllCommentsFragment.this.offset = 0;
            presenter.loadComments(type, resId);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attach, since the presenter field is only filled here.
        getComponent(CommentComponent.class).inject(this);
        presenter.attach(this);
        BaseActivity base = getBaseActivity();
        base.setBackEnabled(true);
        base.setToolbarTitle(R.string.all_comments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_all_comments, container, false);
        ButterKnife.bind(this, rootView);

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mEtComment.clearFocus();
        // The keyboard's send action takes the same path as the confirm button.
        RxTextView.editorActions(mEtComment).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer actionId) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    clickConfirm();
                }
            }
        });
        // Must run before the openKeyboard check further down, which reads what it sets.
        initArguments();

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the next pageSize comments after those already requested;
                // onMoreCommentsLoaded appends them.
                offset += pageSize;
                presenter.loadMoreComments(type, resId, offset, pageSize);
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A scroll of more than 25 pixels in either direction removes focus from the
                // input; smaller movements leave it.
                if (dy > 25 || dy < -25) {
                    mEtComment.clearFocus();
                }
            }
        });

        adapter.itemClickEvents().subscribe(new Action1<CommentsListHolder.ItemClick>() {
            @Override
            public void call(final CommentsListHolder.ItemClick click) {
                mEtComment.clearFocus();
                // The presenter picks the menu from ownerId and the clicked comment: 1 and 3 open
                // reply-and-delete dialogs and 2 opens a reply-only dialog. Any other value opens
                // nothing.
                switch (presenter.getCommentAction(ownerId, click.comment)) {
                    case 1:
                        showReplyOptions(click);
                        break;

                    case 2:
                        showReplyOnlyOption(click);
                        break;

                    case 3:
                        showCommentOptions(click);
                        break;
                }
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Paging restarts from the first page, and onCommentsLoaded then replaces the
                // list.
                mRecyclerView.resetLoadMore();
                offset = 0;
                presenter.loadComments(type, resId);
            }
        });

        mStateView.setStateListener(99002, 0, retryClickListener);
        mStateView.setStateListener(99003, 0, retryClickListener);
        mStateView.setState(99001);
        if (openKeyboard) {
            // Emits only completion, 800 ms later and on the main thread, so focusReplyInput runs
            // once after view creation.
            Observable.empty().delay(800L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoggingSubscriber<Object>() {
                        @Override
                        public void onCompleted() {
                            focusReplyInput();
                        }
                    });
        }

        mEtComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On any focus change, the soft input is toggled if the keyboard currently looks
                // open.
                if (isKeyboardVisible(mEtComment.getRootView())) {
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        return rootView;
    }

    /**
     * Treats the keyboard as open when the visible window frame ends more than 100 dp above the
     * root's bottom. At density 3 the threshold is 300 px, so a root bottom of 2000 and a visible
     * bottom of 1200 (a gap of 800) counts as open.
     */
    private boolean isKeyboardVisible(View root) {
        Rect r = new Rect();
        root.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = root.getResources().getDisplayMetrics();
        return root.getBottom() - r.bottom > 100 * dm.density;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the list from offset 0, including the first one after view
        // creation.
        presenter.resume();
        offset = 0;
        presenter.loadComments(type, resId);
    }

    @Override
    public void onPause() {
        super.onPause();
        mEtComment.clearFocus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the attach in onCreate; clearing the adapter drops the list's reference to
        // it.
        presenter.detach();
        mRecyclerView.setAdapter(null);
    }

    /**
     * Returns true when a user is logged in. Otherwise it hands the activity to the login helper
     * and returns false, and callers stop.
     */
    private boolean checkLoginRequired() {
        boolean cancel = false;
        if (!loginManager.isLoggedIn()) {
            getLoginHelper().interceptIfNotLoggedIn(getActivity());
            cancel = true;
        }
        return !cancel;
    }

    /**
     * Runs from the confirm button, wired in the view binding, and from the keyboard's send
     * action. The presenter gets the raw input text and the reply target.
     */
    @OnClick
    void clickConfirm() {
        if (checkLoginRequired()) {
            presenter.sendComment(type, resId, mEtComment.getText().toString(), replyComment);
        }
    }

    /**
     * First-page callback, which replaces the whole adapter content. Load-more stops once the
     * adapter holds at least total items, for example after a single page of 15 when total is 15.
     */
    @Override
    public void onCommentsLoaded(List<Comment> comments, int total) {
        mStateView.showContent();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        adapter.clear();
        if (comments != null) {
            adapter.addAll(comments);
        }

        mRecyclerView.finishLoading();
        mRecyclerView.notifyDataSetChanged();

        if (adapter.getItemCount() >= total) {
            mRecyclerView.setNoMoreData();
        }
    }

    @Override
    public void onCommentSent(Comment comment) {
        mEtComment.clearFocus();
        adapter.add(comment);
        mRecyclerView.notifyDataSetChanged();
        mRecyclerView.getLayoutManager().scrollToPosition(0);
        // Clearing the text, hint and replyComment makes the next send a top-level comment again.
        mEtComment.setText(null);
        mEtComment.clearFocus();
        mEtComment.setHint("我来聊两句");
        replyComment = null;

        showToast("评论成功");
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * Appends a further page. With total 45, pages of 20, 20 and 5 bring the count to 45, and
     * load-more is then switched off.
     */
    @Override
    public void onMoreCommentsLoaded(List<Comment> comments, int total) {
        mStateView.showContent();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (comments != null) {
            adapter.addAll(comments);
        }

        mRecyclerView.finishLoading();
        mRecyclerView.notifyDataSetChanged();

        if (adapter.getItemCount() >= total) {
            mRecyclerView.setNoMoreData();
        }
    }

    @Override
    public void onLoadFailed(Throwable e) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // ErrorHandler chooses from the error what the state view shows.
        ErrorHandler.handle(e, mStateView);
    }

    /**
     * Uses the removePosition set in confirmDelete. Items after it shift up, so the range from
     * that position onward is rebound: with 10 items and position 3, 9 remain and positions 3 to 8
     * (6 items) are refreshed.
     */
    @Override
    public void onCommentDeleted(String msg) {
        adapter.removeItem(removePosition);
        mRecyclerView.notifyItemRemoved(removePosition);
        mRecyclerView.notifyItemRangeChanged(removePosition, adapter.getItemCount() - removePosition);
        showToast(msg);
    }

    /**
     * Called by the reply choice in the dialogs and by the delayed open after view creation.
     */
    public void focusReplyInput() {
        mEtComment.requestFocus();
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void initArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // With no arguments, type stays 0 and resId and ownerId stay null.
            type = arguments.getInt("typeExtraKey", 0);
            resId = arguments.getString("resIdExtraKey");
            ownerId = arguments.getString("ownerIdExtraKey");
            openKeyboard = arguments.getBoolean("openKeyBoardExtraKey", false); // to display keyboard when created.
        }
    }

    /**
     * Login is checked when an option is picked, not when the dialog opens. Reply stores the
     * comment, shows the author's name in the hint and focuses the input; delete asks for
     * confirmation first.
     */
    private void showReplyOptions(final CommentsListHolder.ItemClick click) {
        final String[] listItems = {"回复", "删除"};

        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setAdapter(new ArrayAdapter(getActivity(), R.layout.holder_comment_option, listItems),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (!checkLoginRequired()) {
                            return;
                        }

                        switch (i) {
                            case 0: // reply
                                replyComment = click.comment;
                                mEtComment.setHint(String.format("回复 %s", replyComment.user.name));
                                focusReplyInput();
                                break;

                            case 1: // delete
                                confirmDelete(click);
                                break;
                        }
                    }
                }
        );

        dialog.show();
    }

    /**
     * Same reply handling as showReplyOptions, with no delete choice.
     */
    private void showReplyOnlyOption(final CommentsListHolder.ItemClick click) {
        final String[] listItems = {"回复"};

        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setAdapter(
                new ArrayAdapter(getActivity(), R.layout.holder_comment_option, listItems), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (!checkLoginRequired()) {
                            return;
                        }

                        switch (i) {
                            case 0: // reply
                                replyComment = click.comment;
                                mEtComment.setHint(String.format("回复 %s", replyComment.user.name));
                                focusReplyInput();
                                break;
                        }
                    }
                }
        );

        dialog.show();
    }

    /**
     * Offers the same two options, with the same handling, as showReplyOptions.
     */
    private void showCommentOptions(final CommentsListHolder.ItemClick click) {
        final String[] listItems = {"回复", "删除"};

        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setAdapter(
                new ArrayAdapter(getActivity(), R.layout.holder_comment_option, listItems), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (!checkLoginRequired()) {
                            return;
                        }

                        switch (i) {
                            case 0: // reply
                                replyComment = click.comment;
                                mEtComment.setHint(String.format("回复 %s", replyComment.user.name));
                                focusReplyInput();
                                break;

                            case 1: // delete
                                confirmDelete(click);
                                break;
                        }
                    }
                }
        );

        dialog.show();
    }

    /**
     * Only the positive button acts: it records the clicked position for onCommentDeleted and asks
     * the presenter to delete by comment id. Cancel does nothing.
     */
    private void confirmDelete(final CommentsListHolder.ItemClick click) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.delete_comment_confirm)
                .setTitle(R.string.hint_dialog_title)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        removePosition = click.position;
                        presenter.deleteComment(click.comment.id);
                    }
                })
                .show();
    }
}
