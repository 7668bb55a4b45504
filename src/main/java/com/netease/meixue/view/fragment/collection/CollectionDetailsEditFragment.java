/*
 * Lets the user edit a saved collection: reorder items by dragging, delete items, edit the title,
 * then save or leave. The presenter loads and saves data and calls back into this fragment through
 * the load, follow and save callbacks. RxBus events from the adapter drive dragging, deleting and
 * title tracking. A digest from presenter.computeDigest(), taken on the first load callback, is
 * the baseline. Comparing it with a fresh digest decides whether Done saves and whether back asks
 * for confirmation. The host activity must be a CollectionDetailsActivity, because the back
 * interceptor is installed by casting to it.
 */
package com.netease.meixue.view.fragment.collection;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback;
import com.netease.meixue.R;
import com.netease.meixue.adapter.CollectionDetailsAdapter;
import com.netease.meixue.adapter.holder.collection.CollectionDetailsHeaderHolder;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.collection.Collection;
import com.netease.meixue.data.model.collection.Collections;
import com.netease.meixue.di.component.CollectionComponent;
import com.netease.meixue.epoxy.productcard.CollectionDetailsProductHolder;
import com.netease.meixue.collection.CollectionItem;
import com.netease.meixue.collection.CollectionPage;
import com.netease.meixue.collection.CollectionPlaceholder;
import com.netease.meixue.collection.CollectionsSnapshot;
import com.netease.meixue.collection.ViewHolderWrapper;
import com.netease.meixue.presenter.CollectionPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.KeyboardUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.activity.collection.CollectionDetailsActivity;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.touch.ItemTouchCallback;

import java.util.List;

import javax.inject.Inject;

public class CollectionDetailsEditFragment extends BaseTrackingFragment implements CollectionPresenter.SaveCollectionView,
        LoadMoreRecyclerView.LoadMoreListener{

    @BindView(R.id.rv_content)
    LoadMoreRecyclerView recyclerView;

    /**
     * Null until onCreateOptionsMenu runs, which is why the load callbacks check it before
     * re-enabling it.
     */
    private MenuItem editMenuItem;

    private android.support.v7.widget.helper.ItemTouchHelper itemTouchHelper;
    private CollectionDetailsAdapter adapter;
    @Inject
    CollectionPresenter presenter;
    /**
     * Holds the three RxBus subscriptions made in subscribeEvents so onDestroy can drop them
     * together.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    @Inject
    RxBus rxBus;
    /**
     * Holds the presenter's digest rather than a plain title. It stays null until the first load
     * callback, so pressing Done or back earlier compares against null.
     */
    private String initialTitle;
    /**
     * While true, the back interceptor asks before leaving with changes. It is cleared after a
     * confirmed quit or a successful save, so the following onBackPressed passes through.
     */
    private boolean confirmExit = true;
    //记录第一次启动页面 用于编辑后提示用户是否退出时比较
    private boolean firstLoad = true;
    /**
     * Taken from the key_page_from argument. Only page_my_collections triggers an extra
     * loadCollection.
     */
    private String pageFrom;

    /**
     * Built once by showEditDialog and reused. It is dismissed on save success, on save error, or
     * when Done finds nothing changed.
     */
    private MaterialDialog editDialog;

    public CollectionDetailsEditFragment() {
    }

    public static CollectionDetailsEditFragment newInstance() {
        return new CollectionDetailsEditFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView because presenter is an injected field.
        // setCollection must run here, before onCreateView, because setupRecyclerView passes
        // presenter.getCollection() to the adapter.
        getComponent(CollectionComponent.class).inject(this);
        presenter.attachView((CollectionPresenter.CollectionView) this);
        if (getArguments() != null){
            pageFrom = getArguments().getString("key_page_from");
            presenter.setCollection((Collections) getArguments().getParcelable("extra_collections"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_details, container, false);
        ButterKnife.bind(this, view);
        setupRecyclerView();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        subscribeEvents();
        // The page size is passed as the string 1000. onLoadMore is empty, so reaching the end of
        // the list never asks for another page.
        presenter.setPageSize("1000");
        //From 我的文章合辑
        if (TextUtils.equals(pageFrom, "page_my_collections")) {
            presenter.loadCollection();
        }
        // true requests a refresh. The outcome comes back through onItemsLoaded, onEmpty or
        // onLoadFailed, and the first of these sets the digest baseline.
        presenter.loadItems(true);
        setupBackPressListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hideKeyboard(recyclerView);
        // Unsubscribing all RxBus handlers stops events from reaching this fragment after it is
        // destroyed.
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        // Asks the presenter to drop its pending work so no callback lands on a destroyed
        // fragment.
        presenter.cancelAll();
    }

    private void setupRecyclerView() {
        setHasOptionsMenu(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter captures the collection object the presenter holds at this moment.
        // setEditable(true) shows the rows in edit mode.
        adapter = new CollectionDetailsAdapter(presenter.getCollection(), rxBus,getAppComponent());
        adapter.setEditable(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // The header must scroll 60.5 dp out of view before the toolbar switches to the
            // collection's name; this is converted to pixels once per listener.
            int threshold = DeviceUtils.dpToPx(getContext(), 60.5f);

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int firstVisiblePosition;
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(0);
                // This is the header's scroll offset, not a position. Example: header top at -200
                // px with a threshold near 121 px (60.5 dp at density 2) switches the title. A
                // header no longer laid out gives MAX_VALUE, which counts as scrolled past.
                firstVisiblePosition = viewHolder == null ? Integer.MAX_VALUE : -viewHolder.itemView.getTop();
                if (firstVisiblePosition >= threshold) {
                    String title = presenter.getCollection().name;
                    // An empty name falls back to the generic collection title.
                    String tb = TextUtils.isEmpty(title) ? getString(R.string.collection_title) : title;
                    getFragmentActivity().setToolbarTitle(tb);
                } else {
                    getFragmentActivity().setToolbarTitle(R.string.collection_title);
                }
            }
        });

        // 拖拽控制器
        ItemTouchCallback callback = new ItemTouchCallback(adapter, adapter);
        // Drags are also started explicitly from the ViewHolderWrapper handler in subscribeEvents
        // through itemTouchHelper.startDrag.
        itemTouchHelper = new android.support.v7.widget.helper.ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_collection_details_edit, menu);

        editMenuItem = menu.findItem(R.id.action_edit);
        // The edit action is relabelled done and acts as the save button in onOptionsItemSelected.
        editMenuItem.setTitle(R.string.done);

        MenuItem shareItem = menu.findItem(R.id.action_share);
        if (shareItem != null){
            // Sharing is hidden while editing.
            shareItem.setVisible(false);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // if the presenter is loading, set menu item disabled
        editMenuItem.setEnabled(!presenter.isLoadingMore());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            KeyboardUtils.hideKeyboard(recyclerView);

            // Blocks only a name that is non-null but blank. For example "   " trims to empty and
            // shows a toast, while a null name goes on to save.
            if (presenter.getCollection() != null && presenter.getCollection().name != null && TextUtils.isEmpty(presenter.getCollection().name.trim())) {
                ToastManager.getInstance().show(R.string.empty_title_toast);
                return true;
            }

            AnalyticsTracker.trackClickEvent("OnComplete", getPageId(), getResourceType(), presenter.getCollection().id, null, getAppPageId(), null);

            //执行保存
            showEditDialog();

            // An unchanged digest means nothing was edited. The progress dialog just shown is
            // dismissed and the page closes without calling saveCollection.
            if (TextUtils.equals(initialTitle, presenter.computeDigest())) {
                if (editDialog != null && editDialog.isShowing()) {
                    editDialog.dismiss();
                }
                getFragmentActivity().onBackPressed();
                return true;
            }

            // The result arrives in onSaveSuccess or onSaveError. The method then falls through to
            // super's return value.
            presenter.saveCollection();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemsLoaded(boolean refresh, List<Collection> items, boolean hasMore) {
        // The first load callback of any kind fixes the baseline digest. Later loads must not move
        // it, or edits would look unchanged.
        if (firstLoad){
            firstLoad = false;
            initialTitle = presenter.computeDigest();
        }
        recyclerView.onLoadComplete();
        adapter.setCollections(items, refresh);

        if (editMenuItem != null) {
            editMenuItem.setEnabled(true);
        }
        if (!hasMore) {
            // Without more pages, the list stops asking for more.
            recyclerView.setLoadFinished();
        }
    }

    @Override
    public void onEmpty(boolean isPrivate) {
        // An empty result still sets the baseline, so unchanged-state checks work on an empty
        // collection.
        if (firstLoad){
            firstLoad = false;
            initialTitle = presenter.computeDigest();
        }
    }

    @Override
    public void onLoadFailed(boolean e) {
        if (editMenuItem != null) {
            editMenuItem.setEnabled(true);
        }
        if (firstLoad){
            initialTitle = presenter.computeDigest();
            firstLoad = false;

            // Position 0 is cast to the header holder. On a failed first load, the title field
            // takes focus so the user can type a name.
            CollectionDetailsHeaderHolder headerHolder = (CollectionDetailsHeaderHolder) recyclerView.findViewHolderForAdapterPosition(0);
            if (headerHolder != null && headerHolder.itemView != null){
                headerHolder.requestTitleFocus();
            }
        }
        // Marks loading finished so no retry is triggered by scrolling.
        recyclerView.setLoadFinished();
    }

    @Override
    public void onFollowed(Collection collection) {
        //删除成功
        adapter.removeCollection(collection);
        // This is reached after a confirmed delete in showDeleteProductDialog calls
        // followCollection.
        rxBus.post(new CollectionPlaceholder());
    }

    @Override
    public void onRefresh() {
        if (adapter != null){
            // Rebinds only position 0, the header row.
            adapter.notifyItemChanged(0);
        }
    }

    public Context getContext2() {
        return getContext();
    }

    @Override
    public void onLoadMore() {
        // do nothing
    }


    /**
     * Casts the host to CollectionDetailsActivity, so this fragment fails with a
     * ClassCastException in any other activity.
     */
    private void setupBackPressListener() {
        ((CollectionDetailsActivity) getFragmentActivity()).setBackInterceptor(new BaseActivity.BackHandler() {
            @Override
            public boolean handleBackPress() {

                // Asks only when unsaved changes exist and confirmExit is still set. It returns
                // false while the dialog is shown and true otherwise.
                if (confirmExit && !TextUtils.equals(initialTitle, presenter.computeDigest())) {
                    new MaterialDialog.Builder(getContext())
                            .title(R.string.hint_dialog_title)
                            .content(R.string.leaving_note_editing_warning)
                            .negativeText(R.string.cancel)
                            .positiveText(R.string.quit)
                            .onPositive(new SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // confirmExit is cleared before calling onBackPressed so the
                                    // re-entered interceptor returns true instead of opening the
                                    // dialog again.
                                    confirmExit = false;
                                    getFragmentActivity().onBackPressed();
                                    // Posts the current, unsaved state with false. onSaveSuccess
                                    // posts the same event with true.
                                    rxBus.post(new CollectionPage(presenter.getCollection(), presenter.getItems(),false));
                                }

                            }).show();

                    return false;
                }

                return true;
            }
        });
    }

    private void subscribeEvents() {
        //编辑拖拽
        subscriptions.add(rxBus.toObservable(ViewHolderWrapper.class).subscribe(new rx.functions.Action1<ViewHolderWrapper>() {
            @Override
            public void call(ViewHolderWrapper viewHolderWrapper) {
                RecyclerView.ViewHolder holder = viewHolderWrapper.viewHolder;
                int position;
                if (holder != null && holder.itemView != null){
                    // A recycled or detached holder yields NO_POSITION, which is ignored below.
                    position = recyclerView.getChildAdapterPosition(holder.itemView);
                }else{
                    return;
                }
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }

                // Adapter position 0 is the header, so items are offset by one. For example,
                // adapter position 3 maps to getItems().get(2).
                Collection collection = presenter.getItems().get(position - 1);
                Product feed = collection.feed;
                String feedId = feed == null ? null : feed.getId();
                String skuId;
                // skuId stays null when the feed or its sku is missing, which selects the first
                // resource type in the tracking call.
                if (feed != null && feed.getSku() != null){
                    skuId = feed.getSku().getId();
                }else {
                    skuId = null;
                }
                AnalyticsTracker.trackClickEvent("OnDragProduct", getPageId(), TextUtils.isEmpty(skuId) ? 4 : 13, feedId, skuId,getAppPageId(),null);

                if (holder instanceof CollectionDetailsProductHolder) {
                    //编辑时，商品描述只显示一行
                    ((CollectionDetailsProductHolder) holder).setDescSingleLine(true);
                }

                // The description is collapsed to one line before the drag starts.
                itemTouchHelper.startDrag(holder);
            }
        }));
        //编辑删除
        subscriptions.add(rxBus.toObservable(CollectionItem.class).subscribe(new rx.functions.Action1<CollectionItem>() {
            @Override
            public void call(final CollectionItem item) {
                // Deletion waits for the user's confirmation in a dialog.
                showDeleteProductDialog(item);
            }
        }));

        //编辑文章合辑标题
        subscriptions.add(rxBus.toObservable(CollectionsSnapshot.class).subscribe(new rx.functions.Action1<CollectionsSnapshot>() {
            @Override
            public void call(CollectionsSnapshot collectionsSnapshot) {
                // Title edits are only tracked here. Their effect on the digest is checked on Done
                // or back.
                AnalyticsTracker.trackClickEvent("OnEditTitle", getPageId(), getResourceType(), presenter.getCollection().id, null, getAppPageId(), null);
            }
        }));
    }

    /**
     * 显示 删除 文章合辑商品 的弹框
     */
    private void showDeleteProductDialog(final CollectionItem item) {
        new MaterialDialog.Builder(getActivity())
                .content(R.string.dialog_delete_product_collected)
                .negativeText(R.string.cancel)
                .positiveText(R.string.confirm)
                .onPositive(new SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Product feed = item.collection.feed;
                        String feedId = feed == null ? null : feed.getId();
                        String skuId;
                        if (feed != null && feed.getSku() != null){
                            skuId = feed.getSku().getId();
                        }else {
                            skuId = null;
                        }
                        AnalyticsTracker.trackClickEvent("OnDeleteProduct", getPageId(), TextUtils.isEmpty(skuId) ? 4 : 13, feedId, skuId,getAppPageId(),null);

                        // The removal result returns through onFollowed, which drops the row and
                        // posts a CollectionPlaceholder.
                        presenter.followCollection(item.collection);
                    }
                }).show();
    }

    private void showEditDialog() {
        if (editDialog == null) {
            // An indeterminate, non-cancelable progress dialog, so the user cannot dismiss it
            // while a save is running.
            editDialog = new MaterialDialog.Builder(getActivity())
                    .content(R.string.create_note_content)
                    .progress(true, 0)
                    .cancelable(false)
                    .build();
        }
        editDialog.show();
    }

    @Override
    public void onSaveSuccess() {
        if (editDialog != null && editDialog.isShowing()) {
            editDialog.dismiss();
        }
        // Cleared so the back interceptor lets the next onBackPressed close the page without
        // asking.
        confirmExit = false;
        // true marks the posted state as saved, unlike the false posted on a confirmed quit.
        rxBus.post(new CollectionPage(presenter.getCollection(), presenter.getItems(),true));
        rxBus.post(new CollectionPlaceholder());
        getFragmentActivity().onBackPressed();
    }

    @Override
    public void onSaveError(Throwable e) {
        if (editDialog != null && editDialog.isShowing()) {
            editDialog.dismiss();
        }
        // The dialog is closed first, so the user can press Done again to retry.
        ToastManager.getInstance().show(e.getMessage());
    }

    @Override
    public String getPageId() {
        // Page id used by every tracking call in this fragment.
        return "CollectionEdit";
    }

    @Override
    public int getResourceType() {
        // Resource type passed to the tracking calls for Done and title edits.
        return 50;
    }

}
