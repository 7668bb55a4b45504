/*
 * Shows a paged list of system notices and routes a tap either to a user's home or to the notice's
 * resource URL. initViews resets the presenter and loads the first page. onLoaded and onError fill
 * the adapter and switch the StateView, and onLoadMore requests further pages. onDestroyView calls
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
import com.netease.meixue.adapter.NotificationListAdapter;
import com.netease.meixue.data.entity.SystemNoticeEntity2;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.presenter.SystemNoticePresenter;
import com.netease.meixue.push.PushRouter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.view.widget.DividerItemDecoration;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.SystemNoticeListener;
import com.netease.meixue.view.widget.state.StateView;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ReceivedNotificationFragment extends BaseTrackingFragment implements NotificationListAdapter.NotificationActionListener, LoadMoreRecyclerView.LoadMoreListener, SystemNoticeListener {
    /**
     * Injected in onAttach, before onCreateView reaches initViews.
     */
    @Inject
    SystemNoticePresenter presenter;

    @Inject
    NotificationListAdapter adapter;

    @BindView(R.id.lrcv_notification)
    LoadMoreRecyclerView mLrcvNotification;
    @BindView(R.id.state_view)
    StateView mStateView;

    @Override
    public String getPageId() {
        return "MyNotificationNotice";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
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
        // Load state and presenter are reset before the first loadMore, and the presenter is reset
        // again on retry.
        mLrcvNotification.resetLoadState();
        adapter.setListener(this);
        presenter.setView(this);
        presenter.reset();
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        divider.setDividerSpacing(1);
        divider.setDrawLast(false);
        mLrcvNotification.addItemDecoration(divider);
        mLrcvNotification.setPageTrackInfo(getPageId(), getAppPageId());
        mLrcvNotification.setLoadMoreListener(this);
        presenter.loadMore();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mLrcvNotification.setLayoutManager(layoutManager);
        mLrcvNotification.setAdapter(adapter);

        mStateView.showEmpty(R.drawable.empty_message, getString(R.string.empty_message));
        // 99001 stays until onLoaded or onError responds; a click in state 99003 shows it again,
        // resets the presenter and reloads.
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
    public void onLoaded(Pagination<SystemNoticeEntity2> pagination) {
        // hasNext picks between onLoadComplete, which lets the list ask for another page, and
        // setLoadFinished.
        if (pagination.hasNext) {
            mLrcvNotification.onLoadComplete();
        } else {
            mLrcvNotification.setLoadFinished();
        }
        adapter.addNotifications(pagination.list);
        mLrcvNotification.notifyDataChanged();
        // Checked after adding, so state 99004 appears only when no rows are held at all.
        if (adapter.getItemCount() == 0) {
            mStateView.showState(99004);
        } else {
            mStateView.hide();
        }
    }

    @Override
    public void onError(Throwable t) {
        // The state view only gets the error when ErrorHandler.handleError returns true, along
        // with whether rows are already shown.
        if (ErrorHandler.handleError(t, getActivity())) {
            mStateView.handleError(getContext(), adapter.getItemCount() != 0, t);
        }
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    private void onNoticeClick(SystemNoticeEntity2 notice, boolean scanAvatar) {
        if (scanAvatar) {
            // A notice without a user opens the home page with an empty id rather than
            // dereferencing null.
            String uid = notice.user == null ? "" : notice.user.id;
            getUserRepository().openUserHome(getActivity(), uid);
        } else {
            SystemNoticeEntity2.Feed feed = notice.feed;
            // A notice without a feed gets an empty Feed, so the reads of resourceUrl, resType and
            // resId below don't dereference null.
            if (feed == null) {
                feed = new SystemNoticeEntity2.Feed();
            }
            // Navigation is handed to PushRouter with the feed's resourceUrl.
            PushRouter.open(this, feed.resourceUrl);

            Map<String, String> moduleMap = new HashMap<>();
            // Module data for the OnMyNotice event: msgtype 4 and the notice id.
            moduleMap.put("msgtype", String.valueOf(4));
            moduleMap.put("msgid", notice.id);

            AnalyticsTracker.trackClickEvent("OnMyNotice", getPageId(),
                    feed.resType, feed.resId, null, getAppPageId(), moduleMap);
        }
    }

    @Override
    public void onNotificationAction(SystemNoticeEntity2 notice, boolean scanAvatar) {
        onNoticeClick(notice, scanAvatar);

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
