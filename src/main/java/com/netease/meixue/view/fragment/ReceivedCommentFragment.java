/*
 * Shows a paged list of comments other users left for the current user, and lets the user reply to
 * a comment, copy it, or open the content it belongs to. The presenter fetches pages and calls
 * back into showPage or showError, which fill the adapter and switch the StateView. The
 * LoadMoreRecyclerView asks for further pages through onLoadMore. Tapping a row reaches
 * onCommentAction, whose dialog either opens the reply panel and hands the target feed and comment
 * to the presenter, copies the text, or opens the feed. onSend then submits the typed reply, and
 * onPosted or showErrorMessage reports the result back to the input panel.
 */
package com.netease.meixue.view.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.ReceivedCommentAdapter;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.ReceivedComment;
import com.netease.meixue.data.model.ReceivedDynamicComment;
import com.netease.meixue.data.model.ReceivedFeedComment;
import com.netease.meixue.data.model.ReceivedReplyComment;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.feed.CommentFeed;
import com.netease.meixue.data.model.feed.Feed;
import com.netease.meixue.presenter.CommentPresenter2;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.ContentTypeLabels;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.view.widget.CommentInputView;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Serves as the adapter's row-click listener, the presenter's view, the input panel's send
 * listener and the list's load-more listener, so all four components call back into this one
 * object.
 */
public class ReceivedCommentFragment extends BaseTrackingFragment implements ReceivedCommentAdapter.CommentActionListener,
        CommentPresenter2.CommentView, CommentInputView.CommentInputListener, LoadMoreRecyclerView.LoadMoreListener {
    /**
     * Injected in onAttach; it receives each page of comments, and its item count decides between
     * the empty state and the list.
     */
    @Inject
    ReceivedCommentAdapter adapter;

    /**
     * Injected in onAttach; it takes the cursor, loads pages, keeps the reply target set from the
     * dialog and submits replies.
     */
    @Inject
    CommentPresenter2 presenter;

    @BindView(R.id.rcv_received_comment)
    LoadMoreRecyclerView mRcvReceivedComment;
    /**
     * Reply input panel: hidden at start, shown by the reply option, and hidden again after a
     * successful post or a noticeable scroll.
     */
    @BindView(R.id.rl_comment_content_panel)
    CommentInputView mRlCommentContentPanel;
    @BindView(R.id.state_view)
    StateView mStateView;

    /**
     * Addresses the input panel to the chosen comment: a fresh Comment carries only the received
     * comment's id and a User holding its author's id and name, and the panel uses it as its reply
     * target.
     */
    private void showReplyPanel(ReceivedComment receivedComment) {
        mRlCommentContentPanel.setVisibility(View.VISIBLE);
        mRlCommentContentPanel.showInput();
        Comment reply = new Comment();
        reply.id = receivedComment.getId();
        User user = new User();
        user.id = receivedComment.getUser().getId();
        user.name = receivedComment.getUser().getName();
        reply.user = user;
        mRlCommentContentPanel.setReply(reply);
    }

    private void hideReplyPanel() {
        mRlCommentContentPanel.setVisibility(View.GONE);
    }

    /**
     * These view callbacks are left empty here; the empty case is handled in showPage through the
     * StateView.
     */
    @Override
    public void showEmpty() {
    }

    @Override
    public void getMessageArg() {
    }

    @Override
    public void getTitleArg() {
    }

    @Override
    public String getPageId() {
        // Page id given to the list, the input panel and every click event below for analytics.
        return "MyNotificationComment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_received_comment, container, false);
        // Views must be bound before initViews, which dereferences all three bound fields.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fills the @Inject fields; onAttach runs before onCreateView, so adapter and presenter
        // are set when initViews uses them.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed without ever being attached and injected.
        if (presenter != null){
            presenter.refresh();
        }
    }

    private void initViews() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRcvReceivedComment.setPageTrackInfo(getPageId(), getAppPageId());
        mRcvReceivedComment.setLayoutManager(layoutManager);
        mRcvReceivedComment.setLoadMoreListener(this);
        mRcvReceivedComment.setAdapter(adapter);
        mRlCommentContentPanel.setVisibility(View.GONE);
        mRlCommentContentPanel.setCommentInputListener(this);
        mRlCommentContentPanel.setPageId(getPageId());


        adapter.setListener(this);
        adapter.setOwner(this);
        // The view is registered before the first load because results come back through showPage
        // or showError on it; the cursor is set to "0" for that first request.
        presenter.setView(this);
        presenter.setCursor("0");
        presenter.loadMore();


        // Hide the reply panel once the list is scrolled noticeably
        mRcvReceivedComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy is the vertical scroll in pixels since the last callback; only moves beyond
                // 25 either way close the panel, e.g. dy 30 or -30 closes it, dy 10 leaves it
                // open.
                if(dy > 25 || dy < -25) {
                    hideReplyPanel();
                    mRlCommentContentPanel.hideInput();
                }
            }
        });

        // State 99001 stays until the first page or error arrives; showPage then switches to 99004
        // or hides the state view.
        mStateView.showEmpty(R.drawable.empty_message, getString(R.string.empty_comment));
        mStateView.showState(99001);
        // A click in state 99003 sets the cursor back to "0", shows 99001 again and reloads; rows
        // already in the adapter are not cleared here.
        mStateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setCursor("0");
                mStateView.showState(99001);
                presenter.loadMore();
            }
        });
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showError(Throwable error) {

        // The state view only gets the error when ErrorHandler.handleError returns true, together
        // with whether the list already holds rows.
        if (ErrorHandler.handleError(error, getActivity())) {
            mStateView.handleError(getContext(), adapter.getItemCount() != 0, error);
        }
    }

    @Override
    public Context getViewContext() {
        return null;
    }

    @Override
    public void showPage(Pagination<ReceivedComment> comments) {
        // hasNext picks between onLoadComplete, which lets the list ask for another page, and
        // setLoadFinished.
        if (comments.hasNext) {
            mRcvReceivedComment.onLoadComplete();
        } else {
            mRcvReceivedComment.setLoadFinished();
        }

        // A null list still updates the load state and the empty check below, but adds no rows.
        if (comments.list != null) {
            adapter.addComments(comments.list);
            mRcvReceivedComment.notifyDataChanged();
        }

        // Checked after adding, so a first page with no items shows state 99004, while any rows
        // already present hide the state view.
        if (adapter.getItemCount() == 0) {
            mStateView.showState(99004);
        } else {
            mStateView.hide();
        }
    }

    @Override
    public void onPosted() {
        // On success the panel is told true and closed; on failure showErrorMessage tells it false
        // and leaves it visible.
        mRlCommentContentPanel.onCommentResult(true);
        hideReplyPanel();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        mRlCommentContentPanel.onCommentResult(false);
    }

    @Override
    public void onCommentAction(final ReceivedComment comment, boolean scanAvatar) {
        // When scanAvatar is true, the commenter's home page opens and no dialog is shown.
        if (scanAvatar) {
            getUserRepository().openUserHome(this, comment.getUser().getId());
        } else {
            AnalyticsTracker.trackClickEvent("OnMyComment", getPageId(),
                    12, comment.getId(), null, getAppPageId(), null);
            final StringBuilder builder = new StringBuilder();
            // Third dialog label: a fixed prefix, followed by the feed's type label only when a
            // feed is found.
            builder.append("\u67e5\u770b");
            Feed f = null;
            // Each comment type is cast to its subclass to find its feed: type 1 reads the replied
            // comment's feed, 3 the dynamic feed, 2 the feed itself; any other type leaves f null.
            if (comment.getType() == 1) {
                f = ((ReceivedReplyComment) comment).getReplyComment().getFeed();
            } else if (comment.getType() == 3) {
                f = ((ReceivedDynamicComment) comment).getDynFeed();
            } else if (comment.getType() == 2) {
                f = ((ReceivedFeedComment) comment).getFeed();
            }
            // Copied into a final local so the dialog's click listener can read it.
            final Feed targetFeed = f;
            if (targetFeed != null) {
                builder.append(ContentTypeLabels.getTypeLabel(targetFeed.getResType(), getActivity()));
            }
            // Option order matters: the click handler maps index 0 to reply, 1 to copy and any
            // other index to opening the feed.
            CharSequence[] optionArray = {"\u56de\u590d", "\u590d\u5236", builder.toString()};
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            dialog.setAdapter(new ArrayAdapter<>(getActivity(),
                            android.R.layout.simple_list_item_1, optionArray),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Map<String, String> moduleMap = new HashMap<>();
                            // Module data carries msgtype 3 and the comment id; only the reply and
                            // open branches send it with an event.
                            moduleMap.put("msgtype", String.valueOf(3));
                            moduleMap.put("msgid", comment.getId());
                            // With no resolved feed, none of the three options does anything, copy
                            // included.
                            if (targetFeed != null) {
                                if (which == 0) {
                                    AnalyticsTracker.trackClickEvent("OnReply_mycomment",
                                            getPageId(),
                                            targetFeed.getResType(), targetFeed.getId(),
                                            null, getAppPageId(), moduleMap);

                                    // reply
                                    showReplyPanel(comment);
                                    // The presenter keeps the feed and comment, so a later onSend
                                    // posts the reply against them.
                                    presenter.setFeed(targetFeed);
                                    presenter.setReceivedComment(comment);
                                } else if (which == 1) {
                                    // copy
                                    DeviceUtils.copyToClipboard(getContext(), comment.getContent());
                                } else {
                                    AnalyticsTracker.trackClickEvent("OnScan_mycomment",
                                            getPageId(),
                                            targetFeed.getResType(), targetFeed.getId(),
                                            null, getAppPageId(), moduleMap);

                                    // view-the-thing
                                    openFeed(targetFeed);

                                }

                            }
                        }
                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                // Dismissing the dialog without choosing logs an OnCancel event with the comment
                // id.
                @Override
                public void onCancel(DialogInterface dialog) {
                    AnalyticsTracker.trackClickEvent("OnCancel", getPageId(),
                            12, comment.getId(),
                            null, getAppPageId(), null);
                }
            });
            dialog.show();
        }
    }

    /**
     * A COMMENT-type CommentFeed is redirected to the resource it refers to, and toComment is true
     * unless that resource is a video, answer or activity; e.g. a comment on a video opens the
     * video with toComment false, while a comment on any other type sets it true. Other feeds open
     * as themselves with toComment false.
     */
    private void openFeed(Feed feed) {
        int toResType = feed.getResType();
        String toFeedId = feed.getId();
        boolean toComment = false;
        if (toResType == ResourceType.COMMENT && feed instanceof CommentFeed) {
            CommentFeed commentFeed = ((CommentFeed) feed);
            toResType = commentFeed.getRefType();
            toFeedId = commentFeed.getRefId();
            toComment = toResType != ResourceType.VIDEO && toResType != ResourceType.ANSWER && toResType != ResourceType.ACTIVITY;
        }
        getUserRepository().shareContentWithExtra(this, toResType, toFeedId, toComment, null);
    }


    @Override
    public void onLoadMore() {
        // Called by the list when it wants the next page; the result arrives through showPage.
        presenter.loadMore();
    }

    @Override
    public void onSend(String mentioned, List<Image> photos) {
        // The reply text is read from the panel itself rather than from the mentioned argument;
        // photos are passed through.
        presenter.submitComment(mRlCommentContentPanel.getCommentInputText(), photos);
    }

    @Override
    public boolean shouldIntercept() {
        return false;
    }


}
