/*
 * Shows the user's collections so that a product, identified by targetId, can be added to one of
 * them. bindContent() sets up the list and then asks the presenter to load collections. When they
 * arrive, the list height is sized to at most four rows, and both the presenter and the controller
 * receive the list. Picking a collection closes the dialog by clicking the cancel view and asks
 * the presenter to add the product. The create entry instead dismisses the dialog and hands
 * targetId to the presenter to create a new collection.
 */
package com.netease.meixue.view.dialogfragment.holder.collection;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.meixue.R;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.collection.Collections;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.epoxy.controllers.CollectionsController;
import com.netease.meixue.presenter.CollectionPresenter2;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.dialogfragment.holder.BaseDialogHolder;

public class AddToCollectionsHolder extends BaseDialogHolder {

    @BindView(R.id.rv_content)
    RecyclerView recyclerView;
    @BindView(R.id.btn_cancel)
    ImageView ivClosed;

    private CollectionsController collectionsAdapter;
    private CollectionPresenter2 presenter;

    private String targetId;
    private boolean isLoading;

    public AddToCollectionsHolder(Context context, CollectionPresenter2 presenter, String targetId) {
        super(context);
        this.targetId = targetId;
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialogfragment_addto_collections;
    }

    @Override
    public void bindContent() {
        setupRecyclerView();
        // Set before the load so that createCollections() ignores taps until the list arrives.
        // Only a successful onNext clears it.
        isLoading = true;
        this.presenter.loadCollections(new LoggingSubscriber() {
            @Override
            public void onNext(Object o) {
                // The subscriber is untyped, so the result is cast; it must be a Pagination of
                // Collections or a ClassCastException follows.
                Pagination<Collections> pagination = (Pagination<Collections>) o;
                isLoading = false;
                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                // Each row is taken as 64 dp: 2 collections ask for 128 dp, 10 are capped at 4 ×
                // 64 = 256 dp and the rest scroll, and an empty list asks for 0 dp.
                layoutParams.height = DeviceUtils.dpToPx(context, Math.min(pagination.list.size(), 4) * 64);
                recyclerView.setLayoutParams(layoutParams);

                presenter.setCollections(pagination.list);
                collectionsAdapter.setCollections(pagination.list, true, false);
            }
        });
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        collectionsAdapter = new CollectionsController("type_add_to_collections_dialog");
        recyclerView.setAdapter(collectionsAdapter);

        // A selection first closes the dialog through the cancel view's click, so the same close
        // path runs, and then passes the chosen collection to the presenter.
        collectionsAdapter.getSelectedCollections().subscribe(new rx.functions.Action1<Collections>() {
            @Override
            public void call(Collections collections) {
                ivClosed.performClick();
                presenter.addProductToCollection(targetId, collections);
            }
        });
    }

    @OnClick(R.id.ll_create_collections)
    public void createCollections() {
        if (isLoading) {
            return;
        }
        if (fragment != null && fragment.isAdded()) {
            fragment.dismiss();
        }
        // Runs even when fragment is null or isAdded() is false.
        presenter.createCollection(targetId);
    }

    @OnClick(R.id.btn_cancel)
    public void close() {
        if (fragment != null && fragment.isAdded()) {
            fragment.dismiss();
        }
    }

}
