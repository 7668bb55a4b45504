/*
 * Shows the user's followed tags in a load-more list with an injected adapter, presenter and bus.
 * Injection happens in onCreate. onCreateView binds the views, and init() links the presenter,
 * sets up the list and starts the first load. The presenter answers through showTags, showError
 * and showMessage, and the list's load-more callback asks it for the next page. A tag row's remove
 * action leads through a one-entry menu to a confirmation, whose positive button passes the tag id
 * and position to presenter.loadTags; onDestroy cancels the presenter.
 */
package com.netease.meixue.view.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.FollowTagsAdapter;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.TagSummary;
import com.netease.meixue.di.component.FollowComponent;
import com.netease.meixue.decoration.BottomSpacingDecor;
import com.netease.meixue.presenter.TagListPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.TagListView;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class FollowTagsFragment extends BaseTrackingFragment
        implements FollowTagsAdapter.Listener, TagListView,
        LoadMoreRecyclerView.LoadMoreListener {

    @Inject
    FollowTagsAdapter adapter;

    @BindView(R.id.rcv_follow_tags)
    LoadMoreRecyclerView mRcvFollowTags;

    @Inject
    TagListPresenter presenter;

    @BindView(R.id.state_view)
    StateView mStateView;

    @Inject
    RxBus rxBus;

    public static FollowTagsFragment newInstance() {
        return new FollowTagsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injecting before super.onCreate makes the presenter, adapter and bus available by the
        // time onCreateView calls init().
        getComponent(FollowComponent.class).injectTagsFragment(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getPageId() {
        return "MyFavTagList";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.cancel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_follow_tags, container, false);
        ButterKnife.bind(this,rootView);
        init();
        return rootView;
    }

    /**
     * setView and initParam run before loadMore, so the first request has a view to answer and
     * starts from freshly set paging parameters.
     */
    private void init() {
        presenter.setView(this);
        setupRecycler();
        presenter.initParam();
        presenter.loadMore();
        mStateView.showEmpty(R.drawable.empty_content, getString(R.string.empty_tag));
    }

    /**
     * The footer stays hidden until showTags delivers a page, and resetLoadState clears load state
     * left from an earlier view.
     */
    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRcvFollowTags.setPageTrackInfo(getPageId(), getAppPageId());
        mRcvFollowTags.setLayoutManager(layoutManager);
        mRcvFollowTags.setAdapter(adapter);
        adapter.setListener(this);
        mRcvFollowTags.resetLoadState();
        mRcvFollowTags.setFooterVisibility(false);
        mRcvFollowTags.setLoadMoreListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void showTags(Pagination<TagSummary> tags) {
        // With hasNext the list is readied for another load-more; without it the list is marked
        // finished.
        if(tags.hasNext){
            mRcvFollowTags.onLoadComplete();
        } else{
            mRcvFollowTags.setLoadFinished();
        }
        // A null list adds nothing, yet the footer is still shown and the spacing event is still
        // posted.
        if(tags.list != null){
            adapter.addTags(tags.list);
            mRcvFollowTags.notifyDataChanged();
        }
        mRcvFollowTags.setFooterVisibility(true);
        // Posts a BottomSpacingDecor with the adapter's total count on the injected bus.
        rxBus.post(new BottomSpacingDecor(adapter.getItemCount()));
    }

    @Override
    public void showError(Throwable e) {
        // Errors change the state view to 99004 only while the adapter is empty; loaded rows stay
        // on screen.
        if(adapter.getItemCount() == 0){
            mStateView.setState(99004);
        }
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showMessage(String msg) {
        ToastManager.getInstance().show(msg);
        int page = presenter.getPage();
        adapter.removeAt(page);
        adapter.notifyDataSetChanged();
    }

    @Override
    public Context getViewContext() {
        return null;
    }

    @Override
    public void getTitleArg() {

    }

    @Override
    public void getMessageArg() {

    }

    @Override
    public void onLoadMore() {
        mStateView.hide();
        presenter.loadMore();
    }

    @Override
    public void onTagSelected(TagSummary onTagSelected, int position) {
        // The (Object) cast selects, at compile time, the openTagPage overload that takes an
        // Object.
        getUserRepository().openTagPage((Object) getActivity(), onTagSelected.getId());
        Map<String, String> payLoad = new HashMap<>();
        // LocationValue is one-based, so the tag at position 0 is tracked as "1".
        payLoad.put("LocationValue", String.valueOf(position + 1));
        AnalyticsTracker.trackClickEvent("ToMyFollow_tag", getPageId(), 6, onTagSelected.getId(), null, getAppPageId(), payLoad);
    }

    @Override
    public void onTagRemoved(final TagSummary tag, final int position) {
            // With a single menu entry the tapped index is ignored, and any pick opens the
            // confirmation.
            String[] menu = new String[]{"删除"};
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, menu), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int index) {
                    showDeleteDialog(tag, position);
                }
            });
            builder.show();
    }

    private void showDeleteDialog(final TagSummary tag, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.hint_dialog_title);
        builder.setMessage(R.string.delete_tag_confirm);
        // Only the positive button acts: it tracks the event and then calls loadTags with the tag
        // id and row position. Cancel just closes the dialog.
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                AnalyticsTracker.trackClickEvent("OnFollowTagCancel", getPageId(), 0, null, null, getAppPageId(), null);
                presenter.loadTags(tag.getId(), position);

            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.create().show();
    }
}
