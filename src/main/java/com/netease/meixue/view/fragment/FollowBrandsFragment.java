/*
 * Shows the user's followed brands in a load-more list backed by an injected adapter and
 * presenter. Injection, view binding and init() all happen in onCreateView. init() links the
 * presenter to this view, sets up the list, starts the first load and subscribes to BrandHolder
 * events on the injected bus. The presenter answers through showBrands, showError and showToast,
 * and the list's load-more callback asks it for the next page. A brand row's remove action opens a
 * one-entry menu and then a confirmation, whose positive button passes the brand id and position
 * to presenter.search.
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
import com.netease.meixue.adapter.FollowBrandsAdapter;
import com.netease.meixue.data.model.Brand;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.di.component.FollowComponent;
import com.netease.meixue.brand2.BrandHolder;
import com.netease.meixue.decoration.TopSpacingDecor;
import com.netease.meixue.presenter.BrandListPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.BrandListView;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FollowBrandsFragment extends BaseTrackingFragment
        implements FollowBrandsAdapter.Listener, BrandListView,
        LoadMoreRecyclerView.LoadMoreListener {

    @Inject
    FollowBrandsAdapter adapter;

    @BindView(R.id.rcv_follow_brands)
    LoadMoreRecyclerView mRcvFollowBrands;

    @Inject
    BrandListPresenter presenter;

    @BindView(R.id.state_view)
    StateView mStateView;

    @Inject
    RxBus rxBus;

    /**
     * Kept so onDestroy can release it. It stays null until init() runs from onCreateView.
     */
    private rx.Subscription subscription;

    public static FollowBrandsFragment newInstance() {
        return new FollowBrandsFragment();
    }

    @Override
    public String getPageId() {
        return "MyFavBrandList";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        if(presenter != null){
            presenter.detach();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come before init(), which uses the presenter, adapter and bus.
        getComponent(FollowComponent.class).injectBrandsFragment(this);
        View rootView = inflater.inflate(R.layout.fragment_follow_brands, container, false);
        // Binding comes before init() because setupRecycler and showEmpty use the bound views.
        ButterKnife.bind(this,rootView);
        init();
        return rootView;
    }

    /**
     * setView and resetPageParam run before loadBrands, so the first request has a view to report
     * to and starts from reset paging state.
     */
    private void init() {
        presenter.setView(this);
        setupRecycler();
        presenter.resetPageParam();
        presenter.loadBrands();
        mStateView.showEmpty(R.drawable.empty_content, getString(R.string.empty_brand));
        // Any earlier subscription is dropped first, so creating the view again leaves a single
        // listener on the bus.
        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        subscription = rxBus.toObservable(BrandHolder.class)
                .subscribe(new rx.functions.Action1<BrandHolder>() {
                    @Override
                    public void call(BrandHolder holder) {
                        String name = holder.text;
                        Brand brand = holder.brand;
                        onBrandSelected(name, brand, adapter.getItems());
                    }
                });
    }

    private void onBrandSelected(String name, Brand brand, List<Brand> brands) {
    }

    /**
     * The footer stays hidden until showBrands delivers the first page, and resetLoadState clears
     * any load state left from an earlier view.
     */
    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRcvFollowBrands.setPageTrackInfo(getPageId(), getAppPageId());
        mRcvFollowBrands.setLayoutManager(layoutManager);
        mRcvFollowBrands.setAdapter(adapter);
        adapter.setListener(this);
        mRcvFollowBrands.resetLoadState();
        mRcvFollowBrands.setFooterVisibility(false);
        mRcvFollowBrands.setLoadMoreListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void showBrands(Pagination<Brand> brands) {
        // hasNext decides whether the list is readied for another load-more (onLoadComplete) or
        // marked as having no more pages (setLoadFinished).
        if(brands.hasNext){
            mRcvFollowBrands.onLoadComplete();
        } else{
            mRcvFollowBrands.setLoadFinished();
        }
        // A null list adds nothing, but the footer is still shown and the spacing event is still
        // posted.
        if(brands.list != null){
            adapter.addItems(brands.list);
            mRcvFollowBrands.notifyDataChanged();
        }
        mRcvFollowBrands.setFooterVisibility(true);
        // Posts a TopSpacingDecor carrying the adapter's total count on the same bus, for example
        // 20 after two pages of 10.
        rxBus.post(new TopSpacingDecor(adapter.getItemCount()));
    }

    // Drops the brand at the given position and refreshes the rows after it.
    private void removeBrandAt(int index) {
         adapter.removeAt(index);
         mRcvFollowBrands.notifyItemRemoved(index);
         // The whole list is then refreshed, so the rows whose positions shifted are rebound.
         mRcvFollowBrands.notifyDataChanged();
    }

    @Override
    public void showToast(String message) {
        ToastManager.getInstance().show(message);
        removeBrandAt(presenter.getPage());
    }

    @Override
    public void showError(Throwable e) {
        // With rows already showing, an error leaves the list as it is; only an empty adapter
        // switches the state view to 99004.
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
        presenter.loadBrands();
    }

    @Override
    public void onBrandClick(Brand brand, int position) {
        getUserRepository().openBrandDetails(getActivity(), brand.id);
        Map<String, String> payLoad = new HashMap<>();
        // Adapter positions start at 0, so the tracked LocationValue is one-based: the first row
        // sends "1".
        payLoad.put("LocationValue", String.valueOf(position + 1));
        AnalyticsTracker.trackClickEvent("ToMyFollow_brand", getPageId(), 5, brand.id, null, getAppPageId(), payLoad);
    }

    @Override
    public void onBrandRemoved(final Brand brand, final int position) {
        // The menu has a single entry, so the tapped index is ignored and any pick goes to the
        // confirmation dialog.
        String[] menu = new String[]{"删除"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, menu), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int index) {
                showDeleteDialog(brand, position);
            }
        });
        builder.show();
    }

    private void showDeleteDialog(final Brand brand, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.hint_dialog_title);
        builder.setMessage(R.string.delete_brand_confirm);
        // Only the positive button acts: it tracks the event, then passes the brand id and the row
        // position to the presenter. The negative button just lets the dialog close.
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                AnalyticsTracker.trackClickEvent("OnFollowBrandCancel", getPageId(), 0, null, null, getAppPageId(), null);
                presenter.search(brand.id, position);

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
