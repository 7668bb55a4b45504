/*
 * Shows the user's received system messages as a paged list, with a StateView over it while
 * loading, when empty, or after an error. initViews resets the presenter's cursor to "0" and asks
 * for the first page. Later pages are requested through onLoadMore, and results come back through
 * onLoaded or onError. Tapping a message goes through onMessageAction, which opens a screen chosen
 * by the message's feed URL or its type code and then records a click event. Injection in onAttach
 * runs before onCreateView, so the presenter and adapter already exist when initViews uses them.
 */
package com.netease.meixue.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.MyMessagesAdapter;
import com.netease.meixue.data.entity.SystemMessageEntity;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.presenter.SystemMessagePresenter;
import com.netease.meixue.push.PushRouter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.view.widget.DividerItemDecoration;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.SystemMessageListener;
import com.netease.meixue.view.widget.state.StateView;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ReceivedSystemMessageFragment extends BaseTrackingFragment implements
        MyMessagesAdapter.MessageActionListener, LoadMoreRecyclerView.LoadMoreListener,
        SystemMessageListener {

    @Inject SystemMessagePresenter systemMessagePresenter;
    @Inject MyMessagesAdapter messageAdapter;

    @BindView(R.id.lrcv_systemnotice) LoadMoreRecyclerView mLrcvSystemnotice;
    @BindView(R.id.state_view) StateView mStateView;

    @Override
    public String getPageId() {
        // Used as the page in click tracking and handed to the list's page-track info, so both
        // report under the same id.
        return "MyNotificationSystem";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_system_notice, container, false);
        // Must run before initViews, which dereferences mLrcvSystemnotice and mStateView; until
        // binding they are null.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Done here rather than in onCreateView so systemMessagePresenter and messageAdapter are
        // set before initViews touches them.
        AndroidSupportInjection.inject(this);
    }

    private void initViews() {

        // Clears any finished or in-progress load state left on the list, so a recreated view can
        // page again from scratch.
        mLrcvSystemnotice.resetLoadState();

        // start loading from the first page
        systemMessagePresenter.setView(this);
        // The view is registered before the first loadMore, so that request's onLoaded or onError
        // reaches this fragment.
        systemMessagePresenter.setCursor("0");
        systemMessagePresenter.loadMore();
        // The first page is already requested above; the listener only drives the pages after it.
        mLrcvSystemnotice.setLoadMoreListener(this);
        mLrcvSystemnotice.setPageTrackInfo(getPageId(), getAppPageId());

        messageAdapter.setListener(this);
        messageAdapter.setExtra((Object) this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mLrcvSystemnotice.setLayoutManager(manager);
        mLrcvSystemnotice.setAdapter(messageAdapter);

        DividerItemDecoration mDivider = new DividerItemDecoration(getActivity(), 1);
        mDivider.setDividerSpacing(1);
        mDivider.setDrawLast(false);
        mLrcvSystemnotice.addItemDecoration(mDivider);

        // The empty image and text are set up first, then the loading state covers the list until
        // the first result arrives.
        mStateView.showEmpty(R.drawable.empty_message, getString(R.string.empty_notice));
        // 99001 is the loading state, 99003 the error state with a retry click
        mStateView.showState(99001);
        mStateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.showState(99001);
                // A retry starts again from cursor "0" rather than continuing from wherever paging
                // stopped.
                systemMessagePresenter.setCursor("0");
                systemMessagePresenter.loadMore();
            }
        });
    }

    @Override
    public void onLoaded(Pagination<SystemMessageEntity> list) {
        // hasNext true re-arms the list for further onLoadMore calls through onLoadComplete; false
        // calls setLoadFinished instead.
        if (list.hasNext) {
            mLrcvSystemnotice.onLoadComplete();
        } else {
            mLrcvSystemnotice.setLoadFinished();
        }
        messageAdapter.setMessages(list.list);
        mLrcvSystemnotice.notifyDataChanged();

        // The check runs on the adapter's count after setMessages, so it reflects everything the
        // adapter now holds, not just this page.
        if (messageAdapter.getItemCount() == 0) {
            // empty state
            mStateView.showState(99004);
        } else {
            mStateView.hide();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The state view is updated only when ErrorHandler.handle returns true; the second
        // argument tells it whether messages are already on screen.
        if (ErrorHandler.handle(e, getActivity())) {
            mStateView.handleError(getContext(), messageAdapter.getItemCount() != 0, e);
        }
    }

    @Override
    public void onMessageAction(int type, String customData, SystemMessageEntity msg) {
        // a message with a feed url opens it directly, otherwise the target depends on the type
        if (msg != null && msg.feed != null && !TextUtils.isEmpty(msg.feed.resourceUrl)) {
            PushRouter.open(this, msg.feed.resourceUrl);
        } else {
            switch (type) {
                case 1:
                    getNavigator().openUserHome(this, customData);
                    break;
                case 2:
                    getNavigator().openProduct(this, customData);
                    break;
                case 3:
                    getNavigator().openNoteDetailsById(this, customData);
                    break;
                case 4:
                    getNavigator().openRepoDetails(this, customData);
                    break;
                case 5:
                    getNavigator().openTagPage(this, customData);
                    break;
                case 6:
                    getNavigator().openSimpleWeb((Object) this, customData);
                    break;
                case 7:
                    getNavigator().openVideoDetails(this, customData);
                    break;
                case 9:
                    getNavigator().openSimpleWeb((Object) this, customData);
                    break;
                case 11:
                    // Unlike the feed branch, type 11 hands the activity, not the fragment, to
                    // PushRouter.
                    PushRouter.open(getActivity(), customData);
                    break;
                case 20:
                    getNavigator().openAnswerDetailsCompact(this, customData, true);
                    break;
                default:
                    break;
            }
        }

        // Tracking runs after every tap whatever branch was taken; msgid and pushid are added only
        // when msg is non-null, while msgtype is always "1".
        Map<String, String> properties = new HashMap<>();

        if (msg != null) {
            properties.put("msgid", msg.id);
            properties.put("pushid", msg.pushId);
        }
        properties.put("msgtype", String.valueOf(1));
        AnalyticsTracker.trackClickEvent("OnMyNotification", getPageId(),
                type, customData, null, getAppPageId(), properties);
    }

    @Override
    public void onLoadMore() {
        // Unlike initViews and the retry click, no cursor reset happens here, so the presenter
        // continues from its current position.
        systemMessagePresenter.loadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (systemMessagePresenter != null) {
            // Called on the presenter each time the view is torn down; the null check covers a
            // presenter that was never injected.
            systemMessagePresenter.refresh();
        }
    }
}
