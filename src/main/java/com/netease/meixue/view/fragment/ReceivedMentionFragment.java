/*
 * Shows a paged list of mentions of the current user, and on tap opens either the mentioning
 * user's home or the mentioned content. initViews wires adapter and presenter to this fragment,
 * resets the presenter and requests the first page. showMentions and onError receive results and
 * switch the StateView, and onLoadMore asks for further pages. onDestroyView calls
 * presenter.refresh() when the view goes away.
 */
package com.netease.meixue.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.MentionListAdapter;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.model.feed.CommentFeed;
import com.netease.meixue.data.model.feed.Feed;
import com.netease.meixue.data.model.my.Mention;
import com.netease.meixue.presenter.MentionPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.view.widget.DividerItemDecoration;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ReceivedMentionFragment extends BaseTrackingFragment implements MentionListAdapter.MentionActionListener, MentionPresenter.MentionView, LoadMoreRecyclerView.LoadMoreListener {

    /**
     * Injected in onAttach, which runs before onCreateView, so the field is set when initViews
     * uses it.
     */
    @Inject
    MentionPresenter presenter;

    @Inject
    MentionListAdapter adapter;

    @BindView(R.id.rcv_received_mention)
    LoadMoreRecyclerView mRcvMention;
    @BindView(R.id.state_view)
    StateView mStateView;

    @Override
    public String getPageId() {
        return "AtMessage";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_received_mention, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AndroidSupportInjection.inject(this);
    }

    private void initViews() {
        // The list's load state and the presenter are both reset before the first loadMore; the
        // retry handler below also resets the presenter before reloading.
        mRcvMention.resetLoadState();
        adapter.setListener(this);
        presenter.setView(this);
        presenter.reset();
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        divider.setDividerSpacing(1);
        divider.setDrawLast(false);
        mRcvMention.addItemDecoration(divider);
        mRcvMention.setPageTrackInfo(getPageId(), getAppPageId());
        mRcvMention.setLoadMoreListener(this);
        // The first request goes out before the layout manager and adapter are attached; its
        // result reaches the adapter through showMentions.
        presenter.loadMore();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRcvMention.setLayoutManager(layoutManager);
        mRcvMention.setAdapter(adapter);

        mStateView.showEmpty(R.drawable.empty_message, getString(R.string.empty_message));
        // 99001 stays until showMentions or onError responds; a click in state 99003 shows it
        // again, resets the presenter and reloads.
        mStateView.showState(99001);
        mStateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.showState(99001);
                presenter.reset();
                presenter.loadMore();
            }
        });
    }

    @Override
    public void showMentions(Pagination<Mention> pagination) {
        // hasNext picks between onLoadComplete, which lets the list ask for another page, and
        // setLoadFinished.
        if (pagination.hasNext) {
            mRcvMention.onLoadComplete();
        } else {
            mRcvMention.setLoadFinished();
        }
        adapter.addMentions(pagination.list);
        mRcvMention.notifyDataChanged();
        // Checked after adding, so state 99004 appears only when the adapter holds no rows at all.
        if (adapter.getItemCount() == 0) {
            mStateView.showState(99004);
        } else {
            mStateView.hide();
        }
    }

    @Override
    public void onError(Throwable error) {
        // The state view only gets the error when ErrorHandler.handleError returns true, along
        // with whether rows are already shown.
        if (ErrorHandler.handleError(error, getActivity())) {
            mStateView.handleError(getContext(), adapter.getItemCount() != 0, error);
        }
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    /**
     * An avatar tap opens the mentioning user's home. Otherwise a COMMENT-type CommentFeed opens
     * the resource it refers to, with toComment true unless that is a video, answer or activity;
     * any other feed opens as itself.
     */
    private void onMentionClick(Mention mention, boolean scanAvatar) {
        if (scanAvatar) {
            getUserRepository().openUserHome(getActivity(), mention.user.getId());
        } else {
            Feed feed = mention.feed;
            int toResType = feed.getResType();
            String toCommentId = feed.getId();
            // toCommentId keeps the original feed id even when toFeedId is redirected below.
            String toFeedId = feed.getId();
            boolean toComment = false;
            if (toResType == ResourceType.COMMENT && feed instanceof CommentFeed) {
                CommentFeed commentFeed = ((CommentFeed) feed);
                toResType = commentFeed.getRefType();
                toFeedId = commentFeed.getRefId();
                toComment = toResType != ResourceType.VIDEO && toResType != ResourceType.ANSWER && toResType != ResourceType.ACTIVITY;
            }
            getUserRepository().shareContentWithExtra(this, toResType, toFeedId, toComment, toCommentId);

            final Map<String, String> moduleMap = new HashMap<>();
            // LocationValue is the row position from adapter.indexOf plus one, e.g. the first row
            // reports "1".
            moduleMap.put("LocationValue", String.valueOf(adapter.indexOf(mention) + 1));
            // The event records the original feed's type and id, not the redirected target.
            AnalyticsTracker.trackClickEvent("OnNoticeAt", getPageId(),
                    feed.getResType(), feed.getId(), null, getAppPageId(), moduleMap);
        }
    }

    @Override
    public void onMentionAction(Mention mention, boolean avatar) {
        onMentionClick(mention, avatar);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before injection ever happened.
        if (presenter != null) {
            presenter.refresh();
        }
    }
}
