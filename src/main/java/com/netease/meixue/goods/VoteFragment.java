/*
 * Shows the vote list as a paginated list backed by VotePresenter, which loads up to 1000 items
 * per page. Taps in the list reach this fragment through a private RxBus shared with the list
 * controller. A vote tap that passes the isNotLoggedIn check records analytics, marks the item
 * voted locally and asks the presenter to vote, and a failure reverts the mark through
 * onVoteResult. A product tap opens the product detail page. After each page load the fragment
 * stores the load time, shows the recommend button only when an activity id exists, and on a fresh
 * load shows the rules dialog the first time rules text is available.
 */
package com.netease.meixue.goods;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.common.collect.ImmutableMap;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.goods.VoteInfo;
import com.netease.meixue.epoxy.controllers.PaginationController;
import com.netease.meixue.goods.controller.GoodsVoteController;
import com.netease.meixue.goods.event.GoodsDetailEvent;
import com.netease.meixue.goods.event.ProductClickEvent;
import com.netease.meixue.presenter.PaginationPresenter;
import com.netease.meixue.tracking.PageInfo;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.dialogfragment.SizedHolderDialogFragment;
import com.netease.meixue.view.dialogfragment.holder.VoteRegulationHolder;
import com.netease.meixue.view.fragment.BasePaginationFragment;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

@PageInfo(pageId = "Vote")
public class VoteFragment
        extends BasePaginationFragment<VoteInfo.VoteItem> implements VotePresenter.VoteCallback {
    @Inject
    VotePresenter votePresenter;

    private GoodsVoteController voteAdapter;
    private SizedHolderDialogFragment regulationDialog;
    @BindView(R.id.iv_vote_recommend) ImageView ivRecommendVote;

    /**
     * Shared only with the controller created in getAdapter; events posted from list items arrive
     * in subscribeEvents.
     */
    private RxBus eventBus2 = RxBus.newInstance();
    /**
     * Holds the bus subscriptions, cancelled in onDestroy.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Wires the presenter before any load: view, page size 1000 and vote callback; bus
     * subscriptions start here, before the view exists, and last until onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        votePresenter.setView(this);
        votePresenter.setPageSize(1000);
        votePresenter.setCallback(this);

        subscribeEvents();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_vote_regulation, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_vote_regulation) {
            AnalyticsTracker.trackEvent("OnVoteRules", getPageId());
            showRegulation(true);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates the controller on first call, handing it the private bus so list events reach
     * subscribeEvents; later calls return the same instance.
     */
    @Override
    public PaginationController<VoteInfo.VoteItem> getAdapter() {
        if (voteAdapter == null) {
            voteAdapter = new GoodsVoteController(eventBus2, listConfig);
        }
        return voteAdapter;
    }

    @Override
    public PaginationPresenter<VoteInfo.VoteItem> getPresenter() {
        return votePresenter;
    }

    /**
     * append is false for a fresh load, and only then is the rules dialog considered. For example,
     * on the first load with non-empty rules the preference reads true, so it is written false and
     * the dialog shows. The next fresh load reads false, so showRegulation(false) only dismisses
     * an open dialog.
     */
    @Override
    public void onPageResult(Pagination<VoteInfo.VoteItem> pagination, boolean isPullDown, boolean append) {
        super.onPageResult(pagination, isPullDown, append);
        saveEntranceClickTime();
        ivRecommendVote.setVisibility(TextUtils.isEmpty(votePresenter.getActivityId())
                ? View.GONE : View.VISIBLE);
        if (!append) {
            SharedPreferences sharedPreferences =
                    getContext().getSharedPreferences("ne_beauty", Context.MODE_PRIVATE);
            boolean show = sharedPreferences.getBoolean("is_vote_regulation_show", true);
            // hasData yields the presenter's regulation text; the preference is cleared only when
            // that text is non-empty, so a load without rules does not use up the one showing.
            show = show && !TextUtils.isEmpty(votePresenter.hasData());
            if (show) {
                sharedPreferences.edit().putBoolean("is_vote_regulation_show", false).apply();
            }
            showRegulation(show);
        }
    }

    /**
     * On error any open rules dialog is dismissed and the recommend button hidden.
     */
    @Override
    public void onPageError(boolean isPullDown, String message, boolean append) {
        super.onPageError(isPullDown, message, append);
        showRegulation(false);
        ivRecommendVote.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vote;
    }

    /**
     * Cancels the presenter's requests and the bus subscriptions when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        votePresenter.reset();
        subscriptions.unsubscribe();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AndroidSupportInjection.inject(this);
    }

    private void initViews() {
        // Spacing is given in dp and converted to pixels for the device; every item except the
        // last gets 10dp.
        rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (voteAdapter != null && position == voteAdapter.getItemCount() - 1) { // extra space below the last item
                    outRect.bottom = DeviceUtils.dpToPx(130.0f);
                } else {
                    outRect.bottom = DeviceUtils.dpToPx(10.0f);
                }
            }
        });

        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 2: settling
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // Stopping as soon as the list starts settling cancels fling momentum, so the
                    // list moves only while it is being dragged.
                    rvContent.stopScroll();
                }
            }
        });

        // Opens the tag page for the current activity id; onPageResult shows the button only when
        // that id is non-empty.
        RxView.clicks(ivRecommendVote).subscribe(new LoggingSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                AnalyticsTracker.trackEvent("OnMyRecommend", getPageId());
                userRepository
                        .openTagPage(VoteFragment.this, votePresenter.getActivityId());
            }
        });
    }

    /**
     * An open dialog is dismissed first. Then, only if show is true and rules text exists, a new
     * dialog is built with the current text and shown. Passing false is therefore a plain dismiss.
     */
    private void showRegulation(boolean show) {
        String regulation = votePresenter.hasData();
        show = show && !TextUtils.isEmpty(regulation);

        if (regulationDialog == null) {
            // The holder is built with the regulation text current at this call. Each showing
            // rebuilds it below with the latest text.
            regulationDialog = SizedHolderDialogFragment.newInstance(
                    new VoteRegulationHolder(getContext(), votePresenter.hasData(), getPageId()));
        }

        Dialog dialog = regulationDialog.getDialog();
        // Dismiss is skipped when the host activity is missing or finishing.
        if (dialog != null && dialog.isShowing() && getFragmentActivity() != null
                && !getFragmentActivity().isFinishing()) {
            regulationDialog.dismiss();
        }
        if (show) {
            regulationDialog = SizedHolderDialogFragment.newInstance(
                    new VoteRegulationHolder(getContext(), regulation, getPageId()));
            showDialogFragment("showRegulation", regulationDialog);
        }
    }

    /**
     * Stores the time of the latest successful page load in the shared ne_beauty preferences.
     */
    private void saveEntranceClickTime() {
        getContext().getSharedPreferences("ne_beauty", Context.MODE_PRIVATE)
                .edit()
                .putLong("vote_entrance_click_time", System.currentTimeMillis())
                .apply();
    }

    /**
     * Both handlers report a 1-based location by adding 1 to the event position, and choose the
     * click type by whether the event carries a url.
     */
    private void subscribeEvents() {
        subscriptions.add(eventBus2.toObservable(GoodsDetailEvent.class)
                .subscribe(new LoggingSubscriber<GoodsDetailEvent>() {
                    @Override
                    public void onNext(GoodsDetailEvent goodsDetailEvent) {
                        if (isNotLoggedIn()) {
                            int clickType = TextUtils.isEmpty(goodsDetailEvent.url) ? 4 : 13;
                            AnalyticsTracker.trackClickEvent("OnVote", getPageId(), clickType,
                                    goodsDetailEvent.title, goodsDetailEvent.url, null,
                                    ImmutableMap.of("LocationValue",
                                            String.valueOf(goodsDetailEvent.position + 1)));
                            votePresenter.vote(goodsDetailEvent.id);
                            // The item is marked voted before the request finishes; a failure
                            // later calls onVoteResult with false.
                            voteAdapter.updateVoteState(goodsDetailEvent.id, true);
                        }
                    }
                })
        );
        subscriptions.add(eventBus2.toObservable(ProductClickEvent.class)
                .subscribe(new LoggingSubscriber<ProductClickEvent>() {
                    @Override
                    public void onNext(ProductClickEvent productClickEvent) {
                        int clickType = TextUtils.isEmpty(productClickEvent.url) ? 4 : 13;
                        AnalyticsTracker.trackClickEvent("OnProduct", getPageId(),
                                clickType, productClickEvent.productId, productClickEvent.url,
                                null, ImmutableMap.of("LocationValue",
                                        String.valueOf(productClickEvent.position + 1)));
                        userRepository
                                .openProductDetail(VoteFragment.this, productClickEvent.productId,
                                        productClickEvent.url, false, false);
                    }
                })
        );
    }

    /**
     * VotePresenter calls this only on failure, with success false, which undoes the mark set in
     * subscribeEvents.
     */
    @Override
    public void onVoteResult(long goodsId, boolean success) {
        voteAdapter.updateVoteState(goodsId, success);
    }

    @Override
    public String getPageId() {
        return "Vote";
    }
}
